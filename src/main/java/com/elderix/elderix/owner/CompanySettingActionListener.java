/*
 * Turns a tap on one of three rows of the company settings dialog into a CompanySetting choice and
 * reports it to the listener as the enum's ordinal. It then marks the tapped row selected in the
 * container and closes the dialog.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.util.KeyboardUtil;

class CompanySettingActionListener implements View.OnClickListener {
    final CompanySettingDialog dialog;
    final RelativeLayout editItem;
    final CompanySettingDialog.OnSettingItemListener listener;
    final LinearLayout container;
    final RelativeLayout leaveItem;
    final RelativeLayout memberItem;

    CompanySettingActionListener(CompanySettingDialog dialog, RelativeLayout editItem, CompanySettingDialog.OnSettingItemListener listener, RelativeLayout leaveItem, RelativeLayout memberItem, LinearLayout container) {
        this.dialog = dialog;
        this.editItem = editItem;
        this.listener = listener;
        this.leaveItem = leaveItem;
        this.memberItem = memberItem;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by reference. A view that is none of the three reports nothing, but it
        // still gets selected and still dismisses the dialog.
        if (v == this.editItem)
            this.listener.onSelect(CompanySettingDialog.CompanySetting.edit.ordinal());
        else if (v == this.leaveItem)
            this.listener.onSelect(CompanySettingDialog.CompanySetting.leave.ordinal());
        else if (v == this.memberItem)
            this.listener.onSelect(CompanySettingDialog.CompanySetting.member.ordinal());
        // Selection and dismissal run after onSelect, so the listener runs while the dialog is
        // still open.
        KeyboardUtil.setSelectedChild(this.container, v);
        dialog.dismiss();
    }
}
