/*
 * Exposes the module's presenter method to Dagger: get delegates through provideInstance to the
 * proxy, which calls the module and rejects a null result.
 */
package com.zalralix.koolkatz.di.modules;

import com.zalralix.koolkatz.mvp.TopScoreMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopScoreMVPModule_ProvideTopScorePresenterFactory
    implements Factory<TopScoreMVP.Presenter> {
  private final TopScoreMVPModule module;

  public TopScoreMVPModule_ProvideTopScorePresenterFactory(TopScoreMVPModule module) {
    this.module = module;
  }

  @Override
  public TopScoreMVP.Presenter get() {
    return provideInstance(module);
  }

  public static TopScoreMVP.Presenter provideInstance(TopScoreMVPModule module) {
    return proxyProvideTopScorePresenter(module);
  }

  /**
   * Builds the factory around a module instance; no presenter is created until get is called.
   */
  public static TopScoreMVPModule_ProvideTopScorePresenterFactory create(TopScoreMVPModule module) {
    return new TopScoreMVPModule_ProvideTopScorePresenterFactory(module);
  }

  public static TopScoreMVP.Presenter proxyProvideTopScorePresenter(TopScoreMVPModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTopScorePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
