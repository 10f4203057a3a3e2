/*
 * Looks up child views of one item view by id and caches each result in a SparseArray, so repeated
 * lookups for the same id skip findViewById.
 */
package com.elderix.elderix.chat.swipe.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolderHelper {

    private SparseArray<View> viewCache;
    View itemView;

    ViewHolderHelper(View itemView) {
        viewCache = new SparseArray<View>();
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        // An id whose lookup found nothing is stored as null, so it is searched again on the next
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // caller uses the result.
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public void setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
    }
}
