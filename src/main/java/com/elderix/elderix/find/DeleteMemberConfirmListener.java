/*
 * When the delete dialog is confirmed, asks the team view to delete the user that the long-click
 * listener was built for.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.staticView.DeleteDialog;

class DeleteMemberConfirmListener implements DeleteDialog.OnConfirmListener {
    final TeamMemberLongClickListener owner;
    DeleteMemberConfirmListener(TeamMemberLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void confirm() {
        owner.view.deleteMember(owner.user);
    }
}
