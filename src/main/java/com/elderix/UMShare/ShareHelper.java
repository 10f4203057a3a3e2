package com.elderix.UMShare;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link (title, text and thumbnail image) to WeChat chats or Moments through the WeChat
 * OpenSDK. The share URLs end with a slash so that the callers can append the id; the paths are
 * the ones staticView/DeepLinkRouter reads (/job/{id}, /user/{id}, /company/{id}).
 */
public class ShareHelper {

    public static final String APP_ID = "YOUR_WECHAT_APPID";

    public static String jobUrl = "http://www.hiring.example/job/";
    public static String peopleUrl = "http://www.hiring.example/user/";
    public static String companyUrl = "http://www.hiring.example/company/";

    /**
     * Stays null until init runs, and send drops every request while it is null, so init must run
     * before any share.
     */
    static IWXAPI api;

    public static void init(Context context) {
        // The true argument asks the SDK to check the signature of the WeChat app.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static void shareToWeixin(String title, String content, String url, String imgUrl) {
        share(title, content, url, imgUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareToWeixinCircle(String title, String content, String url, String imgUrl) {
        share(title, content, url, imgUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The thumbnail is fetched off the main thread; the message is sent once it is there, or
     * without it when the image cannot be had.
     */
    private static void share(String title, String content, String url, String imgUrl, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string tells requests apart; two shares in the same millisecond
        // get the same one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;

        // Sending happens on the worker thread after the thumbnail step, so this method returns
        // before anything is sent.
        new Thread(new ShareThumbTask(req, imgUrl)).start();
    }

    static void send(SendMessageToWX.Req req) {
        if (api != null) {
            api.sendReq(req);
        }
    }
}
