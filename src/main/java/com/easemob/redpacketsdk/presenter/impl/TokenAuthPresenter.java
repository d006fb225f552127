/*
 * Exchanges token data for an auth result. authenticateToken picks the token endpoint from
 * data.authMethod and posts the form parameters that ApiUrls.buildAuthParams derives from the same
 * data. TokenAuthCallback then reports the server string or the error to the attached view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.TokenHelper;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class TokenAuthPresenter extends BasePresenter<TokenAuthPresenter.TokenAuthView> {

    /**
     * The endpoint is chosen by comparing data.authMethod with the two auth-method constants. data.authMethod must
     * be non-null, because equals is called on it.
     */
    public void authenticateToken(TokenData data) {
        TokenHelper helper = new TokenHelper();
        helper.setCallback(new TokenAuthCallback());
        String url = null;
        // The match is exact and case-sensitive: "AUTH_METHOD_EASEMOB" selects the im token
        // endpoint and "AUTH_METHOD_YTX" selects the ronglian one.
        if (data.authMethod.equals("AUTH_METHOD_EASEMOB")) {
            url = "https://rpv2.redpacket.example/token/im";
        } else if (data.authMethod.equals("AUTH_METHOD_YTX")) {
            url = "https://rpv2.redpacket.example/token/ronglian";
        }
        helper.sendFormPost(url, ApiUrls.getInstance().buildAuthParams(data));
    }

    private class TokenAuthCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onAuthResult(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onAuthError(key, message);
            }
        }

        /**
         * Skipped once clear() has set view to null.
         */
        public void onAuthResult(String data) {
            if (!isDetached()) {
                view.onAuthenticated(data);
            }
        }
    }

    public interface TokenAuthView {
        void onAuthenticated(String result);

        void onAuthError(String key, String message);
    }
}
