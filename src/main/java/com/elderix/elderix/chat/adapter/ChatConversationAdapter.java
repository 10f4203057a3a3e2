/*
 * Feeds a RecyclerView that lists chat conversations below a fixed notification header, with a
 * load-more footer row when footerView is set, and reacts to swipe and drag gestures on those
 * rows. The header takes adapter position 0, so each lookup into conversations subtracts 1 and
 * each row-change notice adds 1 to a list index. The header shows the InterestInfo count and opens
 * the notification screen through NotificationClickListener, while each row opens its chat through
 * ConversationClickListener. Swiping a row away removes it, deletes its cached messages,
 * broadcasts a clear intent and posts a ConversationRemovedEvent. Starting a drag turns load-more
 * off until a swipe or drag ends.
 */
package com.elderix.elderix.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.DinPro.DinProTextView;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.ConversationParcel;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.event.ConversationRemovedEvent;
import com.elderix.elderix.chat.swipe.callback.SwipeDragListener;
import com.elderix.elderix.chat.swipe.holder.SwipeViewHolder;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatConversationAdapter extends RecyclerView.Adapter implements SwipeDragListener {

    /**
     * Only its presence matters in this class: when non-null, one extra row of view type 2 is
     * counted at the end.
     */
    private View footerView;
    Context context;
    NotificationListener listener;
    List<ConversationParcel> conversations;
    /**
     * When null, the header shows the no-notification text and hides the count badge.
     */
    InterestInfo interestInfo;

    /**
     * Set to false when a drag starts and back to true when a swipe or drag ends; callers read it
     * through isLoadMoreEnabled.
     */
    boolean loadMoreEnabled = true;

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header at position 0, type 2 is the footer at the last position when a
        // footer exists, and type 1 is a conversation row. With 3 conversations and a footer the
        // count is 5: 0 is the header, 1 to 3 are rows, and 4 is the footer.
        if (position == 0) {
            return 0;
        } else return position == this.getItemCount() - 1 && footerView != null ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds a SwipeViewHolder for each of the
        // three view types.
        bindItem((SwipeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list counts as zero rows, so the header row is still present.
        if (conversations != null) {
            count = conversations.size();
        }
        // NotificationCard
        count += 1;
        // Footer
        if (footerView != null) {
            count += 1;
        }
        return count;
    }


    public ChatConversationAdapter(Context context, List<ConversationParcel> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    public static class InterestInfo {
        public int count;
    }

    public void clearConversations() {
        // N is read once before removing, so removing index 0 N times empties the list.
        int N = conversations.size();
        if (N > 0) {
            for (int i = 0; i < N; ++i) {
                conversations.remove(0);
            }
            // The removed rows start at adapter position 1, after the header row.
            notifyItemRangeRemoved(1, N);
        }
    }

    public void addConversations(List<ConversationParcel> conversationList) {
        // Appends after the existing items and redraws all rows.
        conversations.addAll(conversationList);
        notifyDataSetChanged();
    }

    /**
     * Takes a list index; the removal notice gets the adapter position, one more because of the
     * header.
     */
    public void removeConversation(int position) {
        conversations.remove(position);
        notifyItemRemoved(position + 1);
    }

    /**
     * Does not change the list; it deletes the cached conversation by id and then broadcasts
     * COM_ELDERIX_CHAT_MESSAGE_CLEAR with no extras, so receivers are not told which conversation
     * was cleared.
     */
    public void removeConversationMessages(String conversationId) {
        AppCacheManager.getInstance().deleteConversation(conversationId);
        Intent intent = new Intent("COM_ELDERIX_CHAT_MESSAGE_CLEAR");
        context.sendBroadcast(intent);
    }

    /**
     * A full redraw is needed because the header's texts and badge depend on this value.
     */
    public void setInterestInfo(InterestInfo interestInfo) {
        this.interestInfo = interestInfo;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout that matches the view type; any other type leaves the holder null.
     */
    public SwipeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SwipeViewHolder holder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_conversation, parent, false);
            holder = new SwipeViewHolder(itemView);
        } else if (viewType == 0) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_conversation, parent, false);
            holder = new SwipeViewHolder(header);
        } else if (viewType == 2) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_loadmore, parent, false);
            holder = new SwipeViewHolder(footer);
        }
        return holder;
    }

    public void bindItem(SwipeViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Rows go to bindConversationItem, which maps the adapter position back to a list index.
        if (type == 1) {
            bindConversationItem(holder, position);
        } else if (type == 0) {
            bindHeader(holder, position);
        } else if (type == 2) {
            bindHeader(holder, position);
        }
    }

    public void bindHeader(SwipeViewHolder holder, int position) {
        holder.setOnClickListener(R.id.chat_notification_layout, new NotificationClickListener(this));
        // With interestInfo set, the count text is shown even when it is zero, but the badge below
        // is visible only for a positive count.
        if (interestInfo != null) {
            holder.setText(R.id.chat_notify_num_interest, String.valueOf(interestInfo.count));
            holder.setText(R.id.chat_notify_text_interest, " 个人对你感兴趣");
        } else {
            holder.setText(R.id.chat_notify_num_interest, "");
            holder.setText(R.id.chat_notify_text_interest, "暂无新通知");
        }

        if (interestInfo != null && interestInfo.count > 0) {
            holder.getView(R.id.chat_notification_count_view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.chat_notification_count_view).setVisibility(View.GONE);
        }


        // The divider under the header shows only when at least one conversation follows it.
        if (conversations != null && conversations.size() > 0) {
            holder.getView(R.id.conversation_item_title_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.conversation_item_title_bottom).setVisibility(View.GONE);
        }
    }

    public void bindConversationItem(SwipeViewHolder holder, int position) {
        // position - 1 converts the adapter position to the list index because of the header row.
        ConversationParcel conversation = conversations.get(position - 1);
        AVIMMessage message = null;

        final ArrayList memberIds = conversation.members;
        // Each member is stored as a JSON string of a JTUser. Every member whose id differs from
        // the current user's writes the name and photo, so in a conversation with several others
        // the last one wins. A currentUid below 0 skips naming entirely.
        if (ApiConfig.currentUid > -1 && memberIds != null && memberIds.size() > 0) {
            for (int i = 0; i < memberIds.size(); i++) {
                String userStr = (String) memberIds.get(i);
                JTUser user = JSON.parseObject(userStr, JTUser.class);
                if (user.id != ApiConfig.currentUid) {
                    holder.setText(R.id.conversation_item_name, user.name);
                    ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.conversation_item_photo), user.photo_url, R.mipmap.default_people_icon);
                }
            }
        }

        message = conversation.getMessage();

        if (message != null) {
            holder.setText(R.id.conversation_item_lastMessage, getMessageSummary(message));

            long timestamp;
            // Divides the message's millisecond timestamp down to seconds before formatting; for
            // example, 1500000000000 becomes 1500000000.
            timestamp = message.getTimestamp() /1000;

            holder.setText(R.id.conversation_item_time, new TimeFormatter().formatRelativeDate(context, timestamp));
        }

        // Reads the unread count for this conversation and the current user from the cache on
        // every bind.
        int unreadCount = AppCacheManager.getInstance().getUnreadCount(conversation.conversationId, ApiConfig.currentUid);
        if (unreadCount > 0) {
            holder.getView(R.id.conversation_item_unread).setVisibility(View.VISIBLE);
            holder.setText(R.id.conversation_item_unread, String.valueOf(unreadCount));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row does
            // not shift when the count reaches zero.
            holder.getView(R.id.conversation_item_unread).setVisibility(View.INVISIBLE);
        }

        ((DinProTextView) holder.getView(R.id.conversation_item_time)).setTypeFace(DinProTextView.DinProTypeFace.Light);

        // The last conversation sits at adapter position conversations.size(), so its bottom line
        // is hidden; with 4 conversations, position 4 has no line.
        holder.getView(R.id.bottom_line).setVisibility(position == conversations.size() ? View.GONE : View.VISIBLE);
        // A new listener is attached on each bind and captures this row's adapter position.
        holder.getItemView().setOnClickListener(new ConversationClickListener(this, position));

        // Reset the item view when it is rebound
        ViewCompat.setTranslationZ(holder.itemView, 0);
    }

    /**
     * Starts from the raw content and, for typed messages, replaces it with the text body or a
     * bracketed placeholder for each type. The unsupported type is split further by the app's job
     * and card message classes. Any other reserved type gets a generic new-message text.
     */
    public String getMessageSummary(AVIMMessage message) {
        String str = message.getContent();
        if (message instanceof AVIMTypedMessage) {
            AVIMReservedMessageType messageType = AVIMReservedMessageType.getAVIMReservedMessageType(((AVIMTypedMessage) message).getMessageType());
            switch (messageType) {
                case TextMessageType:
                    str = ((AVIMTextMessage) message).getText();
                    break;
                case ImageMessageType:
                    str = "[图片]";
                    break;
                case AudioMessageType:
                    str = "[语音]";
                    break;
                case LocationMessageType:
                    str = "[位置]";
                    break;
                case UnsupportedMessageType:
                    if (message instanceof JTIMJobMessage) {
                        str = "[职位]";
                    } else if (message instanceof JTIMCardMessage) {
                        str = "[名片]";
                    } else {
                        str = "[当前版本暂不支持查看此消息]";
                    }
                    break;
                default:
                    str = "您有一条新消息";
                    break;
            }
        }
        return str;
    }

    @Override
    public void onSwiped(int position) {
        // The id is read before the item is removed, because afterwards the index points at
        // another item.
        String conversationId = conversations.get(position - 1).getConversationId();
        removeConversation(position - 1);
        removeConversationMessages(conversationId);
        // The event carries the adapter position, not the list index that was removed.
        EventBus.getDefault().post(new ConversationRemovedEvent().setValue(position));

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.e("onItemMove", "fromePos: " + fromPosition + "  toPos: " + toPosition);
        // Both positions are adapter positions, so 1 is subtracted for the list swap, while the
        // move notice uses them unchanged.
        Collections.swap(conversations, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onEndSwipe() {
        loadMoreEnabled = true;
    }

    @Override
    public void onEndDrag() {
        loadMoreEnabled = true;
    }

    @Override
    public void onStartDrag() {
        loadMoreEnabled = false;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Called by NotificationClickListener when the header is tapped, before the notification
     * screen opens.
     */
    public interface NotificationListener {
        void onNotificationClick();
    }
}
