/*
 * Fills GameActivity's package-visible difficultyManager and sharedPreferences fields, fetching
 * each value from its Provider at the moment of injection. injectMembers calls the two static
 * inject methods, difficulty first, and these methods can also be called directly with ready
 * instances.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;

import com.zalralix.koolkatz.game.DifficultyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<DifficultyManager> difficultyManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only the providers are kept here; no value is fetched until injectMembers runs.
   */
  public GameActivity_MembersInjector(
      Provider<DifficultyManager> difficultyManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.difficultyManagerProvider = difficultyManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<DifficultyManager> difficultyManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GameActivity_MembersInjector(
        difficultyManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // Each injection calls get again, so whether activities share one instance depends on how the
    // binding is scoped.
    injectDifficultyManager(instance, difficultyManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDifficultyManager(
      GameActivity instance, DifficultyManager difficultyManager) {
    instance.difficultyManager = difficultyManager;
  }

  public static void injectSharedPreferences(
      GameActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
