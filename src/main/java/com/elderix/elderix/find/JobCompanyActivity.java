/*
 * Company profile screen for the JTCompany passed in the "data" extra. onCreate runs initData
 * first because the later steps read the company it sets, and the action bar and scroll listener
 * also read the current user. The header shows logo, name and signature. The tab control routes
 * selections through TabSelectListener to switchTab and showTab, which swap one of three lazily
 * built pages into contentLayout. Ownership of the company is checked in two places with the same
 * condition: the action bar's settings flag and isSelfCompany.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.DinPro.DinProTextView;
import com.elderix.UMShare.ShareHelper;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.base.BaseActivity;
import com.elderix.elderix.staticView.ActionBarCompanyView;
import com.elderix.elderix.staticView.CustomScrollView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.TabHostControlView;
import com.elderix.util.ImageLoader;
import com.elderix.util.KeyboardUtil;

public class JobCompanyActivity extends BaseActivity {

    JTCompany company;

    /*主页面内容部分*/
    private FrameLayout contentLayout = null;

    LoadingDialog loadingDialog;
    String shareUrl;

    private JobCompanyBaseInfo baseInfoView;
    private JobCompanyTeamsView teamsView;
    private JobCompanyPublishJobView publishJobView;

    public int tabIndex = 0;

    boolean isSelfCompany = false;

    JTUser currentUser;

    // Lets the tab listener switch the shown page.
    static void switchTab(JobCompanyActivity activity, JTCompany company, int index) {
        activity.showTab(company, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtil.setStatusBarColorRes(this, R.color.black_transparent_40);
        setContentView(R.layout.activity_job_company);

        initData();
        initActionBar();
        initViews();
        initScrollListener();
    }

    public void initData() {
        Intent intent = getIntent();
        intent.getBooleanExtra("isShowSettingButton", false);

        company = (JTCompany) intent.getSerializableExtra("data");
        contentLayout = (FrameLayout) findView(R.id.job_company_content_layout);
        // company.id is read here, so a missing "data" extra fails at this point; for id 42 the
        // link is companyUrl followed by "42".
        shareUrl = ShareHelper.companyUrl + company.id;
        // May be null, which is why each ownership check tests currentUser first.
        currentUser = AppCacheManager.getCurrentUser(context);
    }

    public void initActionBar() {
        ActionBarCompanyView actionbar = (ActionBarCompanyView) findView(R.id.job_hunter_actionBarBack_layout);

        // The settings flag passed to the action bar is true only when the signed-in user has a
        // company and its id equals this company's id.
        actionbar.setCompanyActionBar(
                android.R.color.transparent, null,
                R.mipmap.share_black_icon, currentUser != null && currentUser.company != null && currentUser.company.id == company.id,
                new JobCompanyController(this));
    }

    public void initScrollListener() {
        ActionBarCompanyView actionbar = (ActionBarCompanyView) findView(R.id.job_hunter_actionBarBack_layout);
        ImageView leftIcon = (ImageView) findViewIn(actionbar, R.id.action_bar_color_left_icon);
        ImageView rightIcon = (ImageView) findViewIn(actionbar, R.id.action_bar_color_right_icon);
        TextView title = (TextView) findViewIn(actionbar, R.id.action_bar_color_title);

        if (currentUser != null && currentUser.company != null && currentUser.company.id == company.id) {
            isSelfCompany = true;
        }

        CustomScrollView customScrollView = (CustomScrollView) findViewById(R.id.custom_scroll_view);
        // The scroll listener is handed the action bar and its left icon, right icon and title
        // views.
        customScrollView.setOnScrollListener(new JobCompanyScrollListener(this, actionbar, leftIcon, rightIcon, title));
    }

    public void initViews() {
        loadingDialog = new LoadingDialog(this);

        ImageView background = (ImageView) findView(R.id.job_company_background);
        ImageView logo = (ImageView) findView(R.id.job_company_logo);
        DinProTextView name = (DinProTextView) findView(R.id.job_company_name);
        DinProTextView signature = (DinProTextView) findView(R.id.job_company_signature);

        // default_company_icon is passed along as the default image for the logo.
        ImageLoader.loadImage(context, logo, company.logo_url, R.mipmap.default_company_icon);

        // Null or empty values leave the layout's own text in place; the same holds for the
        // signature below.
        if (company.name != null && !"".equals(company.name)) {
            name.setText(company.name);
        }

        if (company.signature != null && !"".equals(company.signature)) {
            signature.setText(company.signature);
        }

        TabHostControlView tabControlView = (TabHostControlView) findView(R.id.job_company_tab_control_layout);
        tabControlView.setListener(new TabSelectListener(this));
    }

    /**
     * Each page is inflated and bound to the company only the first time its tab is shown; later
     * switches reuse the cached view, so the company argument matters only on that first call. An
     * index other than 0, 1 or 2 leaves the content unchanged.
     */
    private void showTab(JTCompany company, int index) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (index) {
            case 0:
                if (baseInfoView == null) {
                    // layoutRes is static, so reading it through the still-null field is resolved
                    // by the type and does not dereference the field.
                    baseInfoView = (JobCompanyBaseInfo) inflater.inflate(baseInfoView.layoutRes, contentLayout, false);
                    baseInfoView.bindCompany(company);
                }
                // Clearing first keeps only the chosen page in contentLayout; a cached page must
                // be detached from its old parent before addView accepts it again, and this
                // removal does that.
                contentLayout.removeAllViewsInLayout();
                contentLayout.addView(baseInfoView);
                break;
            case 1:
                if (teamsView == null) {
                    teamsView = (JobCompanyTeamsView) inflater.inflate(teamsView.layoutRes, contentLayout, false);
                    teamsView.bindCompany(company);
                }
                contentLayout.removeAllViewsInLayout();
                contentLayout.addView(teamsView);
                break;
            case 2:
                if (publishJobView == null) {
                    publishJobView = (JobCompanyPublishJobView) inflater.inflate(publishJobView.layoutRes, contentLayout, false);
                    publishJobView.bindCompany(company);
                }
                contentLayout.removeAllViewsInLayout();
                contentLayout.addView(publishJobView);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onActivityExit in onPause, so each resume is matched by a pause.
        onActivityEnter(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityExit(activity);
    }
}
