/*
 * Draws a chat row in the right-hand layouts and adds a send-status indicator. It supplies the
 * context field the base view needs and reruns the status check after each bindViews. It also
 * replaces the image, location, job and card builders with right-hand layouts and their own click
 * listeners; text uses the base bubble and audio stays empty. All data still comes in through
 * bindMessage, which routes each message to one of these builders.
 */
package com.elderix.elderix.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.util.DictUtils;
import com.elderix.util.ImageLoader;

import java.io.File;
import java.util.Map;
import java.util.Objects;

public class ChatUserOwnerItemView extends ChatItemView {

    public ChatUserOwnerItemView(Context context) {
        super(context);
        // The base constructors never set context and every builder needs it, so it is set right
        // after super.
        this.context = context;
    }

    public ChatUserOwnerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Stores user and message even when one is null; the base then returns without building, so
     * the row keeps its old views while these fields change.
     */
    @Override
    public void bindMessage(JTUser user, JTIMMessageWrapper message) {
        this.user = user;
        this.message = message;
        super.bindMessage(user, message);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Runs after the base lookup so it sees the message just stored; the status views are
        // updated on every bind.
        updateStatus();
    }

    /**
     * None shows the spinner, Sent hides the whole indicator and Failed shows the error icon. Any
     * other status leaves the three views as an earlier bind set them.
     */
    public void updateStatus() {
        FrameLayout statusLayout = (FrameLayout)findViewById(R.id.chat_owner_user_item_status);
        ProgressBar progressBar = (ProgressBar)findViewById(R.id.chat_owner_user_item_progressbar);
        ImageView errorView = (ImageView)findViewById(R.id.chat_owner_user_item_error);
        if (this.message.getStatus() == Enumerate.JTIMMessageStatus.AVIMMessageStatusNone) {
            errorView.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
            statusLayout.setVisibility(VISIBLE);
        } else if (this.message.getStatus() == Enumerate.JTIMMessageStatus.AVIMMessageStatusSent){
            statusLayout.setVisibility(GONE);
            errorView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        } else if (this.message.getStatus() == Enumerate.JTIMMessageStatus.AVIMMessageStatusFailed) {
            errorView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            statusLayout.setVisibility(VISIBLE);
        }
        // Tested on visibility, not status, so the resend listener also goes on an error icon left
        // visible by an earlier bind.
        if (errorView.getVisibility() == View.VISIBLE) {
            errorView.setOnClickListener(new OwnerItemResendClickListener(this));
        }
    }

    /**
     * Adds nothing; text rows use the base bubble.
     */
    @Override
    public void buildTextTypeView() {
        super.buildTextTypeView();
    }

    /**
     * Audio messages get no content built.
     */
    @Override
    public void buildAudioTypeView() {
    }

