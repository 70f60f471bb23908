/*
 * Builds the app-wide dependency component once in onCreate and exposes it through
 * getKoolKatzMainComponent. The component is built from the application itself, the network base
 * URL and a difficulty module. onCreate also starts Crashlytics reporting through Fabric.
 */
package com.zalralix.koolkatz.core;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.zalralix.koolkatz.di.components.DaggerKoolKatzMainComponent;
import com.zalralix.koolkatz.di.components.KoolKatzMainComponent;
import com.zalralix.koolkatz.di.modules.AppModule;
import com.zalralix.koolkatz.di.modules.DifficultyChooserModule;
import com.zalralix.koolkatz.di.modules.NetModule;

import io.fabric.sdk.android.Fabric;

public class KoolKatzApp extends Application {


    /**
     * Base URL handed to NetModule for its network clients; the system property koolkatz.api
     * points it elsewhere.
     */
    private final String NETWORK_API = System.getProperty("koolkatz.api", "https://api.flickr.com/services/rest/");
    private KoolKatzMainComponent koolKatzMainComponent;


    public KoolKatzApp(){

    }

    @Override
    public void onCreate() {
        super.onCreate();
        koolKatzMainComponent = DaggerKoolKatzMainComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(NETWORK_API))
                .difficultyChooserModule(new DifficultyChooserModule())
                .build();
        Fabric.with(this, new Crashlytics());
    }

    /**
     * Returns null until onCreate has run, so callers must fetch the component only after the
     * application has been created.
     */
    public KoolKatzMainComponent getKoolKatzMainComponent() {
        return koolKatzMainComponent;
    }
}
