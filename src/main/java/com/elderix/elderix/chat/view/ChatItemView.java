/*
 * Draws one chat message row. bindMessage stores the user and message wrapper, and bindViews finds
 * the avatar, time and bubble container in the already inflated row and fills them. The message
 * type then picks one build method, which empties the container and inflates that type's content
 * into it. Taps go through small listener classes that read user and message back from this view.
 * The context field is not assigned here, so a subclass must set it before any bind.
 */
package com.elderix.elderix.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ChatMessageContainerView;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.DictUtils;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;

import java.util.Map;
import java.util.Objects;

public class ChatItemView extends RelativeLayout {

    /**
     * Read by bindViews and every builder for inflation, dp conversion and time formatting; only
     * subclasses assign it.
     */
    protected Context context;
    protected ImageView photoView;
    protected TextView timeView;
    protected ChatMessageContainerView containerView;
    protected LinkTextView linkHelper;
    /**
     * May be null; JobClickListener checks it before reporting a job tap.
     */
    protected ChatItemActionListener listener;

    protected JTUser user;
    /**
     * Set by bindMessage and read back at tap time by the click listeners, such as
     * AvatarClickListener for user and JobClickListener for message.
     */
    protected JTIMMessageWrapper message;

    public ChatItemView(Context context) {
        super(context);
        init();
    }

    public ChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setActionListener(ChatItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null user or message returns at once and leaves the previous bind's fields and views in
     * place. Custom job and card messages arrive as UnsupportedMessageType and are told apart by
     * their Java class; anything else of that type gets the placeholder.
     */
    public void bindMessage(JTUser user, JTIMMessageWrapper message) {
        if (user == null || message == null) {
            return;
        }
        this.user = user;
        this.message = message;
        // Must run before any builder, because the builders use the containerView that bindViews
        // looks up.
        bindViews();
        AVIMMessage m = message.getMessage();
        if (m instanceof AVIMTypedMessage) {
            AVIMReservedMessageType type = AVIMReservedMessageType.getAVIMReservedMessageType(((AVIMTypedMessage) m).getMessageType());
            switch (type) {
                case TextMessageType:
                    buildTextTypeView();
                    break;
                case ImageMessageType:
                    buildImageTypeView();
                    break;
                case AudioMessageType:
                    buildAudioTypeView();
                    break;
                case LocationMessageType:
                    buildLocationTypeView();
                    break;
                case UnsupportedMessageType:
                    if (m instanceof JTIMJobMessage){
                        buildJobTypeView();
                    }else if (m instanceof JTIMCardMessage){
                        buildIDCardTypeView();
                    } else {
                        buildUnknownTypeView();
                    }
                    break;
                // Video and file messages have no view of their own.
                default:
                    buildUnknownTypeView();
                    break;
            }
        } else if(m instanceof AVIMMessage){
            buildTextTypeView();
        }
    }

    /**
     * Empty hook run by both constructors, before a subclass constructor has set context.
     */
    public void init() {
    }

    /**
     * Looks the three children up again on every bind, so the row layout must already hold these
     * ids. The avatar loads only when the user has a photo URL, with the default people icon as
     * placeholder.
     */
    public void bindViews() {
        photoView = (ImageView) findViewById(R.id.chat_user_item_photo);
        timeView = (TextView) findViewById(R.id.chat_user_item_time);
        containerView = (ChatMessageContainerView) findViewById(R.id.chat_message_container);

        if (user != null && user.photo_url != null) {
            ImageLoader.loadImage(getContext(),
                    photoView,
                    this.user.photo_url,
                    R.mipmap.default_people_icon);
        }
        // A new listener on every bind; it reads user at tap time, so it opens whichever user was
        // bound last.
        photoView.setOnClickListener(new AvatarClickListener(this));
        // Integer division drops the remainder: a timestamp of 90500 ms reaches the formatter as
        // 90 s.
        TimeFormatter formatter = new TimeFormatter();
        // Message timestamps are in milliseconds, the formatter takes seconds
        timeView.setText(formatter.formatRelativeDate(context, message.getMessage().getTimestamp() / 1000));
    }

    public void buildTextTypeView() {

        // Emptying first stops a rebound row from keeping the old content next to the new one.
        containerView.removeAllViews();
        containerView.setBackgroundResource(R.drawable.chat_right_bubble_bg);
        // Padding is left 10, top 8, right 12 and bottom 8 dp around the text.
        containerView.setPadding(KeyboardUtil.dpToPx(context, 10.0F), KeyboardUtil.dpToPx(context, 8.0F),
                KeyboardUtil.dpToPx(context, 12.0F), KeyboardUtil.dpToPx(context, 8.0F));

        View textView = View.inflate(context, R.layout.chat_item_text, null);
        

        TextView text = (TextView) textView.findViewById(R.id.chat_item_text);
        text.setTextIsSelectable(true);
        text.setLinkTextColor(getResources().getColor(R.color.white));

        AVIMMessage avimMessage = this.message.getMessage();

        String messageString = "";
        // The only typed message that bindMessage sends here is a text message.
        if (avimMessage instanceof AVIMTypedMessage) {
            messageString = ((AVIMTextMessage)avimMessage).getText();
        } else if (avimMessage instanceof AVIMMessage) {
            messageString = avimMessage.getContent();
        }

        // Text longer than six characters is left-aligned and shorter text centered: "hello" (5)
        // is centered, "hello world" (11) is left-aligned.
        if (messageString.length() > 6) {
            text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        } else {
            text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        }
        text.setText(messageString);
        // Wraps the text view so that link taps go to LinkTextCallback, which holds this row.
        linkHelper = new LinkTextView(getContext(), text, messageString, new LinkTextCallback(this), 1);

        containerView.addView(textView);
    }

    /**
     * Same bubble and layout as the text view, but with a fixed notice in place of message content
     * and no link handling.
     */
    public void buildUnknownTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundResource(R.drawable.chat_right_bubble_bg);
        containerView.setPadding(KeyboardUtil.dpToPx(context, 10.0F), KeyboardUtil.dpToPx(context, 8.0F),
                KeyboardUtil.dpToPx(context, 12.0F), KeyboardUtil.dpToPx(context, 8.0F));

        View textView = View.inflate(context, R.layout.chat_item_text, null);

        TextView text = (TextView) textView.findViewById(R.id.chat_item_text);
        text.setTextIsSelectable(true);

        String placeholder = "当前版本暂不支持查看此消息";
        // The notice has 13 characters, more than six, so this always takes the left-aligned
        // branch.
        if (placeholder.length() > 6) {
            text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        } else {
            text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        }
        text.setText(placeholder);

        containerView.addView(textView);
    }

