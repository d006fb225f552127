/*
 * Passes loaded token data to TokenSignPresenter for signing and returns the outcome to the
 * attached view. A signed token goes to the view's onTokenError, and a signing error goes to
 * onTokenFailure. The model is bound to this object in the constructor and cleared on detach.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.contract.TokenContracts;
import com.easemob.redpacketsdk.contract.TokenContracts.TokenView;
import com.easemob.redpacketsdk.presenter.impl.TokenSignPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

public class TokenPresenter extends BasePresenter<TokenContracts.TokenPresenter> implements TokenSignPresenter.TokenSignView, TokenView<TokenContracts.TokenPresenter> {

    private TokenSignPresenter model;

    public TokenPresenter() {
        model = new TokenSignPresenter();
        model.setView(this);
    }

    @Override
    public void onTokenError(String code, String msg) {
        view.onTokenFailure(code, msg);
    }

    @Override
    public void onTokenSigned(String token) {
        view.onTokenError(token);
    }

    @Override
    public void onTokenLoaded(TokenData data) {
        model.signToken(data);
    }

    @Override
    public void detachView(boolean destroy) {
        // The base class nulls the view only when destroy is true, but the model is cleared every
        // time.
        super.detachView(destroy);
        model.clear();
    }
}
