/*
 * Implementations request a token and report the outcome through the given callback.
 */
package com.easemob.redpacketui.listener;

import com.easemob.redpacketsdk.TokenCallback;

/**
 * The host of a send screen: signs in again when there is no token.
 */
public interface RetryTokenListener {

    void retryToken(TokenCallback callback);
}
