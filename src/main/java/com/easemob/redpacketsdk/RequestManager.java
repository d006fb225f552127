/*
 * Keeps one shared instance holding the application context, the Volley queue and the callbacks
 * the SDK's screens read back. init must run before any request, since it stores the context the
 * queue is built from and starts the session and error stores; setTokenData then gives the user to
 * sign in. requestToken drives the sign-in through presenters: a token request only when the
 * stored token is missing or expired, then always a settings refresh, and the TokenCallback hears
 * the end. Requests go through addToRequestQueue, which tags them for release to cancel.
 */
package com.easemob.redpacketsdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.contract.RefreshContracts;
import com.easemob.redpacketsdk.contract.TokenContracts;
import com.easemob.redpacketsdk.contract.TokenDataContracts;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.data.UserInfoHolder;
import com.easemob.redpacketsdk.presenter.impl2.BalancePresenter;
import com.easemob.redpacketsdk.presenter.impl2.ChannelPresenter;
import com.easemob.redpacketsdk.presenter.impl2.TokenPresenter;

import java.util.UUID;

/**
 * The SDK's entry: it starts the stores, holds the Volley queue every request goes through, the
 * app's callbacks, and signs in to the red packet service (token, then settings).
 * The system property "redpacket.server.url" sends both of the service's origins to another
 * server; without it the requests go where the code names them.
 */
public class RequestManager {

    public static final String SERVER_URL_PROPERTY = "redpacket.server.url";
    /**
     * The two origins the rewriter recognises; URLs that start with neither are never rewritten.
     */
    private static final String[] ORIGINS = {"https://rpv2.redpacket.example", "https://rp.service.example"};
    private static final String TAG = "RedPacketRequest";

    /** Told of each packet the user sends. */
    public interface RedPacketCallback {
        void onRedPacketSent(String redPacketId);

        void onPacketSent(RedPacketInfo redPacketInfo);
    }

    /** Told when the user closes a packet without opening it. */
    public interface CloseListener {
        void onClose();
    }

    /** The app's side of an advert packet: money received, share, landing page. */
    public interface AppCallback {
        void onPayResult(String money);

        void onShare(Activity activity, String text, String url, String image);

        void onOpenLandingPage(Activity activity, String url, String title);
    }

    /**
     * Created on first getInstance and kept for the process, so its fields carry over from one
     * sign-in to the next.
     */
    private static RequestManager instance;

