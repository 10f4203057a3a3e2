/*
 * Builds an Intent through chained calls, each returning the builder itself; setTarget binds the
 * target activity class using the context given to the constructor.
 */
package com.elderix.elderix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class IntentBuilder {

    private Intent intent;
    private Context context;

    public IntentBuilder(Context context) {
        intent = new Intent();
        this.context = context;
    }

    public IntentBuilder setTarget(Class<? extends Activity> activityClass) {
        intent.setClass(context, activityClass);
        return this;
    }

    public IntentBuilder putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Returns the builder's own Intent, so later calls on the builder still change an Intent
     * already handed out.
     */
    public Intent getIntent() {
        return  intent;
    }
}
