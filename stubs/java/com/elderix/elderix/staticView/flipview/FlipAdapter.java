// Stands in for the welcome screen's page adapter that came with its flip view library, which no
// registry serves. The welcome screen hides the flip view at once; this gives it one blank page.
package com.elderix.elderix.staticView.flipview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class FlipAdapter extends BaseAdapter {

    private final Context context;

    public FlipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
