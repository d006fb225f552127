package tmplogin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.ui.AppComponent;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.login.*;
import com.solveno.doctor.ui.login.module.*;
import com.solveno.doctor.ui.login.presenter.*;
import com.solveno.doctor.ui.register.RegisterActivity;
import com.solveno.doctor.ui.register.RegisterActivityMembersInjector;
import com.solveno.doctor.ui.web.IWebActivity;
import com.solveno.doctor.ui.web.IWebActivity_MembersInjector;
import com.solveno.doctor.ui.web.module.*;
import com.solveno.doctor.ui.web.presenter.WebPresenter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import stubs.server.DoctorServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginSmokeTmpTest {
    static DoctorServer server;
    DoctorApi api;

    @BeforeClass public static void up() throws Exception { server = new DoctorServer(); System.setProperty("doctor.server.url", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> c, java.util.function.BiFunction<String, Object[], Object> f) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, m, a) -> f.apply(m.getName(), a));
    }

    @Before public void setUp() throws Exception {
        api = new ApiRetrofit(new OkHttpClient()).getRetrofit().create(DoctorApi.class);
        AppComponent component = proxy(AppComponent.class, (name, args) -> {
            Object m = args[0];
            if (m instanceof LoginViewModule) {
                return proxy(com.solveno.doctor.ui.login.component.LoginSubcomponent.class, (n, a) -> {
                    LoginActivityMembersInjector.injectPresenter((LoginActivity) a[0], LoginPresenterFactory.createPresenter(LoginViewFactory.create((LoginViewModule) m).get(), api)); return null; });
            }
            if (m instanceof RegisterViewModule && name.equals("plus")) {
                return proxy(com.solveno.doctor.ui.login.component.FindResetPasswordSubcomponent.class, (n, a) -> {
                    RegisterPresenter p = RegisterPresenterFactory.newRegisterPresenter(RegisterViewFactory.create((RegisterViewModule) m).get(), api);
                    if (a[0] instanceof FindPasswordActivity) FindPasswordActivityMembersInjector.injectPresenter((FindPasswordActivity) a[0], p);
                    else ResetPasswordActivityInjector.injectPresenter((ResetPasswordActivity) a[0], p);
                    return null; });
            }
            if (m instanceof RegisterViewModule) {
                return proxy(com.solveno.doctor.ui.register.component.RegisterComponent.class, (n, a) -> {
                    RegisterActivityMembersInjector.injectPresenter((RegisterActivity) a[0], RegisterPresenterFactory.newRegisterPresenter(RegisterViewFactory.create((RegisterViewModule) m).get(), api)); return null; });
            }
            if (m instanceof WebActivityModule) {
                return proxy(com.solveno.doctor.ui.web.component.WebSubcomponent.class, (n, a) -> {
                    IWebActivity_MembersInjector.setPresenter((IWebActivity) a[0], new WebPresenter(WebActivityModuleFactory.create((WebActivityModule) m).get(), api)); return null; });
            }
            throw new IllegalStateException(name);
        });
        Field f = DaggerApplication.class.getDeclaredField("appComponent");
        f.setAccessible(true);
        f.set(RuntimeEnvironment.getApplication(), component);
    }

    static void waitFor(java.util.function.BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    @Test public void passwordLogin() throws Exception {
        EMClient.getInstance().createAccount(DoctorServer.DOCTOR_MOBILE, DoctorServer.DOCTOR_PASSWORD);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login_verification_code_and_password_function_change_text_view).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_find_password_text_view).getVisibility());
        type(a, R.id.login_phone_number_et, DoctorServer.DOCTOR_MOBILE);
        type(a, R.id.login_input_verification_code_or_password_et, DoctorServer.DOCTOR_PASSWORD);
        a.findViewById(R.id.login_login_button).performClick();
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next);
        assertEquals(DoctorServer.DOCTOR_MOBILE, EMClient.getInstance().getCurrentUser());
        assertEquals(DoctorServer.DOCTOR_MOBILE, com.umeng.message.PushAgent.getInstance(a).getAlias("TYPE_TEST"));
    }

    @Test public void smsLoginCaptchaAndAgreement() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_phone_number_et, DoctorServer.DOCTOR_MOBILE);
        a.findViewById(R.id.login_get_verification_code_text_view).performClick();
        waitFor(() -> server.sentCode(DoctorServer.DOCTOR_MOBILE) != null);
        assertNotNull(server.sentCode(DoctorServer.DOCTOR_MOBILE));
        waitFor(() -> !a.findViewById(R.id.login_get_verification_code_text_view).isEnabled());
        assertFalse(a.findViewById(R.id.login_get_verification_code_text_view).isEnabled());
        a.findViewById(R.id.login_agreement_content_title_text_view).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(IWebActivity.class.getName(), web.getComponent().getClassName());
        IWebActivity w = Robolectric.buildActivity(IWebActivity.class, web).setup().get();
        System.out.println("WEB " + shadowOf((android.webkit.WebView) w.findViewById(R.id.web_web_view)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) w.findViewById(R.id.header_title_text_view)).getText().toString());
    }

    @Test public void registerThenSetPasswordThenFind() throws Exception {
        String phone = "13900000001";
        a: {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.register_phone_number_et, phone);
        r.findViewById(R.id.register_get_verification_code_text_view).performClick();
        waitFor(() -> server.sentCode(phone) != null);
        type(r, R.id.register_verification_code_et, server.sentCode(phone));
        r.findViewById(R.id.register_next_button).performClick();
        waitFor(r::isFinishing);
        Intent set = shadowOf(r).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), set.getComponent().getClassName());
        ResetPasswordActivity s = Robolectric.buildActivity(ResetPasswordActivity.class, set).setup().get();
        assertEquals(phone, ((TextView) s.findViewById(R.id.reset_password_cur_phone_number_tv)).getText().toString());
        type(s, R.id.reset_password_password_et, "abc123");
        type(s, R.id.reset_password_again_password_et, "abc123");
        s.findViewById(R.id.reset_password_submit_button).performClick();
        waitFor(s::isFinishing);
        assertTrue(s.isFinishing());
        }
        synchronized (server.store()) { assertEquals("abc123", server.store().userByMobile(phone).password); }
        FindPasswordActivity f = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(f, R.id.find_password_phone_number_et, phone);
        f.findViewById(R.id.find_password_get_verification_code_text_view).performClick();
        waitFor(() -> server.sentCode(phone) != null);
        type(f, R.id.find_password_verification_code_et, server.sentCode(phone));
        type(f, R.id.find_password_password_et, "xyz789!");
        type(f, R.id.find_password_again_password_et, "xyz789!");
        assertEquals(View.VISIBLE, f.findViewById(R.id.find_password_password_delete_image_view).getVisibility());
        f.findViewById(R.id.find_password_submit_button).performClick();
        waitFor(f::isFinishing);
        assertTrue(f.isFinishing());
        synchronized (server.store()) { assertEquals("xyz789!", server.store().userByMobile(phone).password); }
    }
}
