/*
 * Starts the app's shared services in a fixed order in onCreate and exposes them through a static
 * instance. The database is initialised before the settings rows are checked, because the SQLite
 * queries need FlowManager ready. The screens' component is built with an HttpModule bound to this
 * application. Push registration reports back through a callback that sets the static
 * pushRegistered flag. getDeviceId2 reads the instance and the readPhoneStateGranted flag that a
 * screen sets after asking for the permission, so it works only after onCreate has run.
 */
package com.solveno.doctor.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.common.data.config.AppDatabaseHolder;
import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.ui.push.UmengNotificationService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: at start it opens the database (with its settings rows), builds the screens' component, prepares the
 * red packet SDK's stores and registers the device for push; it holds what the screens and the
 * data layer read from it.
 */
public class DaggerApplication extends Application {

    /**
     * Set first in onCreate, so getInstance returns null until the application has been created.
     */
    private static DaggerApplication instance;

    /** Set once the push service has registered this device. */
    public static boolean pushRegistered;

    /**
     * Stays false until setReadPhoneStateGranted is called, so by default getDeviceId2 uses the
     * system's id.
     */
    private boolean readPhoneStateGranted;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(AppDatabaseHolder.class).build());
        // The settings rows, which the screens only read and update, are made once with their
        // defaults (push on, every notice shown with sound).
        if (SQLite.select().from(CommonBean.class).querySingle() == null) {
            new CommonBean().save();
        }
        if (SQLite.select().from(NoticeBean.class).querySingle() == null) {
            new NoticeBean().save();
        }
        // Screens reach this component through getAppComponent, which returns null until this line
        // has run.
        appComponent = DaggerUiComponent.builder().setHttpClientModule(new HttpModule(this)).build();
        SessionStore.init(this);
        ErrorLogger.init(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        // pushRegistered stays false until onSuccess runs; a failure leaves it false and records
        // nothing.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                pushRegistered = true;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    public static DaggerApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void setReadPhoneStateGranted(boolean granted) {
        readPhoneStateGranted = granted;
    }

    /**
     * The device's id for signing requests: the phone's id when reading it is allowed, else the
     * system's id for this app on this device.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId2() {
        String deviceId = null;
        if (instance.readPhoneStateGranted) {
            try {
                TelephonyManager manager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId throws SecurityException when the permission is missing at call
                // time; the catch leaves deviceId null so that the fallback below applies.
                deviceId = manager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        // An empty id is treated like a missing one, so both a denied permission and a blank phone
        // id end with ANDROID_ID.
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
