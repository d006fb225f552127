/*
 * Builds the app's shared OkHttpClient for dependency injection: the module is constructed once
 * with a Context, from which it creates a cookie jar and reads the analytics channel, then its
 * provider assembles a client that uses that jar and passes each request through logging, signing
 * and common-header network interceptors. The channel field is read by SignInterceptor on every
 * request, so the module instance must stay alive as long as the client does.
 */
package com.solveno.doctor.common.data.http;

import android.content.Context;

import com.solveno.doctor.common.okhttp3.interceptor.CommonHeaderInterceptor;
import com.solveno.doctor.common.okhttp3.cookie.PersistentCookieJar;
import com.umeng.analytics.AnalyticsConfig;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class HttpModule {

    private final String clientParam = "client";
    private final String deviceIdParam = "deviceId";
    private final String channelParam = "channel";
    private final String dateParam = "date";
    private final String signParam = "sign1";
    private final String platform = "Android";
    /**
     * Package-visible so SignInterceptor can put it both into the query string and into the signed
     * text.
     */
    final String channel;

    private final PersistentCookieJar cookieJar;

    public HttpModule(Context context) {
        cookieJar = new PersistentCookieJar(context);
        channel = AnalyticsConfig.getChannel(context);
    }

    @Singleton
    @Provides
    @Named("default")
    public OkHttpClient provideOkHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addNetworkInterceptor(loggingInterceptor)
                .addNetworkInterceptor(SignInterceptor.create(HttpModule.this))
                .addNetworkInterceptor(new CommonHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }


}
