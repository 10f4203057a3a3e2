/*
 * Wraps activity starts and finishes so each one plays the app's slide animations and updates the
 * shared ActivityStack singleton. Starts pass the calling activity to addActivity, and finishes
 * pass the finishing activity to removeActivity. ResultConstant values travel as request and
 * result codes through their enum ordinal, so reordering that enum changes the numbers the other
 * side compares.
 */
package com.elderix.elderix.mainView;

import android.app.Activity;
import android.content.Intent;

import com.elderix.elderix.ActivityStack;
import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ResultConstant;

public class ActivityTransitions {

    public static void startActivityWithSlide(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Called right after startActivity so it applies to this transition: the enter animation
        // plays on the incoming screen and the null resource on the outgoing one.
        activity.overridePendingTransition(R.anim.activity_animation_enter, R.anim.activity_animation_null);

        // The stack records the caller here, not the activity being started.
        ActivityStack.getInstance().addActivity(activity);
    }

    public static void startActivityForResultWithSlide(Activity activity, Intent intent, ResultConstant requestCode) {
        activity.startActivityForResult(intent, requestCode.ordinal());
        activity.overridePendingTransition(R.anim.activity_animation_enter, R.anim.activity_animation_null);

        ActivityStack.getInstance().addActivity(activity);
    }

    public static void finishActivityWithSlide(Activity activity) {
        activity.finish();
        // Closing uses the reverse pair, so the screen that leaves plays the exit animation.
        activity.overridePendingTransition(R.anim.activity_animation_null, R.anim.activity_animation_exit);

        ActivityStack.getInstance().removeActivity(activity);
    }

    public static void finishActivityWithResult(Activity activity, ResultConstant resultCode, Intent intent) {
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(resultCode.ordinal(), intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_animation_null, R.anim.activity_animation_exit);

        ActivityStack.getInstance().removeActivity(activity);
    }
}
