/*
 * Reads the server address once, when the Retrofit is built. It pairs the given OkHttp client with
 * Gson for JSON bodies and with the RxJava adapter, so API methods can return Observables that
 * HttpRequest.execute runs. The system property must therefore be set before this constructor
 * runs; changing it later has no effect on an existing instance.
 */
package com.solveno.doctor.common.data.http.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that DoctorApi is made from, on the app's OkHttp client.
 */
public class ApiRetrofit {

    /** The server's address when the setting is absent. */
    public static final String DEFAULT_BASE_URL = "https://www.clinic-app.example/";

    /** The setting (a Java system property) that points the app at another server. */
    public static final String BASE_URL_PROPERTY = "doctor.server.url";

    private final Retrofit retrofit;

    public ApiRetrofit(OkHttpClient okHttpClient) {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The server's address, ending in "/": the setting when given, else the default. */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty setting counts as absent.
        if (url == null || url.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        // Retrofit rejects a base URL whose path does not end in "/", so one is added: a setting
        // ending in "/api" becomes "/api/".
        return url.endsWith("/") ? url : url + "/";
    }
}
