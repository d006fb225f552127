package com.easemob.redpacketui.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RecordContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl.RecordPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.RecordAdapter;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.callback.AliAuthView;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment;
import com.easemob.redpacketui.utils.NetUtils;
import com.easemob.redpacketui.utils.PageUtil;

import java.util.ArrayList;

/**
 * Screen listing red packet records, with Alipay bind and unbind actions on the header row.
 * Records load in pages. The paging fields below are overwritten by each server response.
 */
public class RecordFragment extends BaseFragment<RecordContract.Presenter<RecordContract.RecordView>> implements
        RecordContract.RecordView, AliAuthHelper.AuthCallback, AliAuthView, PayTipsDialog.OnConfirmListener {
    private RecordAdapter adapter;
    private String userName;    // 当前用户个名字
    private String userAvatar;  // 当前用户头像
    /**
     * Set by onUnbind and onUnbindRequested before any callback dereferences it. Callbacks such as
     * onNoAuth or onLoadFailed that arrive first would throw on null.
     */
    private View selectedView;
    private RedPacketInfo selectedInfo;
    /**
     * True while a placeholder loading row sits at the end of the adapter. onPageLoaded checks it
     * to decide whether to drop that row before appending results.
     */
    private boolean loadingMore;
    /**
     * Set when the token request fails, so that onRecordsLoaded marks the header with status -1
     * instead of 1.
     */
    private boolean hasError;
    private LinearLayoutManager layoutManager;

    /**
     * REQUEST PAGE PARAMETERS
     */
    private int pageNo = 1;
    /**
     * Starting index of the current page. Paging adds 12 per page, so page 3 starts at offset 24
     * until the server's PageInfo replaces it.
     */
    private int offset = 0;
    private int pageSize = 12;
    private int totalPages = 0;

    public static RecordFragment newInstance(String userName, String userAvatar){
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        bundle.putString("user_avatar", userAvatar);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * init RecyclerView
     */
    private void initRecyclerView() {
        RecyclerView rv = (RecyclerView) getView().findViewById(R.id.record_list);
        rv.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);
        adapter = new RecordAdapter(context, userName, userAvatar, this);

        rv.setLayoutManager(layoutManager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // for paging flip
                if (!loadingMore && (layoutManager.r() == adapter.getItemCount() - 1)
                        && dx * dx < dy * dy && pageNo < totalPages) {
                    pageNo += 1;
                    // The step is fixed at 12 rather than read from pageSize, so it matches the
                    // initial page size only.
                    offset += 12;

                    // 添加一个虚拟的消息加载View
                    RedPacketInfo info = new RedPacketInfo();
                    // itemType 2 marks the placeholder loading row. It must be the last item so
                    // that it can be removed by index later.
                    info.itemType = 2;
                    adapter.addItem(info);
                    loadingMore = true;
                    if (NetUtils.isNetworkConnected(context)) {
                        presenter.getRecordList(30, offset, pageSize);
                    } else {
                        showToast(getString(R.string.error_not_net_connect));
                        // 移除加载View
                        adapter.removeItem(adapter.getItemCount() - 1);
                        loadingMore = false;
                    }
                }
            }
        });

        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_record_fragment;
    }

    public RecordContract.Presenter<RecordContract.RecordView> createPresenter() {
        return new RecordPresenter(1);
    }

    @Override
    protected View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userName = getArguments().getString("user_name");
            userAvatar = getArguments().getString("user_avatar");
        }
    }

    @Override
    public void onUnbindRequested(View view, RedPacketInfo info) {
        selectedView = view;
        selectedInfo = info;
        showTip(8,
                getString(R.string.tip_msg_unbind_ali), this);
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onTokenSaved(String token) {
        RPPreferenceManager.getInstance().setAliAuthToken(token);
        // A newly saved token reloads the list with request type 20, the same call used on first
        // load.
        presenter.getRecordList(20, offset, pageSize);
    }

    @Override
    public void onUnbindSuccess(String token, String msg) {
        hideLoading();
        RedPacketInfo info = new RedPacketInfo();
        info.totalMoney = "0.00";
        info.totalCount = 0;
        info.bestCount = 0;
        info.itemType = 0;
        adapter.setHeader(info);
        // Reset paging so that onScrolled's pageNo < totalPages check stops further paging after
        // unbinding.
        pageSize = 0;
        offset = 0;
        totalPages = 0;
        showToast(msg);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        initRecyclerView();
        showLoading();
        // With no stored Alipay token, request one first. The list is then loaded from
        // onTokenSaved or onRequestFailed.
        if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getAliAuthToken())) {
            presenter.requestAuthToken();
        } else {
            presenter.getRecordList(20, offset, pageSize);
        }
    }

    @Override
    public void onPageLoaded(ArrayList<RedPacketInfo> result, PageInfo pageInfo) {
        pageSize = pageInfo.pageSize;
        offset = pageInfo.offset;
        if (!loadingMore) {
            adapter.addAll(result);
        } else {
            // Drop the trailing placeholder row added in onScrolled before appending the new page.
            adapter.removeItem(adapter.getItemCount() - 1);
            adapter.addAll(result);
        }
        loadingMore = false;
    }

    @Override
    public void onRecordsLoaded(ArrayList<RedPacketInfo> result, RedPacketInfo redPacketInfo, PageInfo pageInfo) {
        hideLoading();
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).onRecordsLoaded();
        }
        // The header's aliAuthStatus is 2 when a token is stored. Without a token it is 1, or -1
        // if the token request failed.
        if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getAliAuthToken())) {
            if (hasError) {
                redPacketInfo.aliAuthStatus = -1;
            } else {
                redPacketInfo.aliAuthStatus = 1;
            }
        } else {
            redPacketInfo.aliAuthStatus = 2;
        }
        adapter.setHeader(redPacketInfo);
        adapter.addAll(result);
        pageSize = pageInfo.pageSize;
        offset = pageInfo.offset;
        // The page count comes from the header's total record count, which bounds paging in
        // onScrolled.
        totalPages = PageUtil.getInstance().getPageCount(redPacketInfo.totalCount);
    }

    @Override
    public void onNoAuth() {
        hideLoading();
        selectedView.setEnabled(true);
        // The server reported no authorization, so clear the stored token and show the header
        // (item 0) as unbound.
        RPPreferenceManager.getInstance().setAliAuthToken("");
        selectedInfo.aliAuthStatus = 1;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onRequestFailed(int errCode, String failedToken) {
        // 请求密钥失败
        presenter.getRecordList(20, offset, pageSize);
        hasError = true;
    }

    @Override
    public void onLoadFailed(int errCode, String errorMsg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, errorMsg, null);
    }

    @Override
    public void onUnbind(View view, RedPacketInfo info) {
        selectedView = view;
        selectedInfo = info;
        presenter.requestAuthInfo();
        showLoading();
        selectedView.setEnabled(false);
    }

    @Override
    public void submitAliAuth(String account, String name) {
        presenter.bindAli(account, name);
        showLoading();
        selectedView.setEnabled(false);
    }

    @Override
    public void onShowAuth(String authUrl) {
        hideLoading();
        selectedView.setEnabled(true);
        AliAuthHelper aliAuthHelper = new AliAuthHelper(context);
        aliAuthHelper.setCallback(this);
        aliAuthHelper.show(authUrl);
    }

    @Override
    public void onAuthError(int errCode, String msg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, msg, null);
    }

    @Override
    public void onErrorCode(int errCode, String msg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, msg, null);
    }

    @Override
    public void onAliAuthSuccess() {

        // 阿里支付宝授权成功
        hideLoading();
        selectedView.setEnabled(true);
        showTip(6,
                getString(R.string.str_ali_auth_success), null);
        // A separate presenter fetches the new token so that the result updates only the header
        // status, without reloading the list as this fragment's onTokenSaved would.
        RecordPresenter aliPresenter = new RecordPresenter(1);
        aliPresenter.attachView(new RecordContract.RecordView() {
            @Override
            public void onTokenSaved(String newToken) {
                RPPreferenceManager.getInstance().setAliAuthToken(newToken);
                // selectedInfo is assumed to be the header item at position 0, which is refreshed
                // below.
                selectedInfo.aliAuthStatus = 2;
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onUnbindSuccess(String token, String msg) {

            }
            @Override
            public void onRecordsLoaded(ArrayList<RedPacketInfo> result, RedPacketInfo redPacketInfo, PageInfo pageInfo) {

            }

            @Override
            public void onPageLoaded(ArrayList<RedPacketInfo> result, PageInfo pageInfo) {

            }

            @Override
            public void onNoAuth() {

            }

            @Override
            public void onRequestFailed(int errCode, String failedToken) {

            }

            @Override
            public void onLoadFailed(int errCode, String errorMsg) {

            }

            @Override
            public void onShowAuth(String url) {

            }

            @Override
            public void onErrorCode(int errCode, String msg) {

            }

            @Override
            public void onAuthError(int errCode, String msg) {

            }

            @Override
            public void onAliAuthSuccess() {

            }
        });
        aliPresenter.requestAuthToken();
    }

    /**
     * show tip dialog
     */
    private void showTip(int which, String msg, PayTipsDialog.OnConfirmListener listener) {
        PayTipsDialog tipDialog = PayTipsDialog.newInstance(which, msg);
        tipDialog.setListener(listener);
        if (getActivity() != null) {
            FragmentTransaction ft = supportFragmentManager(getActivity()).beginTransaction();
            ft.add(tipDialog, "rp_tip_dialog_tag");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onConfirm() {
        // Reached only from the unbind tip shown in onUnbindRequested. Other tips pass a null
        // listener.
        presenter.unbindAli();
        showLoading();
        selectedView.setEnabled(false);
    }
}
