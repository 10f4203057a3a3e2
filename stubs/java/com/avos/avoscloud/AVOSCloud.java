// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: keeps the
// application context. Chat and push run in this process (see im.v2.AVIMClient and PushService),
// so no app id or key is checked.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static Context applicationContext;

    private static boolean debugLogEnabled;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDebugLogEnabled(boolean enable) {
        debugLogEnabled = enable;
    }
}
