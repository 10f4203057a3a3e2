/*
 * Handles taps on rows sent by other users. Location, image and job content open the same screens
 * as on own rows, through the adapter. A resend tap does nothing. Unlike MessageClickHandler, it
 * holds no position, since no resend or delete menu is offered here.
 */
package com.elderix.elderix.chat.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTJob;
import com.elderix.elderix.chat.view.ChatItemView;

class OtherMessageClickHandler implements ChatItemView.ChatItemActionListener {
    final ChatMessageAdapter adapter;
    final Context context;

    OtherMessageClickHandler(ChatMessageAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onResendClick(JTIMMessageWrapper messageWrapper) {

    }

    @Override
    public void onLocationClick(JTIMMessageWrapper messageWrapper) {
        AVIMLocationMessage locationMessage = (AVIMLocationMessage) messageWrapper.getMessage();
        adapter.openLocation(context, locationMessage.getLocation().getLatitude(), locationMessage.getLocation().getLongitude());
    }

    @Override
    public void onImageClick(JTIMMessageWrapper messageWrapper) {
        AVIMImageMessage imageMessage = (AVIMImageMessage) messageWrapper.getMessage();
        // As on own rows, the tag is used as the image URL when the message has no file URL.
        String imageUrl = imageMessage.getFileUrl()==null?messageWrapper.getTag():imageMessage.getFileUrl();
        adapter.openImage(context, imageUrl);
    }

    @Override
    public void onJobClick(JTIMMessageWrapper messageWrapper) {
        JTIMJobMessage jobMessage = (JTIMJobMessage) messageWrapper.getMessage();
        // The same round trip through JSON text turns the attribute map into a JTJob for the
        // detail screen.
        JTJob job = JSON.parseObject(JSONObject.toJSONString(jobMessage.getAttrs()), JTJob.class);
        adapter.openJobDetail(context, job);
    }
}
