/*
 * Declares the app's singleton-scoped dependency graph, built from the application, network,
 * difficulty and top-score modules. It also lists the five kinds of objects the graph can fill.
 * Dagger generates DaggerKoolKatzMainComponent from it.
 */
package com.zalralix.koolkatz.di.components;

import com.zalralix.koolkatz.GameActivity;
import com.zalralix.koolkatz.MainActivity;
import com.zalralix.koolkatz.TopScoreActivity;
import com.zalralix.koolkatz.di.modules.AppModule;
import com.zalralix.koolkatz.di.modules.DifficultyChooserModule;
import com.zalralix.koolkatz.di.modules.NetModule;
import com.zalralix.koolkatz.di.modules.TopScoreMVPModule;
import com.zalralix.koolkatz.game.GameManager;
import com.zalralix.koolkatz.ui.fragment.DifficultyFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class,
        NetModule.class,
        DifficultyChooserModule.class,
        TopScoreMVPModule.class
    }
)
public interface KoolKatzMainComponent {

    // Each target calls its inject after construction, because the fields are set on an object
    // that already exists.
    void inject(MainActivity activity);
    void inject(GameActivity activity);
    void inject(TopScoreActivity activity);
    void inject(DifficultyFragment fragment);
    void inject(GameManager manager);
}
