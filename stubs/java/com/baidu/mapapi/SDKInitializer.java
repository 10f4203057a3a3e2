// Stands in for Baidu's map SDK (com.baidu.mapapi), which no registry serves: start-up, which has
// nothing to set up here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
