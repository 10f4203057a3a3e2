/*
 * Turns a push broadcast into a system notification. For the app's push action it parses the JSON
 * in the "com.avos.avoscloud.Data" extra, logs every key and value, and posts a notification
 * titled with the app name that shows "content" as text and "title" as ticker. Tapping the
 * notification opens MainActivity.
 */
package com.elderix.elderix.leanCloudPush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avos.avoscloud.AVOSCloud;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.util.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LeanCloudPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("%s", "Get Broadcat");

        try {
            String action = intent.getAction();
            // Other actions, and intents with no action, are ignored.
            if (action != null && action.equals("com.elderix.elderix.LEANCLOUD_PUSH")) {
                String dataString = intent.getExtras().getString("com.avos.avoscloud.Data");
                // Malformed JSON throws a JSONException, which is caught below, so no notification
                // is posted for it.
                JSONObject jsonObject = new JSONObject(dataString);
                String title = jsonObject.optString("title");
                String content = jsonObject.optString("content");
                Iterator itKey = jsonObject.keys();



                while (itKey.hasNext()) {
                    String key = (String) itKey.next();
                    Logger.log("... %s => %s ", key, jsonObject.getString(key));
                }

                Intent mainIntent = new Intent(AVOSCloud.applicationContext, MainActivity.class);
                // FLAG_UPDATE_CURRENT reuses one PendingIntent for request code 0 and replaces its
                // extras each time.
                PendingIntent mainPending = PendingIntent.getActivity(AVOSCloud.applicationContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(AVOSCloud.applicationContext).
                        setSmallIcon(R.mipmap.ic_launcher).
                        setContentTitle(AVOSCloud.applicationContext.getResources().getString(R.string.app_name)).
                        setContentText(content).setTicker(title);

                builder.setContentIntent(mainPending);
                // Tapping the notification also removes it.
                builder.setAutoCancel(true);

                NotificationManager manager = (NotificationManager) AVOSCloud.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 10086 makes each new push replace the previous notification instead
                // of adding another one.
                manager.notify(10086, builder.build());
            }
        } catch (JSONException e) {
            Logger.log("JSONException: %s", e.getMessage());
        }
    }

}
