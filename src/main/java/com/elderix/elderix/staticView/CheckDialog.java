/*
 * Confirmation dialog whose showWithCallback inflates its layout, wires the taps and then shows
 * it. A tap on the layout root dismisses, and a tap on the title text confirms and then dismisses.
 * The caller's CheckDialogCallback hears only the confirm path; a dismissal through the root calls
 * nothing.
 */
package com.elderix.elderix.staticView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.elderix.R;

public class CheckDialog extends Dialog {

    public CheckDialog(Context context) {
        super(context, R.style.checkDialog);
    }

    public void showWithCallback(CheckDialogCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.save_image_dialog_layout, null);
        dialogView.setOnClickListener(new CheckDialogDismissListener(this));

        DinProTextView btn = (DinProTextView) dialogView.findViewById(R.id.check_dialog_title);
        btn.setOnClickListener(new CheckDialogConfirmListener(this, callback));

        addContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17.0F));
        show();
    }

    public interface CheckDialogCallback {

        /**
         * Runs before the dialog is dismissed.
         */
        void onConfirm();
    }

}
