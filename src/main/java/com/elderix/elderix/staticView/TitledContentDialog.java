/*
 * Shows a dialog whose title and body are supplied on each call: the caller's view goes into the
 * layout's content frame, and a click on the layout's root view dismisses the dialog.
 */
package com.elderix.elderix.staticView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class TitledContentDialog extends Dialog {

    public TitledContentDialog(Context context) {
        super(context, R.style.checkDialog);
    }

    public void showTitledContent(String title, View contentView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.check_dialog_layout, null);
        view.setOnClickListener(new DismissClickListener(this));
        TextView titleView = (TextView) view.findViewById(R.id.check_dialog_title);
        titleView.setText(title);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.check_dialog_content_parent);
        // The content view must not already have a parent, or addView throws, so pass a new or
        // detached view.
        frameLayout.addView(contentView);
        // The 17.0f is passed as the layout weight.
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17.0f));
        show();
    }
}
