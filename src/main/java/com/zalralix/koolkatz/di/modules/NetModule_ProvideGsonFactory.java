/*
 * Creates the module's Gson on request: get() calls provideInstance, which calls proxyProvideGson,
 * which in turn calls provideGson and rejects a null result. Since provideGson builds a new Gson
 * each time and nothing is kept here, two get() calls give two instances.
 */
package com.zalralix.koolkatz.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Gson binding; the component applies the singleton caching.
 */
public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetModule module) {
    return proxyProvideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if provideGson ever returns null.
   */
  public static Gson proxyProvideGson(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
