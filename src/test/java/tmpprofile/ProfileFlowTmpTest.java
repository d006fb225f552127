package tmpprofile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.RetrofitModule;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;
import com.solveno.doctor.ui.AppComponent;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.settings.FeedbackActivity;
import com.solveno.doctor.ui.my_income.MyIncomeActivity;
import com.solveno.doctor.ui.invite.InviteQRActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import stubs.server.DoctorServer;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)

public class ProfileFlowTmpTest {
    final DoctorServer server = new DoctorServer();
    DoctorApi api;
    String uid;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        api = new ApiServiceModule().provideApiService(new RetrofitModule().provideRetrofit(
                new HttpModule(RuntimeEnvironment.getApplication()).provideOkHttpClient()));
        DaggerApplication app = (DaggerApplication) RuntimeEnvironment.getApplication();
        Field f = DaggerApplication.class.getDeclaredField("appComponent");
        f.setAccessible(true);
        f.set(app, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AppComponent.class}, (p, m, args) -> {
            Object module = args[0];
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{m.getReturnType()}, (p2, m2, a2) -> {
                inject(a2[0], module);
                return null;
            });
        }));
        synchronized (server.store()) {
            uid = server.store().users.keySet().iterator().next();
        }
        UserBean u = new UserBean(); u.setId(uid); u.setSession("s"); u.save();
        MemberBean mb = new MemberBean(); mb.setId("m1"); mb.setMemberId(uid); mb.setEmergMobile(DoctorServer.DOCTOR_MOBILE); mb.setSickName("张医生"); mb.save();
    }

    void inject(Object target, Object module) throws Exception {
        Object view = null;
        for (Method pm : module.getClass().getMethods()) if (pm.getDeclaringClass() == module.getClass() && pm.getParameterCount() == 0) view = pm.invoke(module);
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
            for (Field fld : c.getDeclaredFields()) if (fld.isAnnotationPresent(Inject.class)) {
                Constructor<?> ctor = fld.getType().getConstructors()[0];
                fld.setAccessible(true);
                fld.set(target, ctor.newInstance(view, api));
            }
    }

    @After
    public void tearDown() { server.stop(); System.clearProperty(ApiRetrofit.BASE_URL_PROPERTY); }

    void waitFor(java.util.function.BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    File png(String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }

    @Test
    public void feedbackWithTwoPictures() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(png("a.png"))); picked.add(new ImageFile(png("b.png")));
        Method m = FeedbackActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, 256, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        ((TextView) a.findViewById(com.solveno.doctor.R.id.feedback_please_feedback_opinion_et)).setText("页面打不开");
        a.findViewById(com.solveno.doctor.R.id.feedback_submit_button).performClick();
        waitFor(() -> { synchronized (server.store()) { return !server.store().feedbacks.isEmpty(); } });
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " files " + server.store().files.size());
        waitFor(a::isFinishing);
        synchronized (server.store()) {
            Store.Feedback fb = server.store().feedbacks.get(0);
            System.out.println("FEEDBACK " + fb.feedContent + " / " + fb.feedPicture);
            assertEquals(2, fb.feedPicture.split(",").length);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void incomes() throws Exception {
        synchronized (server.store()) {
            List<Store.Settlement> l = new ArrayList<>();
            Store.Settlement x = new Store.Settlement(); x.subscribeSn = "SN1"; x.name = "李"; x.interrogationDate = "2026-11-03"; x.settlementMoney = "12.50"; x.typeName = "图文"; l.add(x);
            server.store().settlements.put(uid, l);
        }
        MyIncomeActivity a = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rv = a.findViewById(com.solveno.doctor.R.id.header_recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() >= 1 && rv.getChildCount() > 0);
        rv.measure(0, 0); rv.layout(0, 0, 480, 800);
        System.out.println("INCOME rows " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
    }

    @Test
    public void qrCode() throws Exception {
        InviteQRActivity a = Robolectric.buildActivity(InviteQRActivity.class).setup().get();
        Field q = InviteQRActivity.class.getDeclaredField("qrCode");
        q.setAccessible(true);
        waitFor(() -> { try { return q.get(a) != null; } catch (Exception e) { return false; } });
        assertNotNull(q.get(a));
        System.out.println("QR " + ((com.solveno.doctor.common.data.http.bean.QrBean) q.get(a)).getQrUrl());
    }
}
