/*
 * Builds the HTTP cache from the module and the current Application. get() fetches the Application
 * from its provider, then proxyProvideHttpCache calls provideHttpCache with it and rejects a null
 * result. The static methods let a caller skip the instance and pass either a provider or a ready
 * Application.
 */
package com.zalralix.koolkatz.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Factory for the HTTP cache binding; it asks the application provider on every get().
 */
public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  /**
   * Not queried at construction; the Application is fetched anew on each get().
   */
  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(
      NetModule module, Provider<Application> applicationProvider) {
    // The provider is queried before the module method runs, so if it throws, provideHttpCache is
    // never called.
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideHttpCacheFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * A null from provideHttpCache ends in a NullPointerException carrying the message below.
   */
  public static Cache proxyProvideHttpCache(NetModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
