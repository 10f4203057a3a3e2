/*
 * Runnable that clears the pressed state of MaterialRippleLayout's child view when run.
 */
package com.elderix.elderix.staticView;

class RippleResetRunnable implements Runnable {
    final MaterialRippleLayout layout;

    RippleResetRunnable(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {

        layout.childView.setPressed(false);
    }
}
