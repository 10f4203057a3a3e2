package com.elderix.elderix.config;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ChannelUtil
{
    public static String getChannelName(Context paramContext)
    {
        String channel;
        try
        {
            channel = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 128).metaData.getString("CHANNEL");
            if (channel != null) {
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
