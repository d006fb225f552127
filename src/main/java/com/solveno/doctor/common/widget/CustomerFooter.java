/*
 * Turns the XRefreshView footer callbacks into a spinner and a state text. Only onStateRefreshing
 * shows the spinner, and every state replaces the text.
 */
package com.solveno.doctor.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.solveno.doctor.R;

/**
 * The load-more footer that the list screens hand to their XRefreshView adapter: a spinner and a
 * text that follow the loading state. It stays hidden until the list is pulled up; a tap on it
 * loads more, like a pull up, through the XRefreshView around the given RecyclerView.
 */
public class CustomerFooter extends LinearLayout implements IFooterCallBack {
    private final View content;
    private final ProgressBar progressBar;
    private final TextView stateText;
    private RecyclerView recyclerView;

    public CustomerFooter(Context context) {
        super(context);
        // Uses RecyclerView layout params at full width, because the footer sits inside the
        // RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.customer_footer, this);
        content = findViewById(R.id.customer_footer_content);
        progressBar = (ProgressBar) findViewById(R.id.customer_footer_progress_bar);
        stateText = (TextView) findViewById(R.id.customer_footer_text_view);
        // A tap asks the XRefreshView that is the RecyclerView's direct parent to load more. Until
        // setRecyclerView is called, or when the parent is something else, a tap does nothing.
        setOnClickListener(v -> {
            if (recyclerView != null && recyclerView.getParent() instanceof XRefreshView) {
                ((XRefreshView) recyclerView.getParent()).notifyLoadMore();
            }
        });
        // show(false) hides only the inner content; the footer view itself stays in the list and
        // keeps its click listener.
        show(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onStateReady() {
        showState(false, R.string.customer_footer_ready);
    }

    @Override
    public void onReleaseToLoadMore() {
        showState(false, R.string.customer_footer_release);
    }

    @Override
    public void onStateRefreshing() {
        showState(true, R.string.customer_footer_loading);
    }

    @Override
    public void onStateFinish(boolean success) {
        showState(false, success ? R.string.customer_footer_finish : R.string.customer_footer_fail);
    }

    @Override
    public void onStateComplete() {
        showState(false, R.string.customer_footer_complete);
    }

    @Override
    public void show(boolean show) {
        // GONE instead of INVISIBLE, so the hidden content takes up no height.
        content.setVisibility(show ? VISIBLE : GONE);
    }

    private void showState(boolean loading, int textId) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        stateText.setText(textId);
    }
}
