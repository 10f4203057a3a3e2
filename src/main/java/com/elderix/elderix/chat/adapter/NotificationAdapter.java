/*
 * Shows one row per notification, each with the sender's name and photo, a description built from
 * the subject type, and a relative time. The first unreadCount rows get a highlight background.
 * Tapping a row opens the sender's profile through NotificationSenderClickListener, which reads
 * this adapter's package-visible context and list.
 */
package com.elderix.elderix.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.entity.JTNotification;
import com.elderix.entity.JTSubject;
import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    /**
     * Package-visible so NotificationSenderClickListener can look up the sender of the tapped row.
     */
    ArrayList<JTNotification> notifications;
    /**
     * Number of leading rows drawn with the highlight color.
     */
    private int unreadCount;

    public NotificationAdapter(Context context) {
        this.context = context;
        // notifications is always null here, so every adapter starts with an empty list until
        // setNotifications is called.
        if(notifications == null){
            notifications = new ArrayList<>();
        }
    }


    public void setNotifications(ArrayList<JTNotification> notifications) {
        this.notifications = notifications;
    }


    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView argument is ignored and a new row and holder are built on every call.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_view_notification, parent, false);
        NotificationViewHolder holder = new NotificationViewHolder(convertView);
        convertView.setTag(holder);
        holder.bind(notifications.get(position));
        convertView.findViewById(R.id.ripple_layout).setOnClickListener(new NotificationSenderClickListener(this, position));
        // The separator line is hidden only on the last row.
        holder.bottomLine.setVisibility((position == notifications.size()-1) ? View.GONE : View.VISIBLE);
        // Rows at indexes below unreadCount are highlighted. With unreadCount 3, rows 0, 1 and 2
        // get item_half_color and the rest get white. A count of zero or less highlights no rows.
        if(position <= unreadCount-1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.item_half_color));
        }else{
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public class NotificationViewHolder {
        public RelativeLayout itemView;
        public TextView timeView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView nameView;
        public TextView descView;
        public ImageView image;
        public View arrowView;
        public View bottomLine;

        public NotificationViewHolder(View root) {
            itemView = (RelativeLayout) root.findViewById(R.id.itemView);
            bottomLine = root.findViewById(R.id.bottom_line);
            image = (ImageView) root.findViewById(R.id.show_image_and_text_item_view_image);
            titleView = (TextView) root.findViewById(R.id.show_image_and_text_item_view_title);//titleView
            subtitleView = (TextView) root.findViewById(R.id.show_image_and_text_item_view_content);//subtitleView
            // nameView and descView look up the same ids as titleView and subtitleView, so they
            // refer to the same views.
            nameView = (TextView) root.findViewById(R.id.show_image_and_text_item_view_title);
            descView = (TextView) root.findViewById(R.id.show_image_and_text_item_view_content);
            arrowView = root.findViewById(R.id.show_image_and_text_item_view_arrow);
            timeView = (TextView) root.findViewById(R.id.item_view_notification_time);
        }

        public void bind(JTNotification notification) {
            String desc = "";
            JTSubject subject = notification.subject;
            // A "job" subject puts the job name in the text, and a "user" subject gives a fixed
            // profile text. Any other type leaves desc empty, so descView is not set.
            if(subject.type.equals("job")) {
                desc = String.format("对您发布的职位'%s'感兴趣", subject.name);
            }else if(subject.type.equals("user")){
                desc = String.format("%s%s", "对您的个人资料",  "感兴趣");
            }
            arrowView.setVisibility(View.GONE);
            String name = notification.from_user.name;
            String imageUrl = notification.from_user.photo_url;

            // Null or empty names and descriptions are skipped, leaving the view's existing text.
            if (!(name==null || "".equals(name)))
                nameView.setText(name);
            if (!(desc==null || "".equals(desc)))
                descView.setText(desc);
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, image, imageUrl,
                    R.mipmap.default_people_icon);
            TimeFormatter formatter = new TimeFormatter();
            timeView.setText(formatter.formatRelativeDate(context, notification.ctime));
        }
    }

}
