/*
 * Sends one request through the app's OkHttp client to the backend server and inspects the URL
 * that actually left the client. A network interceptor added after the app's own interceptors
 * captures the final query. The test then recomputes the MD5 sign from the captured values and
 * compares it with sign1.
 */
package com.solveno.doctor.common.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.DoctorServer;

/** Every request to the server carries the client, device, channel and date, signed with sign1. */
@RunWith(RobolectricTestRunner.class)
public class SignInterceptorTest {

    private final DoctorServer server = new DoctorServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void requestGetsTheCommonParametersAndTheirSign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The channel the app's manifest declares for Umeng.
        Bundle metaData = new Bundle();
        metaData.putString("UMENG_CHANNEL", "test-channel");
        // The channel is read from application meta-data, so it is written into the package info
        // before the client is built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // The device id comes from Settings.Secure, so it is set to a known value before the
        // client is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String baseUrl = server.start();

        OkHttpClient appClient = new HttpModule(app).provideOkHttpClient();
        AtomicReference<HttpUrl> sent = new AtomicReference<>();
        // newBuilder keeps the app's interceptors, and a network interceptor runs after them, so
        // it sees the query they added.
        OkHttpClient client = appClient.newBuilder().addNetworkInterceptor(chain -> {
            sent.set(chain.request().url());
            return chain.proceed(chain.request());
        }).build();

        long before = System.currentTimeMillis();
        try (Response response = client.newCall(new Request.Builder()
                .url(baseUrl + "phone/agreement.html?page=1").build()).execute()) {
            assertEquals(200, response.code());
        }
        long after = System.currentTimeMillis();

        HttpUrl url = sent.get();
        // page=1 was already in the URL, so this checks that the existing parameters survive
        // alongside the added ones.
        assertEquals("1", url.queryParameter("page"));
        assertEquals("Android", url.queryParameter("client"));
        String deviceId = url.queryParameter("deviceId");
        assertEquals("device-1", deviceId);
        assertEquals("test-channel", url.queryParameter("channel"));
        String date = url.queryParameter("date");
        // date is in milliseconds, so it must fall between the two clock readings taken around the
        // call.
        assertTrue(Long.parseLong(date) >= before && Long.parseLong(date) <= after);
        // Only the last six digits of date are signed: "1712345678901" contributes "678901".
        String signed = "Android|" + deviceId + "|test-channel|" + date.substring(date.length() - 6);
        assertEquals(md5(signed), url.queryParameter("sign1"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x restores the leading zeros that BigInteger drops, so the hash always has 32 hex
        // digits. Signum 1 keeps the value non-negative.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
