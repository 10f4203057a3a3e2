/*
 * Runs a Runnable on the next animation frame. Jelly Bean and later use Compat.postOnAnimation;
 * earlier versions post it with a 16 ms delay.
 */
package com.elderix.elderix.photoView;

import android.os.Build;
import android.view.View;

import uk.co.senab.photoview.Compat;

public class ViewPostUtils {
    public static void postCompat(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Compat.postOnAnimation(view, runnable);
        } else {
            // older versions: delay by about one frame
            view.postDelayed(runnable, 16);
        }
    }
}
