/*
 * requestToken reports here; onSuccess carries no data, the token being kept in SessionStore.
 */
package com.easemob.redpacketsdk;

/**
 * The end of a sign-in: the token and the settings are stored, or the code and message of the
 * step that failed.
 */
public interface TokenCallback {

    void onSuccess();

    void onError(String code, String message);
}
