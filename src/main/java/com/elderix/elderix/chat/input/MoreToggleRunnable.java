/*
 * Runs the delayed switch and reads panelState only when it fires: 4 closes the panel and sets 0,
 * while any other value, such as 1 after the keyboard hid, opens it and sets 4.
 */
package com.elderix.elderix.chat.input;

class MoreToggleRunnable implements Runnable {
    final MoreButtonClickListener owner;

    MoreToggleRunnable(MoreButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.panelState == 4) {
            owner.owner.toggleMorePanel();
            owner.owner.panelState = 0;
        } else {
            owner.owner.moreView.addItems();
            owner.owner.toggleMorePanel();
            owner.owner.panelState = 4;
        }
    }
}
