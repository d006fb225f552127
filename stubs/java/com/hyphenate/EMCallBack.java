/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate), which needs its cloud and device-only native
 * libraries: only the members the app calls, kept in memory.
 */
package com.hyphenate;

/** The result of an IM call such as a login. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
