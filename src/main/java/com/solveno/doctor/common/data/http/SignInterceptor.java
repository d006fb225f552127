/*
 * Adds common query parameters and a signature to every outgoing request: it takes the current
 * time in milliseconds, builds the text Android|deviceId|channel|last six digits of the time,
 * signs it with SignUtils, and appends client, deviceId, channel, the full time and the signature
 * to the URL before passing the rebuilt request on.
 */
package com.solveno.doctor.common.data.http;

import com.solveno.doctor.common.log.SignUtils;
import com.solveno.doctor.ui.DaggerApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp拦截器在每一个http请求加入公共请求参数
 */
final class SignInterceptor implements Interceptor {

    private final HttpModule httpModule;

    private SignInterceptor(HttpModule httpModule) {
        this.httpModule = httpModule;
    }

    public static Interceptor create(HttpModule httpModule) {
        return new SignInterceptor(httpModule);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();

        String date = System.currentTimeMillis() + "";
        String deviceId = DaggerApplication.getDeviceId2();
        // Only the last six digits of the time are signed: a value ending in 890123 gives
        // Android|<deviceId>|<channel>|890123, while the full value is sent as date.
        String sign = "Android" + "|" + deviceId + "|" +
                httpModule.channel + "|" + date.substring(date.length() - 6, date.length());
        String signStr = SignUtils.sign(sign);

        HttpUrl url = request.url().newBuilder().scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("client", "Android")
                .addQueryParameter("deviceId", deviceId)
                .addQueryParameter("channel", httpModule.channel)
                .addQueryParameter("date", date)
                .addQueryParameter("sign1", signStr)
                .build();

        request = request.newBuilder().method(request.method(), request.body()).url(url).build();

        return chain.proceed(request);

    }


}
