/*
 * Supplies one DoctorApi per component by asking the injected ApiRetrofit's Retrofit instance to
 * create an implementation of that interface.
 */
package com.solveno.doctor.common.data.http.service;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.api.DoctorApi;

@Module
public class ApiServiceModule {

    @Singleton
    @Provides
    public DoctorApi provideApiService(ApiRetrofit apiRetrofit){

        return apiRetrofit.getRetrofit().create(DoctorApi.class);
    }


}
