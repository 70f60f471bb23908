/*
 * Dagger module supplying DifficultyManager as a singleton, so every injection point in the scoped
 * component shares one difficulty selection.
 */
package com.zalralix.koolkatz.di.modules;

import com.zalralix.koolkatz.game.DifficultyManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DifficultyChooserModule {

    @Singleton
    @Provides
    DifficultyManager provideDifficultyManager() {
        return new DifficultyManager();
    }
}
