/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls, with the device's registration, aliases and enabled state kept in memory.
 */
package com.umeng.message;

/** The alias calls' callback type. */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
