/*
 * Decides whether a pull-down gesture may start a refresh and, once one starts, forwards that to
 * the holder's refresh callback. A ChatConversationAdapter with load-more disabled blocks pulling
 * entirely. Any other case falls back to the library's default scroll check on the holder's
 * recycler view.
 */
package com.elderix.elderix.chat.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elderix.elderix.chat.adapter.ChatConversationAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final RecyclerView.Adapter adapter;
    final ChatRefreshHolder holder;

    PullRefreshHandler(ChatRefreshHolder holder, RecyclerView.Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Adapter types other than ChatConversationAdapter skip this gate and go straight to the
        // scroll-position check.
        if(adapter instanceof ChatConversationAdapter && ((ChatConversationAdapter)adapter).isLoadMoreEnabled() == false){
            return false;
        }
        else{
            // Tests the holder's recycler view rather than the content view the frame passes in.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.holder.recyclerView, header);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frameLayout) {
        // With no callback set, starting a refresh triggers nothing beyond the frame's own header
        // animation.
        if (this.holder.refreshCallback != null) {
            this.holder.refreshCallback.onRefresh();
        }
    }
}
