// Stands in for Umeng's update SDK (com.umeng.update), which no registry serves: its debug
// setting, kept and unused.
package com.umeng.update;

public class UpdateConfig {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
