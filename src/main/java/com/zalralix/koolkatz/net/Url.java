package com.zalralix.koolkatz.net;

import com.google.gson.annotations.SerializedName;

/**
 * Class to contain the returned url structure from the flickr json
 */

public class Url {

    /**
     * Maps the "m" key inside the feed's "media" object.
     */
    @SerializedName("m")
    private String url;

    public String getPhotoURL(){
        return url;
    }
}
