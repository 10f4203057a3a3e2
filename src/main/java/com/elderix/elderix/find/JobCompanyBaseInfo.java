/*
 * Company details page used as a tab: bindCompany fills tags, city, address and introduction from
 * a JTCompany once the layout is inflated.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.R;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.DictUtils;

public class JobCompanyBaseInfo extends LinearLayout {
    public static int layoutRes = R.layout.job_company_base_info;

    public JobCompanyBaseInfo(Context context) {
        super(context);
    }

    public JobCompanyBaseInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast is unchecked; the caller's expected type decides T, and a mismatch surfaces as a
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T findView(int id) {
        T view = (T) findViewById(id);
        return view;
    }

    public void bindCompany(JTCompany company) {
        TextView tagTV = (TextView) findView(R.id.job_company_base_info_companyNature);
        TextView cityTV = (TextView) findView(R.id.job_company_base_info_city);
        TextView addressTV = (TextView) findView(R.id.job_company_base_info_location);
        TextView introductionTV = (TextView) findView(R.id.job_company_base_info_introduction);
        RelativeLayout addressLayout = (RelativeLayout) findView(R.id.job_company_address_layout);
        DictUtils dictUtils = new DictUtils(this.getContext());

        // Three parts joined by two spaces, e.g. stage "A", a nature label and a size label give
        // "A  label  label"; nature and size codes go through DictUtils.
        tagTV.setText(String.format("%s  %s  %s", company.current_vc_stage, dictUtils.getNature(company.nature), dictUtils.getSize(company.size)));

        if (!TextUtils.isEmpty(company.city_name)) {
            cityTV.setText(company.city_name);
        }
        // The address row is made clickable only when the company has an address.
        if (!TextUtils.isEmpty(company.address)) {
            addressTV.setText(company.address);
            addressLayout.setOnClickListener(new OpenAddressListener(this, company));
        }

        if (!TextUtils.isEmpty(company.description)) {
            introductionTV.setText(company.description);
            // The introduction text is also handed to LinkTextView with a callback bound to this
            // view.
            new LinkTextView(getContext(), introductionTV, company.description, new JobCompanyInfoCallback(this));
        }
    }
}
