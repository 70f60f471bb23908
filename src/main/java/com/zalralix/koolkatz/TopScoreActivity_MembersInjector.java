/*
 * Fills the two injected fields of a TopScoreActivity, its SharedPreferences and its top-score
 * presenter. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. The static setters can also be called on their own, which the main component does with
 * values it resolved itself.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;

import com.zalralix.koolkatz.mvp.TopScoreMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopScoreActivity_MembersInjector implements MembersInjector<TopScoreActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TopScoreMVP.Presenter> presenterProvider;

  public TopScoreActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TopScoreMVP.Presenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopScoreActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TopScoreMVP.Presenter> presenterProvider) {
    return new TopScoreActivity_MembersInjector(sharedPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TopScoreActivity instance) {
    // get() runs on every injection, so whether the activity receives a shared or a fresh object
    // depends on the provider passed in, not on this class.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(
      TopScoreActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPresenter(
      TopScoreActivity instance, TopScoreMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
