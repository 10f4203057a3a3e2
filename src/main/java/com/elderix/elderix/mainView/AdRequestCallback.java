/*
 * Handles the ad list response for FindFragment. A zero error_code makes it append each entry's
 * image and link to the fragment's lists. If the lists then hold anything, a value stored in
 * shared preferences decides whether to pop up the ad pager dialog or only show the notification
 * bell. The failure, start and progress callbacks do nothing.
 */
package com.elderix.elderix.mainView;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.find.dialog.AdPagerDialog;
import com.elderix.util.HttpClient;
import com.elderix.util.TimeFormatter;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AdRequestCallback implements HttpClient.HttpCallback {

    final FindFragment fragment;

    AdRequestCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonString = responseInfo.result;
        JSONObject jsonObject = JSON.parseObject(jsonString);
        int error_code = jsonObject.getIntValue("error_code");
        if (error_code ==  0) {

            JSONArray dataArray = jsonObject.getJSONArray("data");
            if (dataArray != null && dataArray.size() > 0) {
                for (int i = 0, size = dataArray.size(); i < size; i++) {
                    JSONObject o = dataArray.getJSONObject(i);
                    // image_url and url are appended together, so index i of adImageUrls always pairs
                    // with index i of adLinkUrls. Nothing here clears the lists, so every response
                    // adds to them.
                    fragment.adImageUrls.add(o.getString("image_url"));
                    fragment.adLinkUrls.add(o.getString("url"));
                }
            }
            // Checks the fragment's lists, not this response, so ads kept from an earlier response
            // still count when this one brings none; with both empty, neither the dialog nor the
            // bell is touched.
            if (fragment.adImageUrls.size() > 0) {
                // The day value is cut to int so it fits an int preference, and it is what gets
                // compared with the stored value below.
                int currentSecondDay = (int) new TimeFormatter().truncateToDay().getUnixTime();
                SharedPreferences preferences = SharedPrefsHelper.getPreferences(fragment.getActivity());
                int lastTime = preferences.getInt("lastAdTime", 0);
                // getInt returns 0 when nothing is stored, so the first run always shows the
                // dialog. Example: stored value equal to the current one → bell only; any other
                // value → dialog, then the current value is saved.
                if (lastTime == 0 || currentSecondDay != lastTime) {
                    AdPagerDialog dialog = new AdPagerDialog(fragment.getActivity(), fragment.adImageUrls, fragment.adLinkUrls);
                    dialog.setListener(new AdDialogDismissListener(this));
                    dialog.show();
                    SharedPreferences.Editor editor = SharedPrefsHelper.getEditor(fragment.getActivity());
                    // Saved right after show(), so a later response with the same day value takes
                    // the else branch instead of opening a second dialog.
                    editor.putInt("lastAdTime", currentSecondDay).apply();
                } else {
                    fragment.showNotificationBell();
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long l, long l1, boolean b) {

    }
}
