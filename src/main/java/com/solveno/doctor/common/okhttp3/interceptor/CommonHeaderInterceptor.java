/*
 * Copies each outgoing request with Accept set to application/json. header() replaces any Accept
 * already set instead of adding a second one.
 */
package com.solveno.doctor.common.okhttp3.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request to the server carries: the app takes JSON answers.
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
