/*
 * Handles the Find help dialog. Confirming opens the filter screen in people mode or the job
 * purpose screen in job mode, chosen from the fragment's isShowingUsers. Dismissing rereads
 * isCardViewHelp from preferences, so hasSeenHelp stays false, and the dialog can be offered
 * again, until that flag has been stored as true.
 */
package com.elderix.elderix.mainView;

import android.content.Intent;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.find.FilterActivity;
import com.elderix.elderix.find.dialog.HelpDialog;
import com.elderix.elderix.owner.JobPurposeActivity;

class FindDialogCallback implements HelpDialog.HelpDialogListener {
    final FindFragment fragment;
    FindDialogCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {
        Intent i = new Intent();
        if (fragment.isShowingUsers) {
            i.setClass(fragment.getActivity(), FilterActivity.class);
        } else {
            i.setClass(fragment.getActivity(), JobPurposeActivity.class);
        }

        ActivityTransitions.startActivityWithSlide(fragment.getActivity(), i);
    }

    @Override
    public void onDismiss() {
        fragment.hasSeenHelp = SharedPrefsHelper.getPreferences(fragment.getActivity()).getBoolean("isCardViewHelp", false);
    }
}
