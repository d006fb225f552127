/*
 * Supplies one ApiRetrofit per component, built around the OkHttpClient bound under the name
 * "default", which HttpModule provides.
 */
package com.solveno.doctor.common.data.http;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

@Module
public class RetrofitModule {

    @Singleton
    @Provides
    public ApiRetrofit provideRetrofit(@Named("default") OkHttpClient okHttpClient) {

        return new ApiRetrofit(okHttpClient);
    }


}
