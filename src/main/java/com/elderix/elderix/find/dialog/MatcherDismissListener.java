/*
 * Closes the match dialog when its talk-later text is tapped, without opening a chat.
 */
package com.elderix.elderix.find.dialog;

import android.view.View;

class MatcherDismissListener implements View.OnClickListener {
    final MatcherDialog matcherDialog;

    MatcherDismissListener(MatcherDialog matcherDialog) {
        this.matcherDialog = matcherDialog;
    }

    @Override
    public void onClick(View v) {
        matcherDialog.dismiss();
    }
}
