package com.solveno.doctor.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.solveno.doctor.common.data.config.AppDatabaseHolder;

/**
 * The application: opens the database at start and holds what the screens and the data layer
 * read from it.
 */
public class DaggerApplication extends Application {

    private static DaggerApplication instance;

    /** Set once the push service has registered this device. */
    public static boolean pushRegistered;

    private boolean readPhoneStateGranted;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(AppDatabaseHolder.class).build());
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
                deviceId = manager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
