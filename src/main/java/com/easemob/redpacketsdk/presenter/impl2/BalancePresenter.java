/*
 * Connects a token-data request to TokenAuthPresenter for authentication and reports the result to
 * the attached view. onTokenData passes the data to the model, and the model's callbacks come back
 * here. The constructor registers this object as the model's view.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.contract.TokenDataContracts.TokenDataPresenter;
import com.easemob.redpacketsdk.contract.TokenDataContracts.TokenDataView;
import com.easemob.redpacketsdk.presenter.impl.TokenAuthPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

public class BalancePresenter extends BasePresenter<TokenDataPresenter> implements TokenAuthPresenter.TokenAuthView, TokenDataView<TokenDataPresenter> {

    private TokenAuthPresenter model;

    public BalancePresenter() {
        model = new TokenAuthPresenter();
        model.setView(this);
    }

    @Override
    public void onTokenData(TokenData data) {
        model.authenticateToken(data);
    }

    @Override
    public void onAuthError(String code, String msg) {
        view.onTokenDataFailure(code, msg);
    }

    @Override
    public void onAuthenticated(String token) {
        // The authenticated token goes to the view's onTokenDataError callback. An authentication
        // error goes to onTokenDataFailure instead.
        view.onTokenDataError(token);
    }

    @Override
    public void detachView(boolean destroy) {
        // The base class drops the view only when destroy is true, but the model is cleared on
        // every detach.
        super.detachView(destroy);
        model.clear();
    }

}
