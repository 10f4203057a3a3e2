/*
 * Wraps a dynamically registered BroadcastReceiver for one action. registerListener stores the
 * listener and registers a BroadcastHelperReceiver on the context, which calls the listener on
 * each matching broadcast, and unregisterListener undoes both. sendBroadcast sends a bare intent
 * carrying only the action string.
 */
package com.elderix.elderix.mainView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastHelper {

    public interface BroadcastListener {
        void onBroadcastReceived();
    }

    private Context context = null;
    private BroadcastReceiver receiver = null;
    /**
     * Package-private so BroadcastHelperReceiver can read it at delivery time.
     */
    BroadcastListener listener = null;

    public BroadcastHelper(Context con) {
        this.context = con;
    }

    public void registerListener(String action, BroadcastListener listener) {
        this.listener = listener;
        this.receiver = new BroadcastHelperReceiver(this);
        if (context != null) {
            IntentFilter filter = new IntentFilter(action);
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterListener() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // With context cleared, a later registerListener on this helper stores the listener but
        // registers no receiver.
        context = null;
        receiver = null;
        listener = null;
    }

    public static void sendBroadcast(Context con, String action) {
        Intent intent = new Intent(action);
        con.sendBroadcast(intent);
    }
}
