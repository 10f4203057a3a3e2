/*
 * Team-members tab for a company. bindCompany either renders from keyword, the stored response
 * text, or fetches the member list with an HTTP GET whose CompanyTeamsLoadCallback receives this
 * view and the company. renderMembers builds one row per JTUser. setOptListener switches on
 * editing, so rows built afterwards get a long-click handler, and deleteMember issues the matching
 * DELETE request.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elderix.entity.JTCompany;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.city.ListResponse;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.HttpClient;
import com.elderix.util.KeyboardUtil;

import java.util.ArrayList;

public class JobCompanyTeamsView extends LinearLayout {

    public static int layoutRes = R.layout.job_company_teams_layout;
    LoadingDialog progressDialog;
    private LinearLayout membersContent;
    OptListener optListener;
    private String keyword = null;
    private boolean isEditable = false;

    public JobCompanyTeamsView(Context context) {
        super(context);
    }

    public JobCompanyTeamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCompany(JTCompany company) {
        progressDialog = new LoadingDialog(getContext());
        membersContent = (LinearLayout) findViewById(R.id.job_company_teams_content);

        if (keyword != null) {
            renderMembers(keyword, company);
        } else {
            loadMembers(company);
        }
    }

    public void loadMembers(final JTCompany company) {
        // For company id 7 the path is "/companies/7/members", sent with the base parameters.
        HttpClient.get(ApiConfig.buildUrl("/companies/" + company.id + "/members"), ApiConfig.buildBaseParams(),
                new CompanyTeamsLoadCallback(this, company));
    }

    /**
     * Parses the response text into JTUser items and replaces any existing rows, also when the
     * new list is empty. Rows are full width and 58dp high.
     */
    public void renderMembers(String keyword, final JTCompany company) {
        JTUser user = new JTUser();
        ListResponse listResponse = new ListResponse(user, keyword);
        ArrayList<Object> items = listResponse.parseItems();
        // Rows are cleared before the empty check, so an empty result leaves the list blank.
        membersContent.removeAllViews();

        if (items != null && items.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int height = KeyboardUtil.dpToPx(getContext(), 58.0F);
            // -1 is MATCH_PARENT; one params object is shared by every row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);//LinearLayout.LayoutParams( int width, int height)

            for (int i = 0; i < items.size(); i++) {
                JTShowImageAndTextItemView view = (JTShowImageAndTextItemView) inflater.inflate(R.layout.show_image_and_text_item_view, this, false);
                JTUser member = (JTUser) items.get(i);
                // Each member is linked to the company being shown, so listeners that read the
                // row's tag can reach it.
                member.company = company;

                view.setTag(member);
                view.setData(true, member.name, member.company_position, member.photo_url, new TeamMemberClickListener(this));
                view.setLayoutParams(params);

                // Long-press goes on the inner ripple_layout, and only when an OptListener was set
                // before this render.
                if (isEditable) {
                    view.findViewById(R.id.ripple_layout).setOnLongClickListener(new TeamMemberLongClickListener(this, member));
                }

                membersContent.addView(view);
            }
        }
    }

    public void setOptListener(OptListener optListener) {
        this.optListener = optListener;
        // Editing stays on from here; rows already on screen get no long-click until the next
        // render.
        isEditable = true;
    }

    public void deleteMember(JTUser member) {
        // The path uses the member's own company_id, not member.company; company_id 7 and member
        // id 15 give "/companies/7/members/15".
        HttpClient.delete(ApiConfig.buildUrl("/companies/" + member.company_id + "/members/" + member.id),
                ApiConfig.buildBaseParams(), new DeleteMemberCallback(this));
    }

    public interface OptListener {
        public void onOpt();
    }
}
