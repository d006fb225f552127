/*
 * Lists the red packets the user has received, a page at a time, below a header row that also
 * shows the Alipay binding status. onViewReady either asks for an Alipay token first or loads the
 * first page at once. onListMessage or onListCodeError then loads the page, and
 * onListLoadedWithHead fills the header and first rows. Scrolling to the last row adds a
 * placeholder row and requests the next page, which onListLoaded appends. The bind and unbind
 * actions on a row store selectedView and selectedInfo, disable that view and wait for list
 * callbacks that re-enable it, show tips or start Alipay authorisation.
 */
package com.easemob.redpacketui.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketListContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.RedPacketHistoryPresenter;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.ReceivedRecordAdapter;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.callback.OnRedPacketClickListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment;
import com.easemob.redpacketui.utils.NetUtils;
import com.easemob.redpacketui.utils.PageUtil;

import java.util.ArrayList;

public class RecordFragment extends BaseFragment<PacketListContracts.PacketListView<PacketListContracts.PacketListPresenter>> implements
        PacketListContracts.PacketListPresenter, AliAuthHelper.AuthCallback, OnRedPacketClickListener, PayTipsDialog.OnConfirmListener {
    /**
     * Built in initRecyclerView before any request is sent, because every list callback writes
     * into it. The bind and unbind handlers redraw position 0 with notifyItemChanged after
     * changing selectedInfo.
     */
    private ReceivedRecordAdapter adapter;
    private String userName;    // 当前用户个名字
    private String userAvatar;  // 当前用户头像
    /**
     * Set by onBindAliClick and onShowAliClick before any callback dereferences it. Callbacks such as
     * onListFinish or onListNetworkError that arrive first would throw on null.
     */
    private View selectedView;
    /**
     * The row data whose aliAuthStatus the bind and unbind callbacks rewrite. The inner callback
     * in onListStart also reads it later, when the new token arrives.
     */
    private RedPacketInfo selectedInfo;
    /**
     * True while a placeholder loading row sits at the end of the adapter. onListLoaded checks it
     * to decide whether to drop that row before appending results.
     */
    private boolean loadingMore;
    /**
     * Set when the token request fails, so that onListLoadedWithHead marks the header with status -1
     * instead of 1.
     */
    private boolean hasError;
    private LinearLayoutManager layoutManager;

    /**
     * REQUEST PAGE PARAMETERS
     */
    private int pageNo = 1;
    /**
     * Moves by 12 per page in the scroll listener and back by 12 in cancelLoadingMore.
     * onListLoaded and onListLoadedWithHead overwrite it from PageInfo.
     */
    private int offset = 0;
    private int pageSize = 12;
    /**
     * Stays 0 until onListLoadedWithHead, so the scroll listener's pageNo < totalPages check
     * blocks paging before the first page arrives. onListError sets it back to 0.
     */
    private int totalPages = 0;

    /**
     * The keys match those onCreate reads; the name and avatar are passed on to the adapter.
     */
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
        adapter = new ReceivedRecordAdapter(context, userName, userAvatar, this);

        rv.setLayoutManager(layoutManager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // for paging flip
                if (!loadingMore && (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1)
                        && dx * dx < dy * dy && pageNo < totalPages) {
                    pageNo += 1;
                    offset += 12;

                    // 添加一个虚拟的消息加载View
                    RedPacketInfo info = new RedPacketInfo();
                    // itemType 2 marks the placeholder. loadingMore is set right after it is
                    // added, so onListLoaded and cancelLoadingMore know to remove the last row.
                    info.itemType = 2;
                    adapter.addItem(info);
                    loadingMore = true;
                    if (NetUtils.isNetworkConnected(context)) {
                        // The paging request passes 30 as its first argument, while the first load
                        // and onListMessage pass 20.
                        presenter.showPage(30, offset, pageSize);
                    } else {
                        showToast(getString(R.string.error_not_net_connect));
                        // 移除加载View
                        cancelLoadingMore();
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

    public PacketListContracts.PacketListView<PacketListContracts.PacketListPresenter> createPresenter() {
        // Each call builds a new RedPacketHistoryPresenter with argument 1. getPresenter casts
        // such an instance to BasePresenter.
        return new RedPacketHistoryPresenter(1);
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
    public void onShowAliClick(View view, RedPacketInfo info) {
        selectedView = view;
        selectedInfo = info;
        showTip(8,
                getString(R.string.tip_msg_unbind_ali), this);
    }

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) createPresenter();
    }

    @Override
    public void onListMessage(String token) {
        // The token is stored before the page request, so onListLoadedWithHead finds a non-empty
        // account and sets the header status to 2.
        SessionStore.getInstance().setAliAccount(token);
        presenter.showPage(20, offset, pageSize);
    }

    @Override
    public void onListError(String token, String msg) {
        hideLoading();
        // Removes any pending placeholder and puts in an empty header with a 0.00 total and zero
        // counts. Zeroing totalPages stops the scroll listener from requesting more pages.
        cancelLoadingMore();
        RedPacketInfo info = new RedPacketInfo();
        info.totalMoney = "0.00";
        info.totalCount = 0;
        info.maxPacketCount = 0;
        info.itemType = 0;
        adapter.setHeader(info);
        pageSize = 0;
        offset = 0;
        totalPages = 0;
        showToast(msg);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The RecyclerView and adapter must exist before the first request, because the callbacks
        // write into the adapter.
        initRecyclerView();
        showLoading();
        // With no stored Alipay token, request one first. The list is then loaded from
        // onListMessage or onListCodeError.
        if (TextUtils.isEmpty(SessionStore.getInstance().getAliAccount())) {
            presenter.showListEmpty();
        } else {
            presenter.showPage(20, offset, pageSize);
        }
    }

    @Override
    public void onListLoaded(ArrayList<RedPacketInfo> result, PageInfo pageInfo) {
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        // When a placeholder is pending, the last row is removed before appending, so the results
        // take the loading row's place. Clearing loadingMore then allows the next page request.
        if (!loadingMore) {
            adapter.addItems(result);
        } else {
            adapter.removeItem(adapter.getItemCount() - 1);
            adapter.addItems(result);
        }
        loadingMore = false;
    }

    @Override
    public void onListLoadedWithHead(ArrayList<RedPacketInfo> result, RedPacketInfo redPacketInfo, PageInfo pageInfo) {
        hideLoading();
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).onRecordsLoaded();
        }
        // The header status is 2 when a token is stored. With no token it is -1 after a failed
        // token request, otherwise 1.
        if (TextUtils.isEmpty(SessionStore.getInstance().getAliAccount())) {
            if (hasError) {
                redPacketInfo.aliAuthStatus = -1;
            } else {
                redPacketInfo.aliAuthStatus = 1;
            }
        } else {
            redPacketInfo.aliAuthStatus = 2;
        }
        adapter.setHeader(redPacketInfo);
        adapter.addItems(result);
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        // PageUtil turns the header's totalCount into the page count that the scroll listener
        // compares with pageNo.
        totalPages = PageUtil.getInstance().getPageCount(redPacketInfo.totalCount);
    }

    @Override
    public void onListFinish() {
        hideLoading();
        selectedView.setEnabled(true);
        // Clearing the stored token and setting status 1 gives the header the same state
        // onListLoadedWithHead would give with no token.
        SessionStore.getInstance().setAliAccount("");
        selectedInfo.aliAuthStatus = 1;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onListCodeError(int errCode, String failedToken) {
        // 请求密钥失败
        presenter.showPage(20, offset, pageSize);
        hasError = true;
    }

    @Override
    public void onListNetworkError(int errCode, String errorMsg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, errorMsg, null);
    }

    @Override
    public void onBindAliClick(View view, RedPacketInfo info) {
        selectedView = view;
        selectedInfo = info;
        presenter.hideListLoading();
        showLoading();
        selectedView.setEnabled(false);
    }

    @Override
    public void submitAliAuth(String account, String name) {
        // Called by AliAuthHelper after authorisation. Passes account and name on to showListError
        // and keeps the row disabled while waiting.
        presenter.showListError(account, name);
        showLoading();
        selectedView.setEnabled(false);
    }

    @Override
    public void onListTip(String authUrl) {
        hideLoading();
        // The row is re-enabled before authUrl goes to AliAuthHelper, whose result comes back
        // through submitAliAuth.
        selectedView.setEnabled(true);
        AliAuthHelper aliAuthHelper = new AliAuthHelper(context);
        aliAuthHelper.setCallback(this);
        aliAuthHelper.auth(authUrl);
    }

    @Override
    public void onListFailureCode(int errCode, String msg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, msg, null);
    }

    @Override
    public void onListServerError(int errCode, String msg) {
        hideLoading();
        selectedView.setEnabled(true);
        showTip(errCode, msg, null);
    }

    @Override
    public void onListStart() {

        // 阿里支付宝授权成功
        hideLoading();
        selectedView.setEnabled(true);
        // The tip has no listener, so confirming it does nothing further.
        showTip(6,
                getString(R.string.str_ali_auth_success), null);
        // A separate presenter fetches the new token so that the result updates only the header
        // status, without reloading the list as this fragment's onListMessage would.
        RedPacketHistoryPresenter aliPresenter = new RedPacketHistoryPresenter(1);
        // Only onListMessage does anything; every other callback of this view is empty, so a
        // failed token request leaves the header as it is.
        aliPresenter.attachView(new PacketListContracts.PacketListPresenter() {
            @Override
            public void onListMessage(String newToken) {
                SessionStore.getInstance().setAliAccount(newToken);
                selectedInfo.aliAuthStatus = 2;
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onListError(String token, String msg) {

            }
            @Override
            public void onListLoadedWithHead(ArrayList<RedPacketInfo> result, RedPacketInfo redPacketInfo, PageInfo pageInfo) {

            }

            @Override
            public void onListLoaded(ArrayList<RedPacketInfo> result, PageInfo pageInfo) {

            }

            @Override
            public void onListFinish() {

            }

            @Override
            public void onListCodeError(int errCode, String failedToken) {

            }

            @Override
            public void onListNetworkError(int errCode, String errorMsg) {

            }

            @Override
            public void onListTip(String url) {

            }

            @Override
            public void onListServerError(int errCode, String msg) {

            }

            @Override
            public void onListFailureCode(int errCode, String msg) {

            }

            @Override
            public void onListStart() {

            }
        });
        aliPresenter.showListEmpty();
    }

    private void cancelLoadingMore() {
        // Undoes one scroll-listener step by removing the placeholder and moving pageNo and offset
        // back one page. With no placeholder pending it does nothing, so onListError can call it
        // every time.
        if (loadingMore) {
            adapter.removeItem(adapter.getItemCount() - 1);
            pageNo -= 1;
            offset -= 12;
            loadingMore = false;
        }
    }

    /**
     * show tip dialog
     */
    private void showTip(int which, String msg, PayTipsDialog.OnConfirmListener listener) {
        // Committing with commitAllowingStateLoss lets the tip show even after the host state is
        // saved. When the fragment has no activity, the tip is not shown.
        PayTipsDialog tipDialog = PayTipsDialog.newInstance(which, msg);
        tipDialog.setListener(listener);
        if (getActivity() != null) {
            FragmentTransaction ft = obtainFragmentManager(getActivity()).beginTransaction();
            ft.add(tipDialog, "rp_tip_dialog_tag");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onConfirm() {
        // Reached only from the unbind tip shown in onShowAliClick. Other tips pass a null
        // listener.
        presenter.showListLoading();
        showLoading();
        selectedView.setEnabled(false);
    }
}
