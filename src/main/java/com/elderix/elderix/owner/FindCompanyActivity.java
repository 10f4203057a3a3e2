/*
 * Searches companies by keyword and lists the matches as tappable rows. An optional
 * "resultConstant" extra gives the name of a ResultConstant. When it is present the row button
 * reads 选定, otherwise 加入. search shows the loading dialog and sends the URL-encoded keyword to
 * CompanyApi with FindCompanyRequestListener. showResults turns a JSON response into rows whose
 * tags carry the JTCompany for CompanySearchItemListener. A delayed task is run 350 ms after
 * creation.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTCompany;
import com.elderix.elderix.R;
import com.elderix.elderix.api.CompanyApi;
import com.elderix.elderix.city.ListResponse;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.JTShowSearchCompanyItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DelayedTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FindCompanyActivity extends Activity {

    private LinearLayout parentLayout;
    private LinearLayout answerLayout;
    EditText keywordInput;

    LoadingDialog loadingDialog;
    /**
     * Stays null when the screen was opened without the extra; showResults uses that to pick the
     * button text.
     */
    ResultConstant resultConstant = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_company);

        Intent intent = getIntent();
        String constant = intent.getStringExtra("resultConstant");
        if (constant != null) {
            // Enum valueOf throws IllegalArgumentException if the extra is not an exact constant
            // name.
            resultConstant = ResultConstant.valueOf(constant);
        }

        loadingDialog = new LoadingDialog(this);
        ActionBarBackColorView action = (ActionBarBackColorView) findViewById(R.id.find_company_actionBarBack_layout);
        action.setActionBar(R.color.blue, "加入公司", null, new FindCompanyBackListener(this));

        findViewById(R.id.find_company_createCompany_button).setOnClickListener(new CreateCompanyClickListener(this));
        keywordInput = (EditText) findViewById(R.id.find_company_keyword);
        keywordInput.setOnEditorActionListener(new FindCompanyEditorActionListener(this));

        parentLayout = (LinearLayout) findViewById(R.id.find_company_parent);
        answerLayout = (LinearLayout) findViewById(R.id.find_company_answerParent);
        // This schedules FindCompanyKeyboardListener after a 350 ms delay.
        new DelayedTask(new FindCompanyKeyboardListener(this), 0).scheduleDelayed(350);
    }

    final void search () {
        loadingDialog.show();
        // The dialog is shown before the request starts; the request listener receives this
        // activity.
        CompanyApi.searchCompanies(encodedKeyword(), new FindCompanyRequestListener(this));
    }

    /**
     * answerLayout is cleared first, so a repeated search replaces the old rows.
     */
    final void showResults (String response) {
        answerLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The JTCompany instance serves as the item type ListResponse parses the response into.
        ListResponse listResponse = new ListResponse(new JTCompany(), response);
        for (int i = 0; i < listResponse.getCount(); i++) {
            JTCompany item = (JTCompany) listResponse.parseItems().get(i);
            // Inflating against parentLayout without attaching gives the row proper layout params;
            // the row is then added to answerLayout.
            View view = inflater.inflate(R.layout.show_search_company_item_view, parentLayout, false);
            // The row carries its JTCompany as tag, so a click handler can tell which company was
            // chosen.
            view.setTag(item);
            JTShowSearchCompanyItemView itemView = (JTShowSearchCompanyItemView) view;
            itemView.bindCompany(true, item.name, item.signature, item.logo_url, resultConstant == null ? "加入" : "选定", new CompanySearchItemListener(this));
            answerLayout.addView(itemView);
        }
        // The results container is only revealed once the rows exist, even when the response held
        // zero items.
        parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * False when the input is not yet bound or holds only whitespace, because the trimmed, encoded
     * text is then empty.
     */
    final boolean hasKeyword () {
        return keywordInput != null && !"".equals(encodedKeyword());
    }

    /**
     * Trims, then URL-encodes as UTF-8, so "big co" becomes "big+co". If encoding throws, the
     * trimmed text is returned unencoded.
     */
    private String encodedKeyword () {
        String name = keywordInput.getText().toString().trim();
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onPause(this);
    }
}
