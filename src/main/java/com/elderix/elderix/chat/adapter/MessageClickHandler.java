/*
 * Handles taps on the current user's own chat rows. A resend tap opens a two-option menu tied to
 * the row's position. Taps on location, image or job content open the matching screen through the
 * adapter. The position is fixed when getView creates the handler, and MessageMenuListener reads
 * it along with the adapter.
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
import com.elderix.elderix.staticView.OptionListDialog;

class MessageClickHandler implements ChatItemView.ChatItemActionListener {
    final ChatMessageAdapter adapter;
    final Context context;
    final int position;
    MessageClickHandler(ChatMessageAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onResendClick(final JTIMMessageWrapper messageWrapper) {
        OptionListDialog optionDialog = new OptionListDialog(context);
       // Index 0 of this array leads to resend and index 1 to delete in MessageMenuListener, so
       // the order must stay in step with that switch.
       String[] arr = {"重发", "删除"};
        optionDialog.showOptions("消息", arr ,new MessageMenuListener(this, messageWrapper));
    }

    @Override
    public void onLocationClick(JTIMMessageWrapper messageWrapper) {
        AVIMLocationMessage locationMessage = (AVIMLocationMessage) messageWrapper.getMessage();
        adapter.openLocation(context, locationMessage.getLocation().getLatitude(), locationMessage.getLocation().getLongitude());
    }

    @Override
    public void onImageClick(JTIMMessageWrapper messageWrapper) {
        AVIMImageMessage imageMessage = (AVIMImageMessage) messageWrapper.getMessage();
        // Uses the wrapper's tag when the message has no file URL; the adapter's image clone is
        // also built from that tag.
        String imageUrl = imageMessage.getFileUrl()==null?messageWrapper.getTag():imageMessage.getFileUrl();
        adapter.openImage(context, imageUrl);
    }

    @Override
    public void onJobClick(JTIMMessageWrapper messageWrapper) {
        JTIMJobMessage jobMessage = (JTIMJobMessage) messageWrapper.getMessage();
        // The attribute map is written to JSON text and parsed back into a JTJob, so the detail
        // screen receives a typed object.
        JTJob job = JSON.parseObject(JSONObject.toJSONString(jobMessage.getAttrs()), JTJob.class);
        adapter.openJobDetail(context, job);
    }
}
