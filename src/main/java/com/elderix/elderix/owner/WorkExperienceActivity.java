/*
 * Screen that edits one work-experience entry, either passed in the intent's "data" extra or newly
 * created to start now. refreshItems draws the list from companyExp: three tapped rows, a
 * "currently employed" switch, and a leave-date row. Tapping a row calls openEditor with its
 * index; names go to OwnerNameActivity for a result, dates to a picker limited to the years 1902
 * through 2037. Returned names are written by onActivityResult, which then redraws the list. A
 * to_date of 0 marks a job still held.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTCompanyExp;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.staticView.SimpleItemView;
import com.elderix.elderix.staticView.SwitchItemView;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.TimeFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

public class WorkExperienceActivity extends Activity {

    private Context context;
    /**
     * Package-visible model, changed in place before each redraw. When to_date is 0, the switch is
     * checked and the leave-date row is hidden.
     */
    JTCompanyExp companyExp;
    /**
     * Set only when the intent carried no entry; it hides the delete button.
     */
    boolean isNew;
    /**
     * Replaced by every refreshItems call, so an older reference points at a view that has been
     * removed.
     */
    SwitchItemView currentSwitch;
    LinearLayout itemContainer;
    private ViewGroup endItem;

    private EditText descriptionInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_work_experience);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        companyExp = (JTCompanyExp) intent.getSerializableExtra("data");
        isNew = false;
        if (companyExp == null) {
            // no entry passed in: start a new one beginning now
            isNew = true;
            companyExp = new JTCompanyExp();
            TimeFormatter tf = new TimeFormatter();
            // The current time is narrowed to int so it fits from_date, and it is read back
            // through setUnixTime in the same units.
            companyExp.from_date = (int) tf.getUnixTime();
            companyExp.to_date = 0;
        }
        if (title == null) {
            title = "添加工作经历";
        }

        itemContainer = (LinearLayout) findViewById(R.id.work_experience_baseInfo);

        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.work_experience_actionBarBack_layout);
        actionBar.setActionBar(R.color.blue, title, "保存", new WorkExperienceBackListener(this, intent));

        descriptionInput = (EditText) findViewById(R.id.work_experience_work_description);
        // Filling the field before adding the watcher keeps the stored description from firing it.
        descriptionInput.setText(companyExp.description);
        descriptionInput.addTextChangedListener(new WorkDescriptionWatcher(this));

        Button deleteButton = (Button) findViewById(R.id.work_experience_del_button);
        deleteButton.setOnClickListener(new WorkDeleteClickListener(this));
        // A new entry has nothing to delete, so the button is hidden.
        deleteButton.setVisibility(isNew ? View.GONE : View.VISIBLE);
        refreshItems();
    }

    public void refreshItems() {
        // Removing the old rows first lets repeated refreshes after each edit avoid duplicates.
        itemContainer.removeAllViews();

        // Not attached on inflation, so it can receive its own params and be added after the field
        // rows.
        currentSwitch = (SwitchItemView) LayoutInflater.from(this).inflate(
                R.layout.list_siwtch_item_view, itemContainer, false);
        currentSwitch.bind("目前在职", companyExp.to_date == 0, new WorkCurrentCheckedListener(this));
        ArrayList<String> labels = buildLabels();
        ArrayList<String> values = buildValues();
        // Index i picks both label and value, so the two builders must stay the same length and
        // order. Index 0 gets the TOP style and the others get MID.
        for (int i = 0; i < labels.size(); i++) {
            SimpleItemView.Type type = SimpleItemView.Type.MID;
            if (i == 0) {
                type = SimpleItemView.Type.TOP;
            }
            ViewGroup itemView = new SimpleItemView(context, type)
                    .setTitle(labels.get(i)).setAnswer(values.get(i))
                    .setArrowVisible(true).setTitleMargin(20)
                    .setBottomLineMargin(20).getView();
            // the row index is kept on the first child for the click listener
            // The tag holds the row index, 0 to 2, which matches the cases in openEditor.
            itemView.getChildAt(0).setTag(i);
            itemView.setOnClickListener(new WorkTagClickListener(this));
            itemContainer.addView(itemView);
        }

        // The switch gets a fixed height of 48 dp, turned into pixels for this display.
        RelativeLayout.LayoutParams slParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                KeyboardUtil.dpToPx(this, 48));
        currentSwitch.setLayoutParams(slParams);
        // Children end up as rows 0 to 2, then the switch at 3, then the leave-date row at 4.
        itemContainer.addView(currentSwitch);

        TimeFormatter endTimeFormatter = new TimeFormatter();
        // A to_date of 0 leaves the formatter at its default time; its text goes into a row that
        // ends up hidden.
        if (companyExp.to_date > 0) {
            endTimeFormatter.setUnixTime(companyExp.to_date);
        }

        endItem = new SimpleItemView(context, SimpleItemView.Type.BOTTOM)
                .setTitle("离职时间")
                .setAnswer(endTimeFormatter.getLongDate(this)).setArrowVisible(true)
                .setTitleMargin(20).setBottomLineMargin(20).getView();

        endItem.setOnClickListener(new WorkEndDateClickListener(this));
        itemContainer.addView(endItem);

        // The switch is checked exactly when to_date is 0 and the leave-date row is visible
        // exactly when it is not, so they never agree.
        currentSwitch.switchView.setChecked(companyExp.to_date == 0);
        setEndTimeVisible(companyExp.to_date != 0);
    }

    /**
     * endItem is assigned only in refreshItems, so a call before the first refresh throws a null
     * pointer error.
     */
    public void setEndTimeVisible(boolean isVisible) {
        endItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private ArrayList<String> buildLabels() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("公司名称");
        result.add("职位名称");
        result.add("入职日期");
        return result;
    }

    private ArrayList<String> buildValues() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(companyExp.company_name);
        result.add(companyExp.job_name);
        TimeFormatter tf = new TimeFormatter();
        // from_date is formatted even when it is 0; only to_date is guarded above.
        tf.setUnixTime(companyExp.from_date);
        result.add(tf.getLongDate(this));
        return result;
    }

    /**
     * Maps a row index to an editor. 0 edits company_name and 1 edits job_name through
     * OwnerNameActivity, 2 picks from_date and 3 picks to_date; other values are ignored. Tagged
     * rows only reach 0 to 2.
     */
    void openEditor(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "公司名称");
                intent.putExtra("value", companyExp.company_name);
                // The constant is both sent as a string extra and used as the request code. The
                // reply is matched on its ordinal in onActivityResult.
                intent.putExtra("resultConstant",
                        ResultConstant.RESULT_CURRENT_COMPANY.toString());
                ActivityTransitions.startActivityForResultWithSlide(this,
                        intent, ResultConstant.RESULT_CURRENT_COMPANY);
                break;
            case 1:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "职位名称");
                intent.putExtra("value", companyExp.job_name);
                intent.putExtra("resultConstant",
                        ResultConstant.RESULT_CURRENT_POSITION.toString());
                ActivityTransitions.startActivityForResultWithSlide(this,
                        intent, ResultConstant.RESULT_CURRENT_POSITION);
                break;
            case 2:
                // The pick listener gets today cut to the day, and the picker starts on from_date
                // if it is positive, else on a new formatter's time.
                TimeFormatter now = (new TimeFormatter()).truncateToDay();

                TimeFormatter tf = new TimeFormatter();
                if (companyExp.from_date > 0) {
                    tf.setUnixTime(companyExp.from_date);
                }

                long todaySeconds = now.getUnixTime();

                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new FromDatePickedListener(this, todaySeconds), tf.getYear(),
                        tf.getMonth(), tf.getDayOfMonth());
                // Restricts the selectable years to 1902 through 2037. The project screen's
                // pickers set no such range.
                dpd.setYearRange(1902, 2037);
                dpd.show(getFragmentManager(), "datepicker");
                break;
            // Mirrors case 2, but seeded from to_date and answered by ToDatePickedListener.
            case 3:
                TimeFormatter now1 = (new TimeFormatter()).truncateToDay();

                TimeFormatter tf1 = new TimeFormatter();
                if (companyExp.to_date > 0) {
                    tf1.setUnixTime(companyExp.to_date);
                }

                long todaySeconds1 = now1.getUnixTime();

                DatePickerDialog dpd1 = DatePickerDialog.newInstance(
                        new ToDatePickedListener(this, todaySeconds1), tf1.getYear(),
                        tf1.getMonth(), tf1.getDayOfMonth());
                dpd1.setYearRange(1902, 2037);
                dpd1.show(getFragmentManager(), "datepicker");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check uses resultCode, not requestCode. A match with RESULT_CURRENT_COMPANY's
        // ordinal sets company_name, and a match with RESULT_CURRENT_POSITION's sets job_name.
        if (resultCode == ResultConstant.RESULT_CURRENT_COMPANY.ordinal()) {
            companyExp.company_name = data.getStringExtra("value");
        } else if (resultCode == ResultConstant.RESULT_CURRENT_POSITION
                .ordinal()) {
            companyExp.job_name = data.getStringExtra("value");
        }

        // The list is redrawn on every return, even when no code matched.
        refreshItems();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press is consumed and finishes with a slide. Repeats while the key is
        // held, and all other keys, fall through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same simple class name, so each visit is
        // recorded as a pair.
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    /**
     * Dismisses the soft keyboard attached to the description field.
     */
    final void hideKeyboard() {
        KeyboardUtil.hideKeyboard(descriptionInput);
    }

}
