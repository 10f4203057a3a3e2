/*
 * Shows a confirmation dialog built from an inflated layout, with an optional title set beforehand
 * through setTitleText and the confirm listener handed to the click listener on the title view.
 */
package com.elderix.elderix.staticView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class DeleteDialog extends Dialog {

    private String title;

    public DeleteDialog(Context context) {
        super(context, R.style.checkDialog);
    }

    public void showConfirm(OnConfirmListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.delete_dialog_layout, null);
        view.setOnClickListener(new DismissOnClickListener(this));

        TextView titleView  = (TextView) view.findViewById(R.id.check_dialog_title);
        // Without a stored title the layout's own text stays, so setTitleText only takes effect
        // when called before showConfirm.
        if (title != null) {
            titleView.setText(title);
        }
        titleView.setOnClickListener(new DismissCallbackClickListener(this, listener));


        // The 17.0f is passed as the layout weight.
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17.0f));
        show();
    }

    public void setTitleText(String text){
       title = text;
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
