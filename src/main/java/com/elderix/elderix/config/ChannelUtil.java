/*
 * Reads the manifest's CHANNEL meta-data. "_360" becomes "360" and "_91" becomes "91", and any
 * other value is returned unchanged. A missing value or package name gives "hiringApp".
 */
package com.elderix.elderix.config;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ChannelUtil
{
    public static String getChannelName(Context context)
    {
        String channel;
        try
        {
            channel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
            if (channel != null) {
                // Android stores a purely numeric meta-data value as a number, for which getString
                // returns null, so these channel values carry an underscore.
                if (channel.equals("_360")) {
                    return "360";
                } else if (channel.equals("_91")) {
                    channel = "91";
                }
            } else {
                channel = "hiringApp";
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            channel = "hiringApp";
        }
        return channel;
    }
}
