package com.zalralix.koolkatz.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Interface to be used by Retrofit
 * with the endPoint for getting cats!
 */
public interface RestAPI {

    /**
     * The whole query string is fixed here, so tags and format cannot be changed per call.
     */
    @GET("/services/feeds/photos_public.gne?tags=kitten,closeup&format=json&nojsoncallback=1")
    @Headers("Content-Type: application/json")
    Call<PhotoListWrapper> getCats();
}
