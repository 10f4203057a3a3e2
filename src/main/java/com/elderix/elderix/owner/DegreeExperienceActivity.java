/*
 * Edits one education entry shown as five tappable rows: school, major, degree, start date and end
 * date. onCreate takes the entry from the "data" extra, or builds a new one with degree 0 and both
 * dates set to now, then draws the rows with refreshItems. Tapping a row leads to editItem with
 * the row's index. editItem either opens a text editor activity for a result or shows a degree or
 * date picker. onActivityResult copies a returned text value into the entry and redraws, so every
 * change lands in the shared education field before the save listener sees it.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTEducationExp;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.staticView.SimpleItemView;
import com.elderix.util.DictUtils;
import com.elderix.util.TimeFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

public class DegreeExperienceActivity extends Activity {
    private Context context;

    /**
     * The entry being edited; onCreate makes sure it is non-null, and every row value is read from
     * it.
     */
    JTEducationExp education;
    /**
     * True only when no "data" extra arrived, meaning the entry was created on this screen.
     */
    boolean isNew;

    LinearLayout itemContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_degree_experience);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title == null) {
            title = "添加教育经历";
        }
        // getSerializableExtra returns null when the extra is absent, which is what selects the
        // new-entry branch below.
        education = (JTEducationExp) intent.getSerializableExtra("data");
        if (education == null) {
            isNew = true;
            education = new JTEducationExp();
            education.degree = 0;
            TimeFormatter formatter = new TimeFormatter();
            // The current unix seconds are cast to int to fit from_date. The end date starts equal
            // to the start date.
            education.from_date = (int) formatter.getUnixTime();
            education.to_date = education.from_date;
        } else {
            isNew = false;
        }

        ActionBarBackColorView action = (ActionBarBackColorView) findViewById(R.id.degree_experience_actionBarBack_layout);
        action.setActionBar(R.color.blue, title, "保存", new DegreeSaveActionListener(this));
        // BaseInfo
        itemContainer = (LinearLayout)findViewById(R.id.degree_experience_baseInfo);
        Button btn = (Button) findViewById(R.id.degree_experience_del_button);
        btn.setOnClickListener(new DegreeDeleteClickListener(this));
        // An entry created on this screen gets no delete button; a passed-in entry shows it.
        btn.setVisibility(isNew ? View.GONE : View.VISIBLE);

        refreshItems();
    }

    /**
     * Rebuilds every row from scratch, so calling it after any change shows the current state of
     * education. Row style follows position: with the five labels, index 0 is TOP, index 4 is
     * BOTTOM and indexes 1 to 3 are MID. The row's first child is tagged with its index, which
     * matches the case numbers editItem switches on.
     */
    private void refreshItems () {
        itemContainer.removeAllViews();
        ArrayList<String> labels = getLabels();
        ArrayList<String> values = getValues();
        for (int i = 0; i < labels.size(); i++) {
            SimpleItemView.Type type;
            if (i == 0) {
                type = SimpleItemView.Type.TOP;
            } else if (i == labels.size() - 1) {
                type = SimpleItemView.Type.BOTTOM;
            } else {
                type = SimpleItemView.Type.MID;
            }
            SimpleItemView itemLayout = new SimpleItemView(context, type);
            ViewGroup baseInfoItem = itemLayout.setTitle(labels.get(i)).setAnswer(values.get(i)).setArrowVisible(true).setTitleMargin(20).setBottomLineMargin(20).getView();
            baseInfoItem.getChildAt(0).setTag(Integer.valueOf(i));
            baseInfoItem.setOnClickListener(new DegreeTagClickListener(this));
            itemContainer.addView(baseInfoItem);
        }
    }

    /**
     * Order here must stay aligned with getValues and with the editItem cases, because
     * refreshItems pairs them by index.
     */
    private ArrayList<String> getLabels () {
        ArrayList<String> labels = new ArrayList<>();

        labels.add("学校");
        labels.add("专业");
        labels.add("学历");
        labels.add("入学日期");
        labels.add("毕业日期");

        return labels;
    }

    /**
     * Builds the displayed text in the same order as getLabels: the raw names, the degree code
     * turned into text by DictUtils, and both unix-second dates rendered as long dates.
     */
    private ArrayList<String> getValues () {
        ArrayList<String> values = new ArrayList<>();
        values.add(education.school_name);
        values.add(education.major_name);
        values.add(new DictUtils(this).getDegree(education.degree));
        TimeFormatter formatter = new TimeFormatter();
        formatter.setUnixTime(education.from_date);
        values.add(formatter.getLongDate(this));

        formatter = new TimeFormatter();
        formatter.setUnixTime(education.to_date);
        values.add(formatter.getLongDate(this));
        return values;
    }

    /**
     * Dispatches on a row index from 0 to 4; any other value does nothing. Text fields go to
     * OwnerNameActivity, the degree goes to DegreePicker, and the dates go to DatePickerDialog.
     */
    final void editItem (int tag) {
        Intent intent = new Intent();
        switch (tag) {
            case 0:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "学校");
                intent.putExtra("value", education.school_name);
                // The constant is passed by name so the editor can hand it back; onActivityResult
                // later matches on its ordinal as the result code.
                intent.putExtra("resultConstant", ResultConstant.RESULT_SCHOOL_NAME.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_SCHOOL_NAME);
                break;
            case 1:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "专业");
                intent.putExtra("value", education.major_name);
                intent.putExtra("resultConstant", ResultConstant.RESULT_PROFESSION.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_PROFESSION);
                break;
            case 2:
                DegreePicker picker = new DegreePicker(this);
                picker.showDegreeList(education.degree, new DegreeSelectedListener(this));
                break;
            case 3:
                // 入学日期
                TimeFormatter now = new TimeFormatter().truncateToDay();
                TimeFormatter formatter = new TimeFormatter();
                // A start date of 0 or below leaves the picker opening on the current date instead
                // of the stored one.
                if (education.from_date > 0) {
                    formatter.setUnixTime(education.from_date);
                }
                final long todaySeconds = now.getUnixTime();
                DatePickerDialog fromDayPicker = DatePickerDialog.newInstance(new DegreeStartDateListener(this, todaySeconds), formatter.getYear(), formatter.getMonth(), formatter.getDayOfMonth());
                fromDayPicker.setYearRange(1902, 2037);
                fromDayPicker.show(getFragmentManager(), "datepicker");
                break;
            case 4:
                // 毕业日期
                formatter = new TimeFormatter();
                // As with the start date, a non-positive end date makes the picker open on today.
                if (education.to_date > 0) {
                    formatter.setUnixTime(education.to_date);
                }
                // The end-date listener receives the formatter itself rather than a precomputed
                // number.
                DatePickerDialog toDayPicker = DatePickerDialog.newInstance(new DegreeEndDateListener(this, formatter), formatter.getYear(), formatter.getMonth(), formatter.getDayOfMonth());
                toDayPicker.setYearRange(1902, 2037);
                toDayPicker.show(getFragmentManager(), "datepicker");
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by resultCode, not requestCode, so a child activity must finish
        // with the matching ResultConstant ordinal. Any other code leaves the entry unchanged, but
        // the rows are still redrawn.
        if (resultCode == ResultConstant.RESULT_SCHOOL_NAME.ordinal()) {
            education.school_name = data.getStringExtra("value");
        } else if (resultCode == ResultConstant.RESULT_PROFESSION.ordinal()) {
            education.major_name = data.getStringExtra("value");
        }
        refreshItems();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back press, with repeat count 0, closes with the slide animation;
        // held-key repeats go to the default handling.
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
        // Analytics page start and end are paired with onResume and onPause so each visible period
        // is counted once.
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
