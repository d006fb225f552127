/*
 * Calls DoctorApi.login against a fresh backend server for each test, through the module chain
 * that builds the app's HTTP client and Retrofit. Each call blocks the test thread until the
 * single answer arrives, so no looper handling is needed.
 */
package com.solveno.doctor.common.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.DoctorServer;

/**
 * DoctorApi's login, through ApiRetrofit and the app's OkHttp client, against the
 * backend stand-in; a wrong password is refused with the server's code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    private final DoctorServer server = new DoctorServer();
    private DoctorApi api;

    @Before
    public void setUp() throws Exception {
        // The base URL setting is written before the API is built and cleared in tearDown, so no
        // other test sees this server's address.
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        api = new ApiServiceModule().provideApiService(new RetrofitModule().provideRetrofit(
                new HttpModule(RuntimeEnvironment.getApplication()).provideOkHttpClient()));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiRetrofit.BASE_URL_PROPERTY);
    }

    @Test
    public void rightPasswordLogsTheDoctorIn() {
        BaseBean<UserBean> answer = login(DoctorServer.DOCTOR_PASSWORD);

        // intValue() makes both sides plain ints for the comparison.
        assertEquals(ApiCodes.SUCCESS.intValue(), answer.getCode());
        assertEquals(DoctorServer.DOCTOR_MOBILE, answer.getData().getMobile());
        assertEquals("3", answer.getData().getUserType());
    }

    @Test
    public void wrongPasswordIsRefused() {
        BaseBean<UserBean> answer = login("wrong-password");
        // A refusal comes back as a normal answer with code -1 and no data, not as an error.
        assertEquals(-1, answer.getCode());
        assertNull(answer.getData());
    }

    private BaseBean<UserBean> login(String password) {
        // "1", "1" and "" are passed as they stand for the remaining login parameters.
        return api.login(DoctorServer.DOCTOR_MOBILE, password, "1", "1", "").toBlocking().single();
    }
}
