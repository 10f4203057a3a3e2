/*
 * Shows the profile of the JTUser passed in the launching intent as six rows, and sends a tap on a
 * row to the matching editor. onCreate builds the rows from three parallel lists (labels, display
 * values and editable flags) that share one index order, and it tags each row with its index.
 * editItem maps that same index to a child screen, a sex picker or a date picker. Child screens
 * are started for a result keyed by a ResultConstant, and onActivityResult tells them apart by
 * comparing the result code with each constant's ordinal.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackView;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.JTShowTextAndImageItemView;
import com.elderix.elderix.staticView.ListItemViews;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DictUtils;
import com.elderix.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class OwnerInfoActivity extends Activity {
    /**
     * Set once in onCreate from the "data" extra. getInfoValues and the sex picker in editItem
     * read it without a null check, so the launching intent must carry a JTUser there.
     */
    private JTUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_info);

        Intent intent = getIntent();
        user = (JTUser)intent.getSerializableExtra("data");

        ActionBarBackView actionBarView = (ActionBarBackView)findViewById(R.id.owner_info_actionBarBack_layout);
        actionBarView.setActionBar(false, "用户信息", null, new OwnerInfoBackListener(this));

        LinearLayout parentView = (LinearLayout)findViewById(R.id.owner_info_parent);
        JTShowTextAndImageItemView photoView = (JTShowTextAndImageItemView)findViewById(R.id.owner_info_photo);

        // The three lists must stay the same length and in the same order, because row i takes
        // labels.get(i), values.get(i) and editable.get(i). Adding a row means adding to all three
        // lists and adding a matching case in editItem.
        ArrayList<String> labels = getInfoLabels();
        ArrayList<String> values = getInfoValues();
        ArrayList<Boolean> editable = getInfoEditable();
        for(int i = 0;i<labels.size();i++){
            RelativeLayout itemLayout = ListItemViews.createSingleItem(this, 0, labels.get(i),values.get(i), editable.get(i));
            // The tag holds the row index, which lines up with the case numbers in editItem: 0
            // opens the name screen and 5 opens the signature screen.
            itemLayout.setTag(i);
            itemLayout.setOnClickListener(new OwnerInfoClickListener(this));

            parentView.addView(itemLayout);
        }
    }

    private ArrayList<String> getInfoLabels(){
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("姓名");
        labels.add("性别");
        labels.add("出生日期");
        labels.add("籍贯");
        labels.add("所在地");
        labels.add("个性签名");
        return labels;
    }

    private ArrayList<String> getInfoValues(){
        DictUtils dictUtils = new DictUtils(this);
        TimeFormatter timeFormatter = new TimeFormatter();
        // birth_day is passed to the formatter as Unix time, and the formatted long date becomes
        // the third row's text.
        timeFormatter.setUnixTime(user.birth_day);
        ArrayList<String> values = new ArrayList<String>();
        values.add(this.user.name);
        // The numeric sex code is turned into display text through DictUtils rather than shown as
        // a number.
        values.add(dictUtils.getSex(this.user.sex));
        values.add(timeFormatter.getLongDate(this));
        values.add(this.user.native_city_name);
        values.add(this.user.current_city_name);
        values.add(this.user.introduction);
        return values;
    }

    /**
     * Rows 1 and 2 get false and the other four get true. The flag only goes to
     * ListItemViews.createSingleItem, and editItem still reacts to taps on those two rows.
     */
    private ArrayList<Boolean> getInfoEditable(){
        ArrayList<Boolean> editable = new ArrayList<Boolean>();
        editable.add(true);
        editable.add(false);
        editable.add(false);
        editable.add(true);
        editable.add(true);
        editable.add(true);
        return editable;
    }

    /**
     * Indexes 0 and 5 start a text screen, while 3 and 4 both reuse CityPreviewActivity with a
     * different title and ResultConstant. Index 1 shows SexSelectDialog seeded with the current
     * sex, and 2 shows a date picker. Any other index does nothing. Each started screen receives
     * its constant twice: by name as the "resultConstant" extra and as the request argument.
     */
    final void editItem(int index){
        Intent i = new Intent();
        switch (index){
            case 0:
                i.setClass(this, OwnerNameActivity.class);
                i.putExtra("resultConstant", ResultConstant.RESULT_NAME.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, i, ResultConstant.RESULT_NAME);
                break;
            case 1:
                 new SexSelectDialog(this).showSexPicker(this.user.sex, new OwnerInfoSexSelectListener(this));
                break;
            case 2:
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is the
                // form DatePickerDialog.newInstance takes.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = DatePickerDialog.newInstance(
                        new OwnerInfoDateListener(this),
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dialog.vibrate(true);
                dialog.setYearRange(1902, 2037);
                dialog.autoDismiss(false);
                dialog.show(getFragmentManager(), "datepicker");
                break;
            case 3:
                i.setClass(this, CityPreviewActivity.class);
                i.putExtra("resultConstant", ResultConstant.RESULT_NATIVE_CITY.toString());
                i.putExtra("title", "籍贯");
                ActivityTransitions.startActivityForResultWithSlide(this, i, ResultConstant.RESULT_NATIVE_CITY);
                break;
            case 4:
                i.setClass(this, CityPreviewActivity.class);
                i.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
                i.putExtra("title", "所在地");
                ActivityTransitions.startActivityForResultWithSlide(this, i, ResultConstant.RESULT_CURRENT_CITY);
                break;
            case 5:
                i.setClass(this, OwnerSignatureActivity.class);
                i.putExtra("resultConstant", ResultConstant.RESULT_SIGNATURE.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, i, ResultConstant.RESULT_SIGNATURE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes are compared with ResultConstant ordinals, so a child must finish with its
        // constant's ordinal as resultCode. Text screens return "value", and city screens return
        // "cityId", which is read as -1 when absent.
        if(resultCode == ResultConstant.RESULT_NAME.ordinal()){
            Log.e("name", data.getStringExtra("value"));
        }else if(resultCode == ResultConstant.RESULT_NATIVE_CITY.ordinal()){
            Log.e("cityNativeId", "" + data.getIntExtra("cityId", -1));
        }else if(resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()){
            Log.e("cityCurrentId", "" + data.getIntExtra("cityId", -1));
        }else if(resultCode == ResultConstant.RESULT_SIGNATURE.ordinal()){
            Log.e("signature", "" + data.getStringExtra("value"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press of a hold is handled here. Returning true consumes the event,
        // so the default finish does not run on top of the slide-out.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired by the class's simple name across onResume and
        // onPause.
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
