/*
 * Modal loading dialog that times itself out and closes on a token-failure broadcast. show()
 * registers TokenFailureReceiver and starts a one-second DelayedTask, whose LoadingTimeoutCallback
 * counts ticks in tickCount against maxCount. dismiss() cancels the timer, unregisters the
 * receiver and zeroes the count, so each show needs a matching dismiss. The back key is swallowed
 * so the user cannot back out of it.
 */
package com.elderix.elderix.staticView;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elderix.elderix.R;
import com.elderix.util.DelayedTask;

public class LoadingDialog extends Dialog {

    DelayedTask countdownTimer;
    int tickCount = 0;
    /**
     * Number of one-second ticks before timing out, so the default 8 gives about eight seconds.
     * setMaxCount changes it until resetMaxCount restores 8.
     */
    int maxCount = 8;
    private BroadcastReceiver tokenReceiver;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.loading_dialog, null);
        addContentView(dialogView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        super.show();
        if (tokenReceiver == null) {
            tokenReceiver = new TokenFailureReceiver(this);
        }
        getContext().registerReceiver(tokenReceiver, new IntentFilter("COM_ELDERIX_TOKEN_FAILURE"));
        if (countdownTimer == null) {
            countdownTimer = new DelayedTask(new LoadingTimeoutCallback(this), 0);
        }
        countdownTimer.scheduleDelayed(1000L);
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public void resetMaxCount() {
        maxCount = 8;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.invalidate();
            countdownTimer = null;
        }

        if (tokenReceiver != null) {
            // Unregistering here balances the registration in show(). The reference is cleared so
            // the next show builds a fresh receiver.
            getContext().unregisterReceiver(tokenReceiver);
            tokenReceiver = null;
        }

        tickCount = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event is consumed, and repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
