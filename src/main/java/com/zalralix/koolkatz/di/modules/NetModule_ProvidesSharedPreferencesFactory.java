/*
 * Fetches the SharedPreferences binding. get() passes the module and the Application provider to
 * provideInstance, which takes the current Application and hands it to
 * proxyProvidesSharedPreferences. That method calls providesSharedPreferences and rejects a null
 * result. The factory stores only the module and the provider, so each get() repeats the whole
 * path.
 */
package com.zalralix.koolkatz.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the SharedPreferences binding; it asks the application provider on every get().
 */
public final class NetModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final NetModule module;

  /**
   * Not queried at construction; the Application is fetched at each get().
   */
  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesSharedPreferencesFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      NetModule module, Provider<Application> applicationProvider) {
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Takes a ready Application, so callers that already have one can skip the provider; a null
   * result becomes a NullPointerException with the message below.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(
      NetModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
