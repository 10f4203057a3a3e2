/*
 * Edits a JTCompany, or a new empty one when the "data" extra is absent, through a form of rows.
 * Each row's click listener opens an editor. The results come back in onActivityResult, where the
 * result code is matched against ResultConstant ordinals and written into the company fields.
 * onResume then calls refreshViews, which redraws every field from the company. As a result the
 * company object is the one source of displayed values, and the views are never read back except
 * through their listeners.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTCompany;
import com.elderix.elderix.R;
import com.elderix.elderix.city.CategoryLookup;
import com.elderix.elderix.city.CityParser;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.JTShowTextAndImageItemView;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DictUtils;

import java.io.File;

/**
 * Create or edit a company
 */
public class CreateCompanyActivity extends Activity {
    private JTShowTextAndImageItemView logoView;
    private TextView companyNameView;
    private TextView companyAliasView;
    private TextView industryNameView;
    private TextView currentCityView;
    private TextView addressView;
    /**
     * sizeView and natureView are left package-private, so the listener objects in this package
     * that receive this activity can reach them.
     */
    TextView sizeView;
    TextView natureView;
    private TextView signatureView;
    private EditText descriptionEdit;
    private RelativeLayout companyNameLayout;
    private RelativeLayout companyAliasLayout;
    private RelativeLayout industryNameLayout;
    private RelativeLayout currentCityLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout sizeLayout;
    private RelativeLayout natureLayout;
    private RelativeLayout signatureLayout;
    /**
     * Holds all edits; every view is redrawn from it in refreshViews.
     */
    JTCompany company;
    /**
     * True only when no company came in the intent.
     */
    boolean isNewCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);

        Intent intent = getIntent();
        company = (JTCompany) intent.getSerializableExtra("data");
        String title = intent.getStringExtra("title");
        // Both a missing and an empty "title" extra fall back to "创建公司".
        title = title != null && !title.equals("") ? title : "创建公司";
        // A missing extra yields a blank JTCompany, so refreshViews and the listeners always have
        // a non-null company.
        if (company == null) {
            isNewCompany = true;
            company = new JTCompany();
        } else {
            isNewCompany = false;
        }

        //init views

        //top bar
        ActionBarBackColorView actionBarView =
                (ActionBarBackColorView) findViewById(R.id.create_company_actionBarBack_layout);
        // The action bar listener gets this activity, which gives it access to company and
        // isNewCompany.
        actionBarView.setActionBar(R.color.blue, title, "发布",
                new CreateCompanyBackListener(this));

        logoView = (JTShowTextAndImageItemView) findViewById(R.id.create_company_logo);
        companyNameView = (TextView) findViewById(R.id.create_company_companyName);
        companyAliasView = (TextView) findViewById(R.id.create_company_companyAlias);
        industryNameView = (TextView) findViewById(R.id.create_company_industryName);
        currentCityView = (TextView) findViewById(R.id.create_company_currentCity);
        addressView = (TextView) findViewById(R.id.create_company_address);
        sizeView = (TextView) findViewById(R.id.create_company_size);
        natureView = (TextView) findViewById(R.id.create_company_nature);
        descriptionEdit = (EditText) findViewById(R.id.create_company_description);
        // The watcher is attached before refreshViews runs, so it also sees the text that
        // refreshViews sets.
        descriptionEdit.addTextChangedListener(new DescriptionWatcher(this));
        signatureView = (TextView) findViewById(R.id.create_company_signature);
        companyNameLayout = (RelativeLayout) findViewById(R.id.create_company_companyName_layout);
        companyAliasLayout = (RelativeLayout) findViewById(R.id.create_company_companyAlias_layout);
        industryNameLayout = (RelativeLayout) findViewById(R.id.create_company_industryName_layout);
        currentCityLayout = (RelativeLayout) findViewById(R.id.create_company_currentCity_layout);
        addressLayout = (RelativeLayout) findViewById(R.id.create_company_address_layout);
        sizeLayout = (RelativeLayout) findViewById(R.id.create_company_size_layout);
        natureLayout = (RelativeLayout) findViewById(R.id.create_company_nature_layout);
        signatureLayout = (RelativeLayout) findViewById(R.id.create_company_signature_layout);

        // The logo view gets its real pick listener through bindImage in refreshViews.
        logoView.setOnClickListener(new NoOpClickListener(this));
        companyNameLayout.setOnClickListener(new CompanyNameClickListener(this));
        companyAliasLayout.setOnClickListener(new CompanyAliasClickListener(this));
        industryNameLayout.setOnClickListener(new IndustryClickListener(this));
        currentCityLayout.setOnClickListener(new CityPickClickListener(this));
        addressLayout.setOnClickListener(new AddressClickListener(this));
        sizeLayout.setOnClickListener(new SizeClickListener(this));
        natureLayout.setOnClickListener(new NatureClickListener(this));
        signatureLayout.setOnClickListener(new SignatureClickListener(this));
    }

    /**
     * Fill company info into views
     */
    public void refreshViews() {
        // A null logo_url, as after picking a new file, is what bindImage receives here.
        logoView.bindImage(true, "Logo", company.logo_url, new LogoPickListener(this));
        companyNameView.setText(company.name);
        companyAliasView.setText(company.alias);

        CategoryLookup categoryLookup = new CategoryLookup();
        // industry_id is stored as a number and turned into a display name on each refresh.
        industryNameView.setText(categoryLookup.getIndustryName(company.industry_id));

        currentCityView.setText(company.city_name);
        addressView.setText(company.address);
        DictUtils dict = new DictUtils(this);
        // size and nature are stored as codes; DictUtils maps each to its label.
        sizeView.setText(dict.getSize(company.size));
        natureView.setText(dict.getNature(company.nature));
        signatureView.setText(company.signature);
        // setText fires the TextWatcher callbacks, so DescriptionWatcher runs on every refresh.
        descriptionEdit.setText(company.description);

        CityParser cityParser = new CityParser(this);
        // Replaces the city_name text set above, so city_id decides what the city row finally
        // shows.
        currentCityView.setText(cityParser.getCityName(company.city_id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Android lifecycle runs this before onResume when returning from an editor, so the
        // refreshViews call in onResume shows the new value.
        super.onActivityResult(requestCode, resultCode, data);

        String value = null;
        // Editors may return no intent; value then stays null and the text branches below leave
        // the company unchanged.
        if (data != null) {
            value = data.getStringExtra("value");
        }

        // Branches are chosen by resultCode, not requestCode, so each editor must finish with its
        // own ResultConstant ordinal.
        if (resultCode == ResultConstant.RESULT_CURRENT_COMPANY.ordinal()) {
            if (value != null) {
                company.name = value;
            }
        } else if (resultCode == ResultConstant.RESULT_COMPANY_ALIAS.ordinal()) {
            if (value != null) {
                company.alias = value;
            }
        } else if (resultCode == ResultConstant.RESULT_COMPANY_ADDRESS.ordinal()) {
            if (value != null) {
                company.address = value;
            }
        } else if (resultCode == ResultConstant.RESULT_SIGNATURE.ordinal()) {
            if (value != null) {
                company.signature = value;
            }
        } else if (resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()) {
            if (data != null) {
                // A result without "cityId" stores -1.
                company.city_id = data.getIntExtra("cityId", -1);
            }
        } else if (resultCode == ResultConstant.RESULT_INDUSTRY.ordinal()) {
            if (value != null) {
                // A non-numeric value makes Integer.valueOf throw NumberFormatException.
                company.industry_id = Integer.valueOf(value);
            }
        } else if (resultCode == ResultConstant.RESULT_SEND_BITMAP_DATA.ordinal()) {
            if (data != null) {
                // The picked file replaces the logo and logo_url is cleared, so the new local file
                // takes the old URL's place.
                company.logo = (File) data.getSerializableExtra("file");
                company.logo_url = null;
                logoView.setPhotoUrl(company.logo.getAbsolutePath());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Only the first back event closes the screen with a slide and is consumed; held-key
        // repeats and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            ret = true;
        } else ret = super.onKeyDown(keyCode, event);
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
        // Runs after analytics start so that every return from an editor redraws all fields from
        // company.
        refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
