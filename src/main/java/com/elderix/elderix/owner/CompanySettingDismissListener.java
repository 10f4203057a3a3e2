package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

/**
 * Close action for the company settings dialog. It hides the keyboard before dismissing and
 * reports no choice.
 */
class CompanySettingDismissListener implements View.OnClickListener {
    final CompanySettingDialog dialog;
    final LinearLayout layout;

    CompanySettingDismissListener(CompanySettingDialog dialog, LinearLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(layout, v);
        dialog.dismiss();
    }
}
