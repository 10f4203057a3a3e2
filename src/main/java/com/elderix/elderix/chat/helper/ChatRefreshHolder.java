/*
 * Wires a conversation list screen: a RecyclerView inside a pull-to-refresh frame, a progress bar
 * shown until content is ready, and swipe gestures on items. bindView must run first because it
 * looks up the three views every other method uses, then builds the refresh header and the swipe
 * helper. PullRefreshHandler reads recyclerView and refreshCallback straight from this object, so
 * a callback set later through setRefreshCallback is still seen on the next pull. Callers end each
 * refresh with refreshComplete and reveal the list with showContent.
 */
package com.elderix.elderix.chat.helper;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ProgressBar;

import com.elderix.elderix.R;
import com.elderix.elderix.chat.adapter.ChatConversationAdapter;
import com.elderix.elderix.chat.swipe.callback.SwipeItemTouchCallback;
import com.elderix.elderix.chat.animation.SlideItemAnimator;
import com.elderix.util.KeyboardUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class ChatRefreshHolder {
    private ProgressBar progressBar;
    private PtrFrameLayout refreshLayout;
    private Context context;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Package-private so PullRefreshHandler can read both fields directly through its holder
     * reference.
     */
    RecyclerView recyclerView;
    RefreshCallback refreshCallback;

    public ChatRefreshHolder(Context context){
        this.context = context;
    }

    /**
     * The cast is unchecked: the caller's assignment target decides T, so a wrong id or view type
     * fails with ClassCastException at the call site, not inside this method.
     */
    public <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Starts with the list hidden and the progress bar visible; showContent reverses both once
     * data has arrived.
     */
    public void bindView(View rootView, RecyclerView.Adapter adapter) {
        recyclerView = findView(rootView, R.id.recycler_view);
        progressBar = findView(rootView, R.id.progressbar_view);
        refreshLayout = findView(rootView, R.id.recycler_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager (context));
        recyclerView.setItemAnimator(new SlideItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        initHeader(adapter);
        attachSwipe(adapter);
    }

    public void attachSwipe(RecyclerView.Adapter adapter){
        // Casts to ChatConversationAdapter, so binding any other adapter type throws
        // ClassCastException here, since bindView always calls this.
        SwipeItemTouchCallback callback = new SwipeItemTouchCallback((ChatConversationAdapter)adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void initHeader(RecyclerView.Adapter adapter){
        MaterialHeader header = new MaterialHeader(context);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, KeyboardUtil.dpToPx(context, 20.0F), 0, KeyboardUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(refreshLayout);
        header.setBackgroundColor(Color.TRANSPARENT);
        // Keeps the loading indicator up for at least 1000 ms, then takes 1500 ms to close the
        // header.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The handler receives this holder rather than copies of its fields, which is why the
        // callback can be attached after binding.
        refreshLayout.setPtrHandler(new PullRefreshHandler(this, adapter));
    }

    public void refreshComplete(){
        // Closes the refresh header, so it belongs at the end of each onRefresh round.
        refreshLayout.refreshComplete();
    }

    public void showContent(){
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void setRefreshCallback(RefreshCallback callback){
        this.refreshCallback = callback;
    }

    public interface RefreshCallback
    {
        public void onRefresh();
    }
}
