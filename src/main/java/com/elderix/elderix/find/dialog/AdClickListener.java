/*
 * Opens one ad's target in the in-app WebViewActivity when its pager image is tapped, reading the
 * target from the dialog's linkUrls at the image's index.
 */
package com.elderix.elderix.find.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elderix.elderix.staticView.WebViewActivity;

class AdClickListener implements View.OnClickListener {
    final AdPagerDialog.AdPagerAdapter adapter;
    final AdPagerDialog adDialog;
    final int index;

    AdClickListener(AdPagerDialog.AdPagerAdapter adapter, AdPagerDialog adDialog, int index) {
        this.adapter = adapter;
        this.adDialog = adDialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
        String url = Uri.parse(adDialog.linkUrls.get(index).trim()).toString();
        if (!url.startsWith("http")) {
            intent.putExtra("url", "http://" + url);
        } else {
            intent.putExtra("url", url);
        }
        v.getContext().startActivity(intent);
    }
}
