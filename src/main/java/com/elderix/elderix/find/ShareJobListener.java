/*
 * Action-bar handler for the job detail screen. The left button closes it with the slide
 * transition. The right button builds share text for the job and opens the share window with a
 * ShareJobPlatformListener, which does the actual sharing.
 */
package com.elderix.elderix.find;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class ShareJobListener implements ActionBarBackColorView.ActionBarColorListener {
    final JobDetailActivity activity;
    final String jobUrl;
    ShareJobListener(JobDetailActivity activity, String jobUrl) {
        this.activity = activity;
        this.jobUrl = jobUrl;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        final ShareWindow shareDialog = new ShareWindow(activity);
        final UMShareView shareView = (UMShareView) LayoutInflater.from(activity).inflate(R.layout.umeng_share_view, null);
        // The title puts the salary range in K first, followed by the job name; for example,
        // salary_min 10 and salary_max 20 give 10K-20K.
        String title = String.format("%s招募%s,请帮忙转发推荐 - 星途招聘",
                activity.job.salary_min + "K-" + activity.job.salary_max + "K", activity.job.name);
        String content;
        // A blank position or the literal text "null" counts as missing, and the content then
        // joins only the company alias and the poster's name.
        if (TextUtils.isEmpty(activity.job.user.company_position) || activity.job.user.company_position.equals("null"))
            content = String.format("%s%s在星途等你来约!", activity.job.company.alias, activity.job.user.name);
        else
            content = String.format("%s%s%s在星途等你来约!", activity.job.company.alias, activity.job.user.company_position,
                    activity.job.user.name);
        shareView.setup("分享职位主页到:", new ShareJobPlatformListener(this, title, content, shareDialog, shareView));
        shareDialog.show(shareView);
    }
}
