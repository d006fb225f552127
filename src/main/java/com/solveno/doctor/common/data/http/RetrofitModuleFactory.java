/*
 * Dagger factory that produces ApiRetrofit: each get pulls an OkHttpClient from the injected
 * provider, hands it to RetrofitModule.provideRetrofit and rejects a null result.
 */
package com.solveno.doctor.common.data.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

public final class RetrofitModuleFactory implements Factory<ApiRetrofit> {
    private final RetrofitModule module;
    /**
     * Queried afresh on every get, so whether repeated calls share one client depends on the
     * provider passed to create.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitModuleFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public ApiRetrofit get() {
        return provide();
    }

    public ApiRetrofit provide() {
        return provideRetrofit(module, okHttpClientProvider);
    }

    public static ApiRetrofit provideRetrofit(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // The client is resolved before the module method runs, so an error inside the client
        // provider shows up here rather than inside RetrofitModule.
        return proxyProvideRetrofitImplementation(module, okHttpClientProvider.get());
    }

    public static RetrofitModuleFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModuleFactory(module, okHttpClientProvider);
    }

    /**
     * Proxies {@link com.solveno.doctor.common.data.http.RetrofitModule#provideRetrofit(okhttp3.OkHttpClient)}.
     */
    public static ApiRetrofit proxyProvideRetrofitImplementation(RetrofitModule instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
