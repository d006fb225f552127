// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves; written from the
// app's calls. A pull-to-refresh and load-more container around one scrolling child (a
// RecyclerView or XScrollView): pulling the child down at its top refreshes, pulling it up at its
// bottom loads more, and the load-more footer is the custom view of the child's
// BaseRecyclerAdapter.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solveno.doctor.R;

public class XRefreshView extends FrameLayout {
    private final TextView header;
    /** The pull needed to refresh or to load, and the room the header takes while refreshing. */
    private final int headerHeight;
    private final int touchSlop;
    private XRefreshViewListener listener;
    private boolean pullLoadEnable;
    private int pinnedTime;
    private boolean moveForHorizontal;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted;
    private boolean refreshing;
    private boolean refreshOnLayout;
    private boolean loadingMore;
    private boolean loadComplete;
    private float downX;
    private float downY;
    private float lastY;
    private float offset;
    /** 1 while the child is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;
    private final Runnable hideHeader = () -> moveContent(0);

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is a plain TextView with state strings, where the library shows its own
        // header view with an arrow and a progress indicator.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    /**
     * Only these two callbacks exist here; the library's listener also declares onRelease and
     * onHeaderMove.
     */
    public interface XRefreshViewListener {
        /** isPullDown: the user pulled; false when startRefresh() began it. */
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        notifyLoadMore();
                    }
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** How long the header stays, showing the outcome, after a refresh stops. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** Whether a mostly horizontal move is left to the child instead of starting a pull. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** Whether more is loaded as soon as a RecyclerView child is scrolled to its end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Whether a pull up loads when let go (true) or as soon as it is far enough (false). */
    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    /** Whether the child may still be pulled up, to show the footer, once all is loaded. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    /** A refresh asked for before the view is laid out starts once it is, with the listener set by then. */
    public void startRefresh() {
        if (!isLaidOut()) {
            refreshOnLayout = true;
        } else if (!refreshing) {
            refresh(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (refreshOnLayout) {
            refreshOnLayout = false;
            post(this::startRefresh);
        }
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setText(success ? R.string.xrefreshview_header_success : R.string.xrefreshview_header_fail);
        postDelayed(hideHeader, pinnedTime);
    }

    /** Starts loading more, as a pull up does, unless loading is off, over or already running. */
    public void notifyLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.show(true);
            footer.onStateRefreshing();
        }
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    public void stopLoadMore(boolean success) {
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) {
            if (loadComplete) {
                footer.onStateComplete();
            } else {
                footer.onStateFinish(success);
            }
        }
    }

    /** True: all is loaded, the footer says so and no more is loaded until this is set false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        IFooterCallBack footer = footer();
        if (complete) {
            loadingMore = false;
            if (footer != null) {
                footer.show(true);
                footer.onStateComplete();
            }
        } else if (footer != null) {
            footer.onStateReady();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            startDrag(ev);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gesture when no child takes it, e.g. over an empty list.
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev);
                } else {
                    float next = offset + (ev.getY() - lastY) / 2;
                    lastY = ev.getY();
                    drag(dragDirection > 0 ? Math.max(0, next) : Math.min(0, next));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        View content = content();
        if (content == null || refreshing || loadingMore || Math.abs(dy) < touchSlop
                || moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            return;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && !content.canScrollVertically(1) && pullLoadEnable && recyclerViewPullUp
                && (!loadComplete || pullUpWhenLoadCompleted)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            removeCallbacks(hideHeader);
            lastY = ev.getY();
            offset = 0;
        }
    }

    private void drag(float value) {
        offset = value;
        moveContent(value);
        boolean far = Math.abs(value) >= headerHeight;
        if (dragDirection > 0) {
            header.setText(far ? R.string.xrefreshview_header_release : R.string.xrefreshview_header_pull);
            return;
        }
        IFooterCallBack footer = footer();
        if (loadComplete) {
            if (footer != null) {
                footer.show(true);
                footer.onStateComplete();
            }
        } else if (far && !releaseToLoadMore) {
            dragDirection = 0;
            moveContent(0);
            notifyLoadMore();
        } else if (footer != null) {
            footer.show(true);
            if (far) {
                footer.onReleaseToLoadMore();
            } else {
                footer.onStateReady();
            }
        }
    }

    private void release() {
        if (dragDirection == 0) {
            return;
        }
        boolean far = Math.abs(offset) >= headerHeight;
        if (dragDirection > 0 && far) {
            refresh(true);
        } else {
            moveContent(0);
            if (dragDirection < 0 && far) {
                notifyLoadMore();
            }
        }
        dragDirection = 0;
    }

    private void refresh(boolean isPullDown) {
        refreshing = true;
        removeCallbacks(hideHeader);
        moveContent(headerHeight);
        header.setText(R.string.xrefreshview_header_refreshing);
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    private void moveContent(float y) {
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private IFooterCallBack footer() {
        View content = content();
        if (content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            View footer = ((BaseRecyclerAdapter<?>) ((RecyclerView) content).getAdapter()).getCustomLoadMoreView();
            if (footer instanceof IFooterCallBack) {
                return (IFooterCallBack) footer;
            }
        }
        return null;
    }
}
