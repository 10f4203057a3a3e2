/*
 * Action-bar listener for JobHunterActivity. The left button closes the screen. The right button
 * writes a share title and text for the shown user into the activity, then opens a share window.
 * That window's buttons are handled by ShareDialogCallback, which reads those fields back from the
 * activity.
 */
package com.elderix.elderix.find;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.elderix.UMShare.ShareHelper;
import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.DictUtils;

class ShareBackClickListener implements ActionBarBackColorView.ActionBarColorListener {
    final JobHunterActivity hunterActivity;

    ShareBackClickListener(JobHunterActivity hunterActivity) {
        this.hunterActivity = hunterActivity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(hunterActivity);
    }

    @Override
    public void onRightClick() {
        // The share link is ShareHelper's people URL with the user's id appended.
        String url = ShareHelper.peopleUrl + hunterActivity.user.id;
        final ShareWindow shareWindow = new ShareWindow(hunterActivity);
        final UMShareView shareView = (UMShareView) LayoutInflater.from(hunterActivity).inflate(R.layout.umeng_share_view, null);
        String name = hunterActivity.user.name;
        // Names longer than 10 characters are cut to their first 10 for the prompt only; e.g. a
        // 12-character name keeps its first 10, while the titles below use the full name.
        if (name.length() > 10) {
            name = name.substring(0, 10);
        }
        final String sharePrefix = "分享" + name + "的名片到:";
        DictUtils dictUtils = new DictUtils(hunterActivity);
        // A user whose company has a non-empty alias gets a company-style title made of name,
        // company name and position; everyone else gets a personal title and a text built from
        // degree, experience and city.
        if (hunterActivity.user.company != null && hunterActivity.user.company.alias != null && !"".equals(hunterActivity.user.company.alias)) {
            hunterActivity.shareTitle = String.format("%s %s%s - 蓝鲸招聘", hunterActivity.user.name, hunterActivity.user.company_name, hunterActivity.user.company_position);
            // With no open jobs the text invites the reader to work at the company; otherwise it
            // states the job count, e.g. job_count 3 yields the text with 3 positions.
            if (hunterActivity.user.company.job_count == 0) {
                hunterActivity.shareContent = String.format("想在%s工作?来蓝鲸和他约!", "".equals(hunterActivity.user.company.alias) ? hunterActivity.user.company.name : hunterActivity.user.company.alias);
            } else {
                hunterActivity.shareContent = String.format("带着%d个高薪职位在蓝鲸等你来约!", hunterActivity.user.company.job_count);
            }
        } else {
            // A position that is empty or holds the text "null" is left out, giving a title of the
            // name alone.
            if (TextUtils.isEmpty(hunterActivity.user.company_position) || hunterActivity.user.company_position.equals("null")) {
                hunterActivity.shareTitle = String.format("%s - 蓝鲸招聘", hunterActivity.user.name);
            } else {
                hunterActivity.shareTitle = String.format("%s %s - 蓝鲸招聘", hunterActivity.user.name, hunterActivity.user.company_position);

            }
            // An experience or degree of 0 counts as unknown and becomes an empty string, so it
            // drops out of the text.
            String experience = hunterActivity.user.experience == 0 ? "" : dictUtils.getJobHunterExperience(hunterActivity.user.experience) + "工作经验";
            String degree = hunterActivity.user.degree == 0 ? "" : dictUtils.getDegree(hunterActivity.user.degree);
            String degreeOrExperience = "";
            String degreeAndExp = "";
            String cityName = "";
            String taStr = "";
            String currentCityStr = "";
            // The "、" separator, and with it the "的TA" suffix, appear only when both degree and
            // experience are present; e.g. degree D and experience E give "D、E工作经验的TA", while
            // degree D alone gives just "D".
            if (!("".equals(experience)) && !("".equals(degree))) {
                degreeOrExperience = "、";
            }
            if (!"".equals(hunterActivity.user.current_city_name)) {
                currentCityStr = hunterActivity.user.current_city_name;
            }
            if (!"".equals(degreeOrExperience)) {
                taStr = "的TA";
            }
            // The city clause is added only for a non-empty city that is not the text "null"; a
            // null name also fails the check and is left out.
            if (!TextUtils.isEmpty(currentCityStr) && !currentCityStr.equals("null")) {
                cityName = "现在就在" + currentCityStr + ",";
            }
            degreeAndExp = degree + degreeOrExperience + experience + taStr;
            // Putting it together, degree D, experience E and city C give
            // "D、E工作经验的TA现在就在C,快来蓝鲸和TA约!".
            hunterActivity.shareContent = degreeAndExp + cityName + "快来蓝鲸和TA约!";
        }
        // shareTitle and shareContent are already set on the activity here, before the window
        // shows, because the callback reads them only when a button is pressed.
        shareView.setup(sharePrefix, new ShareDialogCallback(this, url, shareWindow, shareView));
        shareWindow.show(shareView);
    }
}
