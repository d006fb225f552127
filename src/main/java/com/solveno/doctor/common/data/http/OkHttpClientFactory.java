/*
 * Dagger factory that supplies the default OkHttpClient by calling HttpModule.provideOkHttpClient
 * on the held module; get, provide and the static helpers all lead to that one call.
 */
package com.solveno.doctor.common.data.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public OkHttpClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    return provideOkHttpClient(module);
  }

  public static OkHttpClient provideOkHttpClient(HttpModule module) {
    return proxyProvideOkHttpClientImplementation(module);
  }

  public static OkHttpClientFactory create(HttpModule module) {
    return new OkHttpClientFactory(module);
  }

  /** Proxies {@link com.solveno.doctor.common.data.http.HttpModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClientImplementation(HttpModule instance) {
    // A null client from the module is rejected here with a NullPointerException carrying the
    // message below, instead of being injected.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