    private Context context;
    private RequestQueue requestQueue;
    private TokenData tokenData;
    private RedPacketCallback redPacketCallback;
    private CloseListener closeListener;
    private AppCallback callback;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's activity, so the singleton holds
        // no screen.
        this.context = context.getApplicationContext();
        SessionStore.init(this.context);
        ErrorLogger.init(this.context);
        // The device id is chosen once: ANDROID_ID, or a random UUID when that is empty, kept in
        // SessionStore so later inits reuse it.
        if (TextUtils.isEmpty(SessionStore.getInstance().getDeviceId())) {
            String deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SessionStore.getInstance().setDeviceId(TextUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : deviceId);
        }
    }

    /** The signed-in user of the app, for the token request. */
    public void setTokenData(TokenData tokenData) {
        this.tokenData = tokenData;
        // The auth method and user id also go to SessionStore, where requestToken reads the
        // method; tokenData must not be null.
        SessionStore.getInstance().setAuthMethod(tokenData.authMethod);
        SessionStore.getInstance().setAppUserId(tokenData.userId);
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The property is read once, when the queue is first built; changing it later does not
            // affect this queue.
            final String server = System.getProperty(SERVER_URL_PROPERTY);
            requestQueue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    if (TextUtils.isEmpty(server)) {
                        return originalUrl;
                    }
                    // Origins are tried in order, and only the first match is replaced.
                    for (String origin : ORIGINS) {
                        if (originalUrl.startsWith(origin)) {
                            // Trailing slashes of the server are dropped and the rest after the
                            // origin is kept, e.g. a server "S//" and the second origin + "/api/x"
                            // give "S/api/x".
                            return server.replaceAll("/+$", "") + originalUrl.substring(origin.length());
                        }
                    }
                    return originalUrl;
                }
            }));
        }
        return requestQueue;
    }

    public void addToRequestQueue(Request<?> request, String tag) {
        // A blank tag becomes TAG; release cancels only requests tagged TAG, so requests added
        // under their own tag keep running.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * Gets a token when there is none or it has expired, then the settings (limits, greetings,
     * images); a valid token only refreshes the settings.
     */
    public void requestToken(final TokenCallback tokenCallback) {
        SessionStore store = SessionStore.getInstance();
        // A stored token is reused while now is before its expiry time; then only the settings are
        // fetched.
        if (!TextUtils.isEmpty(store.getLmToken()) && System.currentTimeMillis() < store.getTokenExpiresTime()) {
            fetchSettings(tokenCallback);
            return;
        }
        TokenData data = tokenData;
        // For the YTX method the token data comes from UserInfoHolder instead of from
        // setTokenData.
        if ("AUTH_METHOD_YTX".equals(store.getAuthMethod())) {
            data = UserInfoHolder.getInstance().fetchTokenDataFromYtx();
        }
        // No token data or no method ends the sign-in with code "-103".
        if (data == null || data.authMethod == null) {
            tokenCallback.onError("-103", "no signed-in user");
            return;
        }
        // EaseMob and YTX users go through BalancePresenter, any other method through
        // TokenPresenter; either one hands a token to onToken, or a code and message to the
        // callback.
        if (data.authMethod.equals("AUTH_METHOD_EASEMOB") || data.authMethod.equals("AUTH_METHOD_YTX")) {
            final BalancePresenter presenter = new BalancePresenter();
            presenter.attachView(new TokenDataContracts.TokenDataPresenter() {
                // onTokenDataError receives the token and continues the sign-in; the presenter is
                // detached in either outcome after its one answer.
                @Override
                public void onTokenDataError(String token) {
                    presenter.detachView(true);
                    onToken(token, tokenCallback);
                }

                @Override
                public void onTokenDataFailure(String code, String message) {
                    presenter.detachView(true);
                    tokenCallback.onError(code, message);
                }
            });
            presenter.onTokenData(data);
        } else {
            final TokenPresenter presenter = new TokenPresenter();
            presenter.attachView(new TokenContracts.TokenPresenter() {
                @Override
                public void onTokenError(String token) {
                    presenter.detachView(true);
                    onToken(token, tokenCallback);
                }

                @Override
                public void onTokenFailure(String code, String message) {
                    presenter.detachView(true);
                    tokenCallback.onError(code, message);
                }
            });
            presenter.onTokenLoaded(data);
        }
    }

    /**
     * Stores the new token in SessionStore and then fetches the settings; a settings failure
     * leaves the token stored.
     */
    private void onToken(String token, TokenCallback tokenCallback) {
        SessionStore.getInstance().setLmToken(token);
        fetchSettings(tokenCallback);
    }

    /**
     * Refreshes the settings with ChannelPresenter; its done or error is the sign-in's final
     * answer to the TokenCallback.
     */
    private void fetchSettings(final TokenCallback tokenCallback) {
        final ChannelPresenter presenter = new ChannelPresenter();
        presenter.attachView(new RefreshContracts.RefreshPresenter() {
            @Override
            public void onRefreshDone() {
                presenter.detachView(true);
                tokenCallback.onSuccess();
            }

            @Override
            public void onRefreshError(String code, String message) {
                presenter.detachView(true);
                tokenCallback.onError(code, message);
            }
        });
        presenter.onRefresh();
    }

    public RedPacketCallback getRedPacketCallback() {
        return redPacketCallback;
    }

    public void setRedPacketCallback(RedPacketCallback redPacketCallback) {
        this.redPacketCallback = redPacketCallback;
    }

    public CloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public AppCallback getCallback() {
        return callback;
    }

    public void setCallback(AppCallback callback) {
        this.callback = callback;
    }

    /** Drops the app's callbacks and the requests still in the queue. */
    public void release() {
        // Callbacks are cleared so the singleton no longer refers to the app's objects; the queue
        // itself is kept for the next sign-in.
        redPacketCallback = null;
        closeListener = null;
        callback = null;
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }
}
