/*
 * Layout that fills its logo, name and signature children from a company and installs a click
 * listener bound to that company on the whole preview.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTCompany;
import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;

public class CompanyPreviewView extends RelativeLayout {


    public CompanyPreviewView(Context context) {
        super(context);
    }

    public CompanyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are looked up by id on each call, so the layout must already contain them. Calling
     * again replaces the click listener with one for the new company.
     */
    public void bindCompany(JTCompany company) {
        DinProTextView name = (DinProTextView) findViewById(R.id.company_preview_companyName);
        DinProTextView alias = (DinProTextView) findViewById(R.id.company_preview_companyAlias);
        ImageView logo = (ImageView)findViewById(R.id.company_preview_companyLogo);
        ImageLoader.loadImage(getContext(),logo, company.logo_url, R.mipmap.default_company_icon);
        name.setText(company.name);
        alias.setText(company.signature);
        setOnClickListener(new CompanyPreviewClickListener(this, company));
    }
}