    /**
     * Empty in this class, so no content is built here for audio, image or location;
     * ChatUserOwnerItemView fills the image and location builders.
     */
    public void buildAudioTypeView() {
    }

    public void buildImageTypeView() {
    }

    public void buildLocationTypeView() {
    }

    /**
     * Job card: the inflated layout brings its own look, so the container drops its background and
     * padding. Salary reads min-max with K, e.g. salary_min 10 and salary_max 20 give "10-20K",
     * and the city gets a trailing space. The experience text is first the raw value, then the
     * dictionary label for that value as an integer.
     */
    public void buildJobTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);
        View view = View.inflate(context, R.layout.chat_item_job, null);

        RelativeLayout jobLayout = (RelativeLayout)view.findViewById(R.id.chat_item_job_layout);
        ImageView jobImage = (ImageView)view.findViewById(R.id.chat_item_job_image);
        TextView jobName = (TextView)view.findViewById(R.id.chat_item_job_name);
        TextView jobCity = (TextView)view.findViewById(R.id.chat_item_job_city);
        TextView jobExperience = (TextView)view.findViewById(R.id.chat_item_job_experience);
        TextView jobSalary = (TextView)view.findViewById(R.id.chat_item_job_salary);
        TextView jobCompany = (TextView)view.findViewById(R.id.chat_item_job_company);


        AVIMMessage m = this.message.getMessage();
        JTIMJobMessage jobMessage = (JTIMJobMessage)m;


        // Any exception, such as a null company map at the first company.get, stops filling at
        // that point and is swallowed.
        try {
            Map attr = jobMessage.getAttrs();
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
            // A missing min_experience becomes the text "null", so Integer.valueOf throws; name,
            // city and salary are already set, but the tap listener on the next line is skipped.
            jobExperience.setText(dictUtils.getJobExperience(Integer.valueOf(_jobExperience)) + " ");
            jobLayout.setOnClickListener(new JobClickListener(this));

        }catch (Exception e){

        }

        // Added whether or not the attributes parsed, so a failed parse still leaves a partly
        // filled card in the row.
        containerView.addView(view);
    }

    /**
     * Personal card in the job card layout, with the title replaced. Name goes to the name view
     * and current city to the salary view; company name and position go to the company and city
     * views only when a company name is present. Experience shows a dictionary label, or a fixed
     * notice when it is missing or empty.
     */
    public void buildIDCardTypeView() {
        containerView.removeAllViews();
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(0, 0, 0, 0);
        View view = View.inflate(context, R.layout.chat_item_job, null);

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
            Log.e("IDCard",attr.toString());
            // Objects.toString with a null default keeps missing values null, while String.valueOf
            // turns them into the text "null"; only photo, experience and company name are checked
            // for emptiness.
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
            jobSalary.setText(_jobCity );
            if (!(_jobExperience==null || _jobExperience.equals(""))){
                DictUtils dictUtils = new DictUtils(context);
                // A non-numeric experience throws here, and the exception skips the company fields
                // and the tap listener.
                jobExperience.setText(dictUtils.getJobHunterExperience(Integer.valueOf(_jobExperience)));
            }   else {
                jobExperience.setText("尚未经验");
            }

            if (!(_companyName==null || _companyName.equals(""))){
                jobCompany.setText(_companyName);
                jobCity.setText(_companyPosition);
            }

            // Taps open the job hunter screen for the row's bound user through
            // IdCardClickListener, not for the person in the card.
            jobLayout.setOnClickListener(new IdCardClickListener(this));

        }catch (Exception e){

        }

        containerView.addView(view);
    }

    /**
     * Shown time gets 30 dp above and 10 dp below with wrapped height, except at position 0, which
     * gets 10 dp above. Hidden time becomes INVISIBLE, not GONE, with zero margins and a fixed 25
     * dp height, so the row keeps a gap where the time would be.
     */
    public void setTimeVisibility(boolean timeVisibility,int position) {
        timeView.setVisibility(timeVisibility ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams timeViewParams = (RelativeLayout.LayoutParams)timeView.getLayoutParams();

        if (timeView.getVisibility() == View.VISIBLE) {
            timeViewParams.setMargins(0, KeyboardUtil.dpToPx(context, 30.0F), 0, KeyboardUtil.dpToPx(context, 10.0F));
            timeViewParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (position == 0){
                timeViewParams.setMargins(0, KeyboardUtil.dpToPx(context, 10.0F), 0, KeyboardUtil.dpToPx(context, 10.0F));
            }
        } else {
            timeViewParams.setMargins(0, KeyboardUtil.dpToPx(context, 0.0F), 0, KeyboardUtil.dpToPx(context, 0.0F));
            timeViewParams.height = KeyboardUtil.dpToPx(context, 25.0F);
        }
        timeView.setLayoutParams(timeViewParams);
    }

    /**
     * False hides the bottom layout with GONE so it takes no space; the id must exist in the row
     * layout.
     */
    public void setBottomVisibility(boolean visibility) {
        View pro = findViewById(R.id.layout_bottom);
        pro.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Row actions reported to whoever owns the list; in this view, only JobClickListener calls
     * into it, with onJobClick and the bound message.
     */
    public interface ChatItemActionListener {
        void onJobClick(JTIMMessageWrapper message);

        void onResendClick(JTIMMessageWrapper message);

        void onLocationClick(JTIMMessageWrapper message);

        void onImageClick(JTIMMessageWrapper message);
    }
}
