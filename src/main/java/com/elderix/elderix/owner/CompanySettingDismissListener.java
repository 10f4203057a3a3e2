package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

/**
 * Close action for the company settings dialog. It marks the tapped row selected before
 * dismissing and reports no choice.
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
        KeyboardUtil.setSelectedChild(layout, v);
        dialog.dismiss();
    }
}
