/*
 * Runs RegisterPresenter.resetPassword against the backend server and records which
 * PhoneVerifyView methods it calls. Results are produced on another thread and handed to the main
 * looper. awaitCalls pumps that looper until the expected number of calls arrive, and
 * RecordingView notes whether every call came on the main thread. The cases cover a success, a
 * server error, a stopped server and no active network.
 */
package com.solveno.doctor.common.data.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.RetrofitModule;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;
import com.solveno.doctor.ui.login.presenter.RegisterPresenter;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.DoctorServer;

/**
 * A request runs off the main thread and its outcome reaches the screen on the main thread: the
 * server's success, the server's error, a failed connection, and no network at all.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private final DoctorServer server = new DoctorServer();
    private final RecordingView view = new RecordingView();
    private RegisterPresenter presenter;

    @Before
    public void setUp() throws Exception {
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        Application app = RuntimeEnvironment.getApplication();
        DoctorApi api = new ApiServiceModule().provideApiService(
                new RetrofitModule().provideRetrofit(new HttpModule(app).provideOkHttpClient()));
        // The presenter gets the recording view and an API wired to this test's server. Each test
        // gets a new server, view and presenter.
        presenter = new RegisterPresenter(view, api);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiRetrofit.BASE_URL_PROPERTY);
    }

    @Test
    public void serverAnswersReachTheViewOnTheMainThread() {
        String doctorId;
        // Reads an existing user id while holding the store's monitor; any seeded user will do.
        synchronized (server.store()) {
            doctorId = server.store().users.keySet().iterator().next();
        }
        presenter.resetPassword(doctorId, "new-password");
        awaitCalls(2);
        // Success reaches onSuccess3 with the server's code 1, then hideLoading, in exactly that
        // order.
        assertEquals(List.of("onSuccess3:1", "hideLoading"), view.calls);
        assertTrue(view.onMainThread);

        view.calls.clear();
        presenter.resetPassword("no-such-user", "new-password");
        awaitCalls(2);
        // An unknown user gets the server's message through showTip, then hideLoading.
        assertEquals(List.of("showTip:用户不存在", "hideLoading"), view.calls);
    }

    @Test
    public void failedConnectionGoesToHandleErrorAndNoNetworkToShowFailure() {
        // With the server stopped the connection fails, and only handleError is called, with no
        // hideLoading.
        server.stop();
        presenter.resetPassword("any", "new-password");
        awaitCalls(1);
        assertEquals(List.of("handleError"), view.calls);
        assertTrue(view.onMainThread);

        view.calls.clear();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the presenter report failure without sending a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        presenter.resetPassword("any", "new-password");
        // There is no awaitCalls here: showFailure, with the request's path, is already recorded
        // when resetPassword returns.
        assertEquals(List.of("showFailure:/phone/user/resetPassword.do"), view.calls);
    }

    /** Lets the main looper run the results that the io thread hands over. */
    private void awaitCalls(int count) {
        // Stops after the expected count or after ten seconds without failing. A short list then
        // fails the assertEquals that follows.
        long end = System.currentTimeMillis() + 10_000;
        while (view.calls.size() < count && System.currentTimeMillis() < end) {
            // Each round runs what is already queued on the main looper, and the sleep lets the
            // worker thread post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static class RecordingView implements PhoneVerifyView {
        final List<String> calls = new ArrayList<>();
        boolean onMainThread = true;

        private void record(String call) {
            // &= means a single off-main call turns the flag false for the rest of the test.
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            calls.add(call);
        }

        @Override public void onSuccess3(BaseBean bean) {
            record("onSuccess3:" + bean.getCode());
        }

        @Override public void showTip(String message) {
            record("showTip:" + message);
        }

        @Override public void handleError(Throwable throwable) {
            record("handleError");
        }

        @Override public void hideLoading() {
            record("hideLoading");
        }

        @Override public void showFailure(String urlPath) {
            record("showFailure:" + urlPath);
        }

        /**
         * The remaining view methods are not expected in these cases and record nothing.
         */
        @Override public void setLoading2(Boolean registered) { }
        @Override public void showError(int code, String message) { }
        @Override public void showHint(String message) { }
        @Override public void showInfo(String message) { }
        @Override public void showWarning(String userId) { }
        @Override public void showLoading(String message) { }
        @Override public void showSuccess(String message) { }
        @Override public void showNetworkUnavailable(Boolean isRefresh) { }
        @Override public void showRequestError(String result, String message, Boolean isRefresh) { }
        @Override public void showRequestError(String urlPath, String message) { }
    }
}
