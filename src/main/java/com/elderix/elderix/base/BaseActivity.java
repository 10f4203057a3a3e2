/*
 * Base class for the app's screens. It registers each instance with the default EventBus in
 * onCreate and unregisters it in onDestroy. It reports page start and end to AnalyticsTracker when
 * subclasses call onActivityEnter and onActivityExit, and sends back presses and navigation
 * through ActivityTransitions' slide animations. context and activity stay null until
 * super.onCreate runs.
 */
package com.elderix.elderix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.mainView.ActivityTransitions;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity {

    protected Activity activity;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        EventBus.getDefault().register(this);
    }

    protected void onActivityEnter(Activity activity) {
        AnalyticsTracker.onPageStart(activity.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    protected void onActivityExit(Activity activity) {
        AnalyticsTracker.onPageEnd(activity.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here: it finishes with a slide and consumes the
        // key. Repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return  (T) activity.findViewById(id);
    }

    public <T extends View> T findViewIn(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * greenrobot EventBus 2 rejects registering a class with no onEvent method, so this empty
     * handler lets every subclass register.
     */
    public void onEvent(Marker event) { }

    public void navigate(Intent intent) {
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }

    public void navigateHome() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
