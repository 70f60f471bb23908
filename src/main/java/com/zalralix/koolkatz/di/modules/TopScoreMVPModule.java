/*
 * Dagger module binding the top-score presenter interface to a FireBaseManager; with no scope
 * annotation, each request builds a new instance.
 */
package com.zalralix.koolkatz.di.modules;

import com.zalralix.koolkatz.mvp.TopScoreMVP;
import com.zalralix.koolkatz.net.FireBaseManager;

import dagger.Module;
import dagger.Provides;

@Module
public class TopScoreMVPModule {

    @Provides
    public TopScoreMVP.Presenter provideTopScorePresenter() {
        return new FireBaseManager();
    }
}
