// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves; written from the
// app's calls. What XRefreshView tells the load-more footer that an adapter carries.
package com.andview.refreshview.callback;

public interface IFooterCallBack {
    /** The list is pulled up, but not yet far enough to load. */
    void onStateReady();

    /** Letting go now loads more. */
    void onReleaseToLoadMore();

    void onStateRefreshing();

    /** Loading is over; false when it failed. */
    void onStateFinish(boolean success);

    /** There is nothing more to load. */
    void onStateComplete();

    void show(boolean show);
}
