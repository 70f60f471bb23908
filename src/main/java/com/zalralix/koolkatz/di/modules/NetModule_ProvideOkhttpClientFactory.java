/*
 * Builds an OkHttpClient around the cache obtained from its provider. get() passes the stored
 * module and cache provider to provideInstance, which fetches the Cache and hands it to
 * proxyProvideOkhttpClient. That method calls provideOkhttpClient and rejects a null result, so
 * callers get either a client or an exception.
 */
package com.zalralix.koolkatz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient binding; it asks the cache provider on every get().
 */
public final class NetModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Queried on every get(); whether the same Cache comes back each time depends on that provider.
   */
  private final Provider<Cache> cacheProvider;

  public NetModule_ProvideOkhttpClientFactory(NetModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider);
  }

  public static OkHttpClient provideInstance(NetModule module, Provider<Cache> cacheProvider) {
    return proxyProvideOkhttpClient(module, cacheProvider.get());
  }

  public static NetModule_ProvideOkhttpClientFactory create(
      NetModule module, Provider<Cache> cacheProvider) {
    return new NetModule_ProvideOkhttpClientFactory(module, cacheProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below instead of
   * returning null.
   */
  public static OkHttpClient proxyProvideOkhttpClient(NetModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.provideOkhttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
