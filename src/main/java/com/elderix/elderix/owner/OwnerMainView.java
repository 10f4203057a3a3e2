/*
 * A custom LinearLayout for the user's own main page: a header with name, introduction, gender
 * icon and avatar, followed by three containers of tappable rows. onFinishInflate looks up the
 * child views and wires the header and settings listeners, so the view must be inflated from XML
 * before refresh is called. refresh reloads the current user from AppCacheManager and rebuilds
 * every row. openItem turns an info-row index into the next screen, choosing the company screen
 * from the user's company state.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.find.JobCompanyActivity;
import com.elderix.elderix.find.JobManagerActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ListItemViews;
import com.elderix.util.ImageLoader;

import java.util.ArrayList;

public class OwnerMainView extends LinearLayout {
    private LinearLayout purposeContainer;
    private LinearLayout infoContainer;
    private LinearLayout likeContainer;
    private View meView;
    private View settingsView;
    private TextView settingText;
    private TextView nameText;
    private TextView describeText;
    private ImageView avatarImage;
    private ImageView genderImage;
    /**
     * Package-visible and only assigned in refresh. It keeps its last value when no current uid is
     * set and stays null until a cached user is found; while it is null, openItem's first two rows
     * do nothing.
     */
    JTUser user;

    public OwnerMainView(Context context) {
        super(context);
    }

    public OwnerMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        purposeContainer = (LinearLayout)findViewById(R.id.owner_main_purpose_parent);
        infoContainer = (LinearLayout)findViewById(R.id.owner_main_info_parent);
        likeContainer = (LinearLayout)findViewById(R.id.owner_main_like_parent);
        meView = findViewById(R.id.owner_main_me_view);
        settingsView = findViewById(R.id.view_settings2);
        // These five views are searched inside meView rather than the whole layout, so they must
        // be children of the owner_main_me_view element.
        settingText = (TextView)meView.findViewById(R.id.tv_setting);
        nameText = (TextView)meView.findViewById(R.id.tv_name);
        describeText = (TextView)meView.findViewById(R.id.tv_describe);
        avatarImage = (ImageView)meView.findViewById(R.id.iv_avatar);
        genderImage = (ImageView)meView.findViewById(R.id.iv_gender);

        meView.setOnClickListener(new MainViewProfileClickListener(this));
        settingText.setOnClickListener(new MainViewSettingClickListener(this));
        settingsView.setOnClickListener(new MainViewSettingButtonListener(this));
    }

    public void refresh(){
        // A currentUid of -1 or less skips the cache lookup, and the previously loaded user, if
        // any, stays in place.
        if(ApiConfig.currentUid > -1)
            user = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);

        // With no user, the header keeps whatever text and images it already had, but the row
        // lists below are still rebuilt.
        if(user != null){
            nameText.setText(user.getName());
            describeText.setText(user.getIntroduction());
            // Sex 0 hides the icon, 1 shows the male icon, and any other value shows the female
            // icon.
            if(user.getSex() == 0){
                genderImage.setVisibility(GONE);
            }else{
                genderImage.setImageResource(user.getSex() == 1 ? R.mipmap.user_icon_male : R.mipmap.user_icon_female);
                genderImage.setVisibility(VISIBLE);
            }
            ImageLoader.loadImage(getContext(), avatarImage, user.getPhoto_url(), R.mipmap.default_people_icon);
        }
        // Each container is emptied before it is filled, so calling refresh again replaces the
        // rows instead of appending duplicates.
        purposeContainer.removeAllViews();
        ArrayList<String> purposeLabels = getPurposeLabels();
        ArrayList<Integer> purposeIcons = getPurposeIcons();
        View parent = null;
        for(int i = 0;i<purposeLabels.size();i++){
            parent = ListItemViews.createSingleItemPlain(getContext(),purposeIcons.get(i), purposeLabels.get(i), null, true, 14, 52);
            parent.setTag(i);
            parent.setOnClickListener(new MainViewJobPurposeClickListener(this));
            purposeContainer.addView(parent);
        }

        infoContainer.removeAllViews();
        ArrayList<String> infoLabels = getInfoLabels();
        ArrayList<Integer> infoIcons = getInfoIcons();
        for(int i = 0;i<infoLabels.size();i++){
            ViewGroup group;
            // The first row gets the top style, the last row the bottom style, and the rest the
            // middle style; with the three current entries, index 0 is top, 1 is middle and 2 is
            // bottom. The last index is taken from infoIcons, so the label and icon lists must be
            // the same length.
            if(i == 0){
                group = ListItemViews.createSingleItemTop(getContext(),infoIcons.get(i), infoLabels.get(i), null, true, 14, 52);
            }else if(i == infoIcons.size()-1) {
                group = ListItemViews.createSingleItemBottom(getContext(),infoIcons.get(i), infoLabels.get(i), null, true, 14, 52);
            }else {
                group = ListItemViews.createSingleItemMid(getContext(),infoIcons.get(i), infoLabels.get(i), null, true, 14, 52);
            }

            // The index tag is placed on the group's first child, while the click listener is
            // attached to the group itself.
            group.getChildAt(0).setTag(i);
            group.setOnClickListener(new MainViewIndexClickListener(this));
            infoContainer.addView(group);
        }

        likeContainer.removeAllViews();
        ArrayList<String> likeLabels = getLikeLabels();
        ArrayList<Integer> likeIcons = getLikeIcons();
        // Only the first like label and icon are used, and that row is tagged 0.
        parent = ListItemViews.createSingleItemPlain(getContext(),likeIcons.get(0), likeLabels.get(0), null, true, 14, 52);
        parent.setTag(0);
        parent.setOnClickListener(new MainViewLikeClickListener(this));
        likeContainer.addView(parent);
    }

    /**
     * Each section's label and icon lists are parallel: entry i of one pairs with entry i of the
     * other.
     */
    private ArrayList<String> getPurposeLabels(){
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("求职意向");
        return labels;
    }

    private ArrayList<Integer> getPurposeIcons(){
        ArrayList<Integer> resIds = new ArrayList<Integer>();
        resIds.add(R.mipmap.owner_main_view_item_want_icon);
        return resIds;
    }

    private ArrayList<String> getInfoLabels(){
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("我的档案");
        labels.add("我的公司");
        labels.add("我发布的职位");
        return labels;
    }

    private ArrayList<Integer> getInfoIcons(){
        ArrayList<Integer> resIds = new ArrayList<Integer>();
        resIds.add(R.mipmap.owner_main_view_item_profile_icon);
        resIds.add(R.mipmap.owner_main_view_item_company_icon);
        resIds.add(R.mipmap.owner_main_view_item_job_icon);
        return resIds;
    }

    private ArrayList<String> getLikeLabels(){
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("我感兴趣");
        return labels;
    }

    private ArrayList<Integer> getLikeIcons(){
        ArrayList<Integer> resIds = new ArrayList<Integer>();
        resIds.add(R.mipmap.owner_main_view_item_like_icon);
        return resIds;
    }

    /**
     * Index 0 opens the record screen with the whole user, and index 2 opens the job manager even
     * when no user is loaded. The casts need this view to be hosted by an Activity context.
     */
    final void openItem(int index){
        Intent i = new Intent();
        switch (index){
            case 0:
                if(user != null){
                    i.putExtra("data", this.user);
                    i.setClass(getContext(), OwnerRecordActivity.class);
                    ActivityTransitions.startActivityWithSlide((Activity) getContext(), i);
                }
                break;
            case 1:
                if (user != null) {
                    // A company counts as joined only when its name is non-null and non-empty.
                    // Otherwise a positive pending_company_id leads to ApplyCompanyActivity with
                    // the user, and with neither the user gets OwnerCompanyActivity with no
                    // extras.
                    if (user.company != null && user.company.name != null && !"".equals(user.company.name)) {
                        i.putExtra("data", this.user.company);
                        i.setClass(getContext(), JobCompanyActivity.class);
                    } else {
                        if (user.pending_company_id > 0) {
                            i.putExtra("data", this.user);
                            i.setClass(getContext(), ApplyCompanyActivity.class);
                        } else {
                            i.setClass(getContext(), OwnerCompanyActivity.class);
                        }
                    }
                    ActivityTransitions.startActivityWithSlide((Activity) getContext(), i);
                }
                break;
            case 2:
                i.setClass(getContext(), JobManagerActivity.class);
                ActivityTransitions.startActivityWithSlide((Activity) getContext(), i);
                break;
            default:
                break;
        }
    }
}
