/*
 * Posts token data to the sign endpoint as form parameters built by ApiUrls.buildPaymentParams,
 * then reports the signed result or the error to the attached TokenSignView.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.AuthTokenHelper;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class TokenSignPresenter extends BasePresenter<TokenSignPresenter.TokenSignView> {

    /**
     * The URL is fixed, so unlike TokenAuthPresenter no field of data selects the endpoint.
     */
    public void signToken(TokenData data) {
        AuthTokenHelper helper = new AuthTokenHelper();
        helper.setCallback(new TokenSignCallback());
        String url = "https://rpv2.redpacket.example/token/sign";
        helper.sendFormPost(url, ApiUrls.getInstance().buildPaymentParams(data));
    }

    private class TokenSignCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onTokenReady(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onTokenError(key, data);
            }
        }

        /**
         * The result string is passed on as received, and nothing is called once clear() has run.
         */
        public void onTokenReady(String data) {
            if (!isDetached()) {
                view.onTokenSigned(data);
            }
        }
    }

    public interface TokenSignView {
        void onTokenSigned(String result);

        void onTokenError(String key, String message);
    }
}
