/*
 * Dagger factory that produces DoctorApi: each get takes an ApiRetrofit from the injected
 * provider, passes it to ApiServiceModule.provideApiService and rejects a null result with a
 * NullPointerException.
 */
package com.solveno.doctor.common.data.http.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.api.DoctorApi;

public final class ApiServiceModuleFactory implements Factory<DoctorApi> {
    private final ApiServiceModule module;
    /**
     * Queried on every get, so whether repeated calls share one ApiRetrofit depends on the
     * provider passed to create.
     */
    private final Provider<ApiRetrofit> apiRetrofitProvider;

    public ApiServiceModuleFactory(ApiServiceModule module, Provider<ApiRetrofit> apiRetrofitProvider) {
        this.module = module;
        this.apiRetrofitProvider = apiRetrofitProvider;
    }

    @Override
    public DoctorApi get() {
        return provide();
    }

    public DoctorApi provide() {
        return provideApiService(module, apiRetrofitProvider);
    }

    public static DoctorApi provideApiService(ApiServiceModule module, Provider<ApiRetrofit> apiRetrofitProvider) {
        return proxyProvideApiServiceImplementation(module, apiRetrofitProvider.get());
    }

    public static ApiServiceModuleFactory create(ApiServiceModule module, Provider<ApiRetrofit> apiRetrofitProvider) {
        return new ApiServiceModuleFactory(module, apiRetrofitProvider);
    }

    /** Proxies {@link com.solveno.doctor.common.data.http.service.ApiServiceModule#provideApiService(ApiRetrofit)}. */
    public static DoctorApi proxyProvideApiServiceImplementation(ApiServiceModule instance, ApiRetrofit apiRetrofit) {
        // The check turns a null DoctorApi from the module into an immediate error with the
        // message below, instead of handing null to whatever is being injected.
        return Preconditions.checkNotNull(instance.provideApiService(apiRetrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
