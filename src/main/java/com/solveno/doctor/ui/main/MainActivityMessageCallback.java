/*
 * Single shared UTrack.ICallBack that forwards each boolean and string it receives to the static
 * MainActivity.onPushMessage, holding no state of its own.
 */
package com.solveno.doctor.ui.main;

import com.umeng.message.UTrack;

final class MainActivityMessageCallback implements UTrack.ICallBack {
    private static final MainActivityMessageCallback INSTANCE = new MainActivityMessageCallback();

    private MainActivityMessageCallback() {
    }

    public static UTrack.ICallBack getInstance() {
        return INSTANCE;
    }

    @Override
    public void onMessage(boolean aBoolean, String s) {
        MainActivity.onPushMessage(aBoolean, s);
    }
}
