/*
 * Binds a list of chat message wrappers to list rows. Each message gets an own-message row or
 * another-user row, chosen by comparing its sender id with the current user id. The constructor
 * parses the participant JSON strings into the two users drawn beside the rows. setMessages
 * replaces the backing list that getCount, getView and the helpers read. Each row gets a click
 * listener that calls back here to open location, image or job screens, and own rows can trigger
 * resendMessage or deleteMessage, which change that shared list and refresh the view.
 */
package com.elderix.elderix.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.chat.view.ChatUserOtherItemView;
import com.elderix.elderix.chat.view.ChatUserOwnerItemView;
import com.elderix.elderix.find.JobDetailActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.photoView.PhotoPreviewActivity;

import java.io.IOException;
import java.util.ArrayList;

public class ChatMessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so MessageSendCallback can edit the list in place.
     */
    ArrayList<JTIMMessageWrapper> messages;
    private JTUser ownerUser = null;
    private JTUser otherUser = null;
    /**
     * Gap in milliseconds: 10 × 60 × 1000 = 600000, the least distance from the previous message
     * before a row shows its time again.
     */
    private final long timeGap = 10 * 60 * 1000;// 10 分钟

    public ChatMessageAdapter(Context context,ArrayList<String> users){
        this.context = context;
        // messages is always null at this point in construction, so a fresh empty list is created
        // and getCount returns 0 until setMessages is called.
        if(messages == null){
            messages = new ArrayList<>();
        }
        loadUsers(users);
    }


    /**
     * Each string is parsed as a JTUser. The one whose id matches ApiConfig.currentUid becomes
     * ownerUser, and every other one overwrites otherUser, so with several other users the last
     * one wins. A null or empty list leaves both users unchanged.
     */
    public void loadUsers(ArrayList<String> users){
        if(users != null && users.size()>0){
            for (int i = 0;i<users.size();i++){
                JTUser user = JSON.parseObject(users.get(i),JTUser.class);
                if(user.id == ApiConfig.currentUid){
                    ownerUser = user;
                }else{
                    otherUser = user;
                }
            }
        }

    }

    /**
     * The list is held by reference, so later changes made by the caller show up here once
     * notifyDataSetChanged runs.
     */
    public void setMessages(ArrayList<JTIMMessageWrapper> messages) {
        this.messages = messages;
    }


    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type 0 is a row for the current user and type 1 is a row for anyone else; a message with no
     * sender id also counts as type 0. For example, with currentUid 42 a message from "42" gives 0
     * and one from "7" gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getMessage().getFrom()!=null?messages.get(position).getMessage().getFrom().equals(String.valueOf(ApiConfig.currentUid)) ? 0 : 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OwnerViewHolder myViewHolder = null;
        OtherViewHolder otherViewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final JTIMMessageWrapper message = messages.get(position);
        int type = getItemViewType(position);
        // A recycled convertView already holds a holder of the same type, because the list only
        // hands back views of the type returned for this position.
        if (convertView == null) {
            switch (type) {
                case 0:
                    myViewHolder = new OwnerViewHolder();
                    convertView = layoutInflater.inflate(R.layout.chat_owner_user_item_view, parent, false);
                    myViewHolder.view = (ChatUserOwnerItemView) convertView;
                    convertView.setTag(myViewHolder);
                    break;
                case 1:
                    otherViewHolder = new OtherViewHolder();
                    convertView = layoutInflater.inflate(R.layout.chat_other_user_item_view, parent, false);
                    otherViewHolder.view = (ChatUserOtherItemView) convertView;
                    convertView.setTag(otherViewHolder);
                    break;
                default:
                    break;
            }
        } else {
            if (type == 0) {
                myViewHolder = (OwnerViewHolder) convertView.getTag();
            } else {
                otherViewHolder = (OtherViewHolder) convertView.getTag();
            }
        }
        // The row's own context goes to the click handlers, and the open methods cast it to
        // Activity.
        final Context context = convertView.getContext();
        try {
            // Own rows get a handler that knows the position, so its resend and delete menu can
            // act on this entry. Other rows get a handler without a position.
            if (type == 0) {
                myViewHolder.view.bindMessage(ownerUser,message);
                myViewHolder.view.setTimeVisibility(showTime(position), position);
                ((ChatUserOwnerItemView) convertView).setBottomVisibility(isLastItem(position));
                myViewHolder.view.setActionListener(new MessageClickHandler(this, context, position));
            } else {
                otherViewHolder.view.bindMessage(otherUser,message);
                otherViewHolder.view.setTimeVisibility(showTime(position), position);
                ((ChatUserOtherItemView) convertView).setBottomVisibility(isLastItem(position));
                otherViewHolder.view.setActionListener(new OtherMessageClickHandler(this, context));
            }
        } catch (Exception e) {
            convertView = layoutInflater.inflate(R.layout.chat_owner_user_item_view, parent, false);
            ((ChatUserOwnerItemView) convertView).bindMessage(ownerUser,message);

        }
        return convertView;
    }

    /**
     * When cloneMessage can build a copy with status AVIMMessageStatusNone, the copy is sent. For
     * any other message type, or if the image copy throws, the original wrapper is resent. The
     * callback gets the position so it can move the entry to the end of the list.
     */
    public void resendMessage(JTIMMessageWrapper messageWrapper,int position) {
        JTIMMessageWrapper clonedWrapper = cloneMessage(messageWrapper);
        clonedWrapper = clonedWrapper != null ? clonedWrapper : messageWrapper;
        ImManager.sendMessage(clonedWrapper, new MessageSendCallback(this,position));
    }

    /**
     * Only image, location and job messages are rebuilt, and each copy keeps the original
     * wrapper's position. Image copies are built from the wrapper's tag, which is also copied.
     * Null is returned for other types or when that constructor throws IOException.
     */
    public JTIMMessageWrapper cloneMessage(JTIMMessageWrapper messageWrapper) {
        JTIMMessageWrapper clonedWrapper = null;
        if (messageWrapper.getMessage() instanceof AVIMImageMessage) {
            try {
                AVIMImageMessage clonedMessage = new AVIMImageMessage(messageWrapper.getTag());
                clonedWrapper = new JTIMMessageWrapper(messageWrapper.getPosition(),  Enumerate.JTIMMessageStatus.AVIMMessageStatusNone, clonedMessage);
                clonedWrapper.setTag(messageWrapper.getTag());
            } catch (IOException e) {
            }
        } else if (messageWrapper.getMessage() instanceof AVIMLocationMessage) {
            AVIMLocationMessage clonedMessage = new AVIMLocationMessage();
            clonedMessage.setLocation(((AVIMLocationMessage) messageWrapper.getMessage()).getLocation());
            clonedMessage.setText(((AVIMLocationMessage) messageWrapper.getMessage()).getText());
            clonedWrapper = new JTIMMessageWrapper(messageWrapper.getPosition(), Enumerate.JTIMMessageStatus.AVIMMessageStatusNone, clonedMessage);
        } else if (messageWrapper.getMessage() instanceof JTIMJobMessage) {
            JTIMJobMessage clonedMessage = new JTIMJobMessage();
            clonedMessage.setAttrs(((JTIMJobMessage) messageWrapper.getMessage()).getAttrs());
            clonedWrapper = new JTIMMessageWrapper(messageWrapper.getPosition(), Enumerate.JTIMMessageStatus.AVIMMessageStatusNone, clonedMessage);
        }
        return clonedWrapper;
    }

    /**
     * Removes by index from the in-memory list and deletes the wrapper from the cache, so position
     * must still point at messageWrapper when the menu choice arrives.
     */
    public void deleteMessage(int position, JTIMMessageWrapper messageWrapper) {
        messages.remove(position);
        AppCacheManager.getInstance().deleteMessage(messageWrapper);
        notifyDataSetChanged();
    }

    /**
     * The first row always shows the time, and later rows show it only when more than timeGap has
     * passed since the previous message. For example, timestamps 0 and 660000 ms differ by more
     * than 600000 and show it, while 0 and 600000 do not. Any exception while reading timestamps
     * falls back to showing the time.
     */
    private boolean showTime(int position) {
        boolean result = true;
        if (position == 0) {
        } else {
            try {
                long lastTimeStamp = messages.get(position - 1).getMessage().getTimestamp();
                long currentTimeStamp = messages.get(position).getMessage().getTimestamp();
                result = (currentTimeStamp - lastTimeStamp) > timeGap ? true : false;
            } catch (Exception e) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Decides the bottom area of the final row; with 5 messages only position 4 counts as last.
     */
    public boolean isLastItem(int position) {
        return position == messages.size() - 1;
    }

    /**
     * All three open methods cast the context to Activity, so they need an Activity-backed context
     * such as the row's own.
     */
    public void openLocation(Context context, double latitude, double longtitude) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("type", "scan");
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longtitude);
        ActivityTransitions.startActivityWithSlide((Activity) context, intent);
    }

    public void openImage(Context context, String imageUrl) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoPreviewActivity.class);
        intent.putExtra("url", imageUrl);
        ActivityTransitions.startActivityWithSlide((Activity) context, intent);
    }

    public void openJobDetail(Context context, JTJob job) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("isOnlyScan", true);
        intent.putExtra("data", job);
        ActivityTransitions.startActivityWithSlide((Activity) context, intent);
    }

    /**
     * Stored as the row's tag so a recycled row can be rebound without looking up its view again.
     */
    static class OwnerViewHolder {
        ChatUserOwnerItemView view;
    }

    static class OtherViewHolder {
        ChatUserOtherItemView view;
    }
}