    /**
     * Image rows drop the container's bubble look; the picture loads with a default holder, and
     * the progress bar and image view are handed to OwnerItemImageCallback.
     */
    @Override
    public void buildImageTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);

        View view = View.inflate(context, R.layout.chat_item_image_right, null);

        PorterShapeImageView imageView = (PorterShapeImageView) view.findViewById(R.id.chat_item_image);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.chat_item_image_progressbar);

        // The cast relies on bindMessage calling this only for ImageMessageType.
        AVIMImageMessage imageMessage = (AVIMImageMessage) this.message.getMessage();
        // A null tag is treated like a file missing on disk.
        String localUrl = message.getTag();
        // The local copy is shown while it exists, otherwise the remote file URL.
        if (localUrl == null || !new File(localUrl).exists()) {
            localUrl = imageMessage.getFileUrl();
        }

        ImageLoader.loadImage(getContext(),
                imageView,
                localUrl,
                R.drawable.default_holder, new OwnerItemImageCallback(this, progressBar, imageView));

        // Tapping the image opens it.
        imageView.setOnClickListener(new OwnerItemImageClickListener(this));

        containerView.addView(view);
    }

    /**
     * Only attaches the tap listener; no map or preview image is loaded here, so the layout shows
     * what it defines itself.
     */
    @Override
    public void buildLocationTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);
        View view = View.inflate(context, R.layout.chat_item_location_right, null);

        PorterShapeImageView locationView = (PorterShapeImageView)view.findViewById(R.id.chat_item_location_image);
        // Tapping the location preview opens the location.
        locationView.setOnClickListener(new OwnerItemLocationClickListener(this));

        containerView.addView(view);
    }

    /**
     * Same parsing and failure behavior as the base job card, but in the right-hand layout and
     * with taps going to OwnerItemJobClickListener.
     */
    @Override
    public void buildJobTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);
        View view = View.inflate(context, R.layout.chat_item_job_right, null);

        RelativeLayout jobLayout = (RelativeLayout)view.findViewById(R.id.chat_item_job_layout);
        ImageView jobImage = (ImageView)view.findViewById(R.id.chat_item_job_image);
        TextView jobName = (TextView)view.findViewById(R.id.chat_item_job_name);
        TextView jobCity = (TextView)view.findViewById(R.id.chat_item_job_city);
        TextView jobExperience = (TextView)view.findViewById(R.id.chat_item_job_experience);
        TextView jobSalary = (TextView)view.findViewById(R.id.chat_item_job_salary);
        TextView jobCompany = (TextView)view.findViewById(R.id.chat_item_job_company);


        AVIMMessage m = this.message.getMessage();
        JTIMJobMessage jobMessage = (JTIMJobMessage)m;


        try {
            Map attr = jobMessage.getAttrs();
            // For example, salary_min 8 and salary_max 15 give "8-15K".
            String _jobSalary = attr.get("salary_min")+"-"+attr.get("salary_max")+"K";
            String _jobName =String.valueOf(attr.get("name"));
            String _jobCity = attr.get("city_name")+" ";
            String _jobExperience = String.valueOf(attr.get("min_experience"));
            Map company = (Map)attr.get("company");
            if (company.get("logo_url")!=null){
                String _jobCompanyImage = String.valueOf(company.get("logo_url"));
                ImageLoader.loadImage(getContext(),
                        jobImage,
                        _jobCompanyImage,
                        R.mipmap.default_people_icon);
            }
            if (company.get("name")!=null){
                String _jobCompanyName = String.valueOf(company.get("name"));
                jobCompany.setText(_jobCompanyName);
            }
            jobName.setText(_jobName);
            jobCity.setText(_jobCity);
            jobExperience.setText(_jobExperience);
            jobSalary.setText(_jobSalary);
            DictUtils dictUtils = new DictUtils(context);
            // A missing or non-numeric min_experience throws here, so the listener below is not
            // attached, though the fields above stay filled.
            jobExperience.setText(dictUtils.getJobExperience(Integer.valueOf(_jobExperience)) + " ");
            jobLayout.setOnClickListener(new OwnerItemJobClickListener(this));

        }catch (Exception e){

        }

        // Added even after a swallowed exception, with whatever fields were filled by then.
        containerView.addView(view);
    }

    /**
     * Personal card in the right-hand job layout, filled like the base card; taps go to
     * OwnerItemProfileClickListener.
     */
    @Override
    public void buildIDCardTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);
        View view = View.inflate(context, R.layout.chat_item_job_right, null);

        RelativeLayout jobLayout = (RelativeLayout)view.findViewById(R.id.chat_item_job_layout);
        ImageView jobImage = (ImageView)view.findViewById(R.id.chat_item_job_image);
        TextView jobName = (TextView)view.findViewById(R.id.chat_item_job_name);
        TextView jobCity = (TextView)view.findViewById(R.id.chat_item_job_city);
        TextView jobExperience = (TextView)view.findViewById(R.id.chat_item_job_experience);
        TextView jobSalary = (TextView)view.findViewById(R.id.chat_item_job_salary);
        TextView jobCompany = (TextView)view.findViewById(R.id.chat_item_job_company);


        AVIMMessage m = this.message.getMessage();
        JTIMCardMessage cardMessage = (JTIMCardMessage)m;
        TextView title = (TextView) view.findViewById(R.id.chat_msg_title);
        title.setText("个人名片");
        try {
            Map<String,Object> attr = cardMessage.getAttrs();
            // Logs the whole attribute map at error level on every bind.
            Log.e("IDCard",attr.toString());
            // A missing key stays null, so the empty checks below catch it.
            String _jobImage = Objects.toString(attr.get("photo_url"), null);
            String _jobName = String.valueOf(attr.get("name"));
            String _jobCity = String.valueOf(attr.get("current_city_name"));
            String _jobExperience = Objects.toString(attr.get("experience"), null);
            String _companyPosition = String.valueOf(attr.get("company_position"));
            String _companyName = Objects.toString(attr.get("company_name"), null);

            if (!(_jobImage==null || _jobImage.equals(""))){
                ImageLoader.loadImage(getContext(),
                        jobImage,
                        _jobImage,
                        R.mipmap.default_people_icon);
            }
            jobName.setText(_jobName);
            // The current city is shown in the salary slot.
            jobSalary.setText(_jobCity );
            if (!(_jobExperience==null || _jobExperience.equals(""))){
                DictUtils dictUtils = new DictUtils(context);
                // A non-numeric experience throws, which skips the company fields and the tap
                // listener.
                jobExperience.setText(dictUtils.getJobHunterExperience(Integer.valueOf(_jobExperience)));
            }   else {
                jobExperience.setText("尚未经验");
            }

            if (!(_companyName==null || _companyName.equals(""))){
                jobCompany.setText(_companyName);
                // The position shows in the city slot only when a company name is present.
                jobCity.setText(_companyPosition);
            }

            jobLayout.setOnClickListener(new OwnerItemProfileClickListener(this));

        }catch (Exception e){

        }

        // Added even when filling stopped early.
        containerView.addView(view);
    }
}
