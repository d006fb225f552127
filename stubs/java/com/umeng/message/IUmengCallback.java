/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls, with the device's registration, aliases and enabled state kept in memory.
 */
package com.umeng.message;

/** The result of turning push on or off. */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
