/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls, with the device's registration, aliases and enabled state kept in memory.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's push client: registers the device, binds aliases (one per alias type) and turns push
 * on or off. Callbacks run before the call returns.
 */
public class PushAgent {
    private static PushAgent instance;

    private final Map<String, String> aliases = new ConcurrentHashMap<>();
    private volatile String deviceToken;
    private volatile boolean enabled = true;
    private volatile Class<?> pushIntentServiceClass;
    private volatile UHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        // The context is not used here, unlike the Umeng SDK's getInstance, which keeps it.
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Registers the device once; later calls answer with the same device token. */
    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (deviceToken == null) {
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
        }
        callback.onSuccess(deviceToken);
    }

    /** Binds the alias under its type, replacing the alias that type had. */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (deviceToken == null) {
            callback.onMessage(false, "device not registered");
            return;
        }
        aliases.put(aliasType, alias);
        callback.onMessage(true, "alias added");
    }

    /** Unbinds the alias when it is the one bound under its type. */
    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        boolean removed = alias != null && aliases.remove(aliasType, alias);
        callback.onMessage(removed, removed ? "alias deleted" : "alias not bound");
    }

    /** The alias bound under the type, or null. */
    public String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The service that push messages are handed to. */
    public void setPushIntentServiceClass(Class<?> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void setNotificationClickHandler(UHandler handler) {
        // The handler is only stored and nothing here calls it, whereas the Umeng SDK invokes it
        // when the user taps a push notification.
        notificationClickHandler = handler;
    }

    /**
     * The push cloud's side: hands the message's JSON, under "body", to the service set by
     * setPushIntentServiceClass. Nothing arrives while push is disabled or no service is set.
     */
    public boolean deliverMessage(Context context, String messageJson) {
        if (!enabled || pushIntentServiceClass == null) {
            return false;
        }
        context.startService(new Intent(context, pushIntentServiceClass).putExtra("body", messageJson));
        return true;
    }
}
