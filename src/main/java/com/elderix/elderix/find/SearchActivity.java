/*
 * Search screen with three tabs (jobs, companies, people) sharing one text field. selectTab
 * records currentTab, shows the info placeholder and, when the trimmed text is non-empty, sends an
 * HTTP GET to that tab's path with SearchResultCallback as the receiver. showResults picks the
 * entity type from currentTab, parses the body with ListResponse and builds one row per item, each
 * with a click listener chosen by the item's type.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.city.ListResponse;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTSearchJobItemView;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.TabHostControlView;
import com.elderix.util.DelayedTask;
import com.elderix.util.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends Activity {

    EditText searchEditText;
    private LinearLayout resultContainer;

    LoadingDialog loadingDialog;

    /**
     * Index of the active tab, 0 to 2, into searchPaths and searchTypes; tab 0 (jobs) is active
     * until another is selected.
     */
    int currentTab = 0;
    private String[] searchPaths = { "/jobs", "/companies", "/users" };
    String[] searchTypes = { "search_job", "search_company", "search_user" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMaxCount(15);

        findViewById(R.id.search_cancel).setOnClickListener(new SearchBackClickListener(this));

        searchEditText = (EditText) findViewById(R.id.search_editText);
        resultContainer = findViewById(R.id.search_content_parent);

        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // SearchKeyboardCallback runs 350 ms after onCreate rather than during it.
        new DelayedTask(new SearchKeyboardCallback(this), 0).scheduleDelayed(350);

        TabHostControlView controlView = (TabHostControlView) findViewById(R.id.search_control_layout);
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("职位");
        elements.add("公司");
        elements.add("找人");
        // The label order fixes tab indices 0, 1 and 2, which must stay aligned with searchPaths,
        // searchTypes and the type choice in showResults.
        controlView.setTabs(new SearchTabSelectListener(this), elements);
    }

    void selectTab(int i) {
        currentTab = i;

        // Inflated with attachToRoot false so it takes the container's layout params, then added
        // after the old results are cleared.
        View infoView = LayoutInflater.from(this).inflate(R.layout.search_info_layout, resultContainer, false);
        resultContainer.removeAllViews();
        resultContainer.addView(infoView);

        // With a keyword the placeholder is removed again, so the container stays empty while the
        // request is pending; without one the placeholder stays and nothing is sent.
        if (hasKeyword()) {
            resultContainer.removeAllViews();
            search(i);
        }
    }

    private boolean hasKeyword() {
        // URL encoding keeps an empty string empty and any non-empty string non-empty, so this is
        // true exactly when the trimmed input has characters.
        return searchEditText != null && !"".equals(getEncodedKeyword());
    }

    private String getEncodedKeyword() {
        String keyword = searchEditText.getText().toString().trim();
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return keyword;
    }

    /**
     * i indexes searchPaths and must be 0..2. The keyword goes in as typed (trimmed); the request
     * layer encodes it.
     */
    private void search(int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", searchEditText.getText().toString().trim());
        // Parameters are signed by ApiConfig before the GET, and the callback keeps the tab index
        // i.
        HttpClient.get(ApiConfig.buildUrl(searchPaths[i]), ApiConfig.buildSignedParams(params), new SearchResultCallback(this, i));
    }

    /**
     * The parse type comes from currentTab; the callback hands over only answers to the current
     * tab's request, so it is the tab the request was sent for.
     */
    void showResults(String result) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The prototype instance tells ListResponse which entity to parse; a currentTab outside 0
        // to 2 leaves a plain Object.
        Object type = new Object();
        if (currentTab == 0) {
            type = new JTJob();
        } else if (currentTab == 1) {
            type = new JTCompany();
        } else if (currentTab == 2) {
            type = new JTUser();
        }

        ListResponse response = new ListResponse(type, result);
        if (response.getCount() > 0) {
            // Old rows are cleared only once there are results to replace them.
            resultContainer.removeAllViews();
            for (int i = 0; i < response.getCount(); i++) {
                View view = null;
                Object item = response.parseItems().get(i);
                if (item instanceof JTCompany) {
                    view = inflater.inflate(R.layout.show_image_and_text_item_view, resultContainer, false);

                    JTCompany company = (JTCompany) item;
                    view.setTag(company);
                    ((JTShowImageAndTextItemView) view).setData(true, company.name, company.signature, company.logo_url, new SearchCompanyClickListener(this));
                    // Only the last company or user row shows its bottom line; with 3 results that
                    // is index 2.
                    if (i == response.getCount() - 1) {
                        ((JTShowImageAndTextItemView) view).setBottomLineVisible(true);
                    }
                } else if (item instanceof JTUser) {
                    view = inflater.inflate(R.layout.show_image_and_text_item_view, resultContainer, false);

                    JTUser jobHunter = (JTUser) item;
                    view.setTag(jobHunter);
                    ((JTShowImageAndTextItemView) view).setData(true, jobHunter.name, jobHunter.introduction, jobHunter.photo_url, new SearchUserClickListener(this));
                    if (i == response.getCount() - 1) {
                        ((JTShowImageAndTextItemView) view).setBottomLineVisible(true);
                    }
                } else if (item instanceof JTJob) {
                    view = inflater.inflate(R.layout.search_job_item_view, resultContainer, false);

                    JTJob job = (JTJob) item;
                    view.setTag(job);
                    // The job row is bound only if the layout root is a JTSearchJobItemView;
                    // otherwise it is still added, but without data or a click listener.
                    if (view instanceof JTSearchJobItemView) {
                        ((JTSearchJobItemView) view).bindJob(job, new SearchJobClickListener(this));
                    }
                }

                // Items of any other type yield no view and are skipped.
                if (view != null) {
                    resultContainer.addView(view);
                }
            }
        } else {
            // A count of 0 swaps any previous rows for the info placeholder.
            View infoView = LayoutInflater.from(this).inflate(R.layout.search_info_layout, resultContainer, false);
            resultContainer.removeAllViews();
            resultContainer.addView(infoView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is consumed, closing with the slide animation; repeats from
        // a held key fall through.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
