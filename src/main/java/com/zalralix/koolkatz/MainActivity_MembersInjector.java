/*
 * Fills MainActivity's retrofit, sharedPreferences and difficultyManager fields, fetching each
 * value from its Provider when injection runs. injectMembers applies them in the order Retrofit,
 * preferences, difficulty, through static methods that can also be called directly with ready
 * instances.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;

import com.zalralix.koolkatz.game.DifficultyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DifficultyManager> difficultyManagerProvider;

  /**
   * Stores only the three providers; nothing is created or fetched until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DifficultyManager> difficultyManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.difficultyManagerProvider = difficultyManagerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DifficultyManager> difficultyManagerProvider) {
    return new MainActivity_MembersInjector(
        retrofitProvider, sharedPreferencesProvider, difficultyManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call to get may return a new or a shared instance, depending on the binding's scope in
    // the component.
    injectRetrofit(instance, retrofitProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDifficultyManager(instance, difficultyManagerProvider.get());
  }

  public static void injectRetrofit(MainActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSharedPreferences(
      MainActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectDifficultyManager(
      MainActivity instance, DifficultyManager difficultyManager) {
    instance.difficultyManager = difficultyManager;
  }
}
