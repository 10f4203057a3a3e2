/*
 * Builds the company settings dialog. It inflates a column of rows and shows the edit and member
 * rows to admins, or only the leave row to others. It attaches click listeners that get the rows
 * and the caller's OnSettingItemListener, then shows the layout under the title "设置".
 */
package com.elderix.elderix.owner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.elderix.R;
import com.elderix.elderix.staticView.TitledContentDialog;

public class CompanySettingDialog extends TitledContentDialog {
    /**
     * Declared order is edit, leave, member, and ordinals follow it.
     */
    public enum CompanySetting {
        edit,
        leave,
        member
    }

    public interface OnSettingItemListener {
        void onSelect(int index);
    }

    public CompanySettingDialog(Context context) {
        super(context);
    }

    public void showSettingDialog(final OnSettingItemListener onSettingItemListener, boolean isAdmin) {

        // A fresh layout is inflated on each call, so listeners and visibility never carry over
        // from an earlier showing.
        final LinearLayout settingLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.company_setting_dialog, null);
        final RelativeLayout memberView = (RelativeLayout) settingLayout.findViewById(R.id.company_setting_member_view);
        final RelativeLayout editView = (RelativeLayout) settingLayout.findViewById(R.id.company_setting_edit_view);
        final RelativeLayout leaveView = (RelativeLayout) settingLayout.findViewById(R.id.company_setting_leave_view);

        // Visibility is the only difference between admin and non-admin. Rows set to GONE take no
        // space and cannot be tapped, so each user sees only the options allowed for their role.
        if (isAdmin) {
            editView.setVisibility(View.VISIBLE);
            memberView.setVisibility(View.VISIBLE);
            leaveView.setVisibility(View.GONE);
        } else {
            editView.setVisibility(View.GONE);
            memberView.setVisibility(View.GONE);
            leaveView.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < settingLayout.getChildCount(); i++) {
            View view = settingLayout.getChildAt(i);
            if (i == settingLayout.getChildCount()) {
                view.setOnClickListener(new CompanySettingDismissListener(this, settingLayout));
            } else {
                // The action listener gets the dialog, all three rows, the caller's callback and
                // the layout, so it can tell which row was tapped.
                view.setOnClickListener(new CompanySettingActionListener(this, editView, onSettingItemListener, leaveView, memberView, settingLayout));
            }
        }
        this.showTitledContent("设置", settingLayout);
    }
}
