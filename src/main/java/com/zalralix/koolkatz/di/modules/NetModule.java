/*
 * Builds the app's networking chain and its preferences. The Application yields both the cache
 * directory and the default SharedPreferences, and the Cache feeds the OkHttpClient. That client
 * and one Gson feed a Retrofit aimed at the module's base URL. Each method only wires its
 * arguments together, so the container must build them in that order: Application, then Cache,
 * then client, then Retrofit.
 */
package com.zalralix.koolkatz.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module supplying the network clients for the base URL it is given, and the app's preferences.
 */
@Module
public class NetModule {

    /**
     * Cache limit in bytes: 10 × 1024 × 1024 = 10,485,760, which is 10 MiB.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Kept from construction and applied to every Retrofit this module builds; relative endpoint
     * paths resolve against it.
     */
    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    Cache provideHttpCache(Application application) {
        // The response cache lives in the app's cache directory, which Android may clear when
        // storage runs low.
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkhttpClient(Cache cache) {
        // Only the cache is set; every other client option keeps OkHttp's default.
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Request and response bodies are converted with the Gson passed in, and calls run on the
        // given client. Retrofit's builder rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    SharedPreferences providesSharedPreferences(Application application) {
        // Default preferences of the application, so every holder of this binding reads and writes
        // the same file.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
