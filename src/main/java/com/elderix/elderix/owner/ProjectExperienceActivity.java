/*
 * Screen that edits one project-experience entry. The entry comes from the intent's "data" extra
 * or, when absent, is a new one that starts now. refreshItems rebuilds the list from projectExp:
 * three tapped rows, a switch for an ongoing project, and an end-date row. Tapped rows lead to
 * openEditor by index, where text fields open OwnerNameActivity for a result and dates open a
 * picker. onActivityResult writes a returned text into projectExp and then redraws everything. A
 * to_date of 0 stands for "ongoing" throughout.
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
import com.elderix.entity.JTProjectExp;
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

public class ProjectExperienceActivity extends Activity  {

    private Context context;
    /**
     * Package-visible model, changed in place by onActivityResult before each redraw. When to_date
     * is 0, refreshItems checks the switch and hides the end row.
     */
    JTProjectExp projectExp;
    /**
     * True only when the intent carried no entry; it hides the delete button.
     */
    boolean isNew;
    /**
     * Replaced on every refreshItems call, so a reference kept across a refresh points at a view
     * no longer in the list.
     */
    SwitchItemView currentSwitch;
    LinearLayout itemContainer;
    private ViewGroup endItem;

    private EditText descriptionInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_project_experience);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        projectExp = (JTProjectExp) intent.getSerializableExtra("data");
        isNew = false;
        if (projectExp == null) {
            // no entry passed in: start a new one beginning now
            isNew = true;
            projectExp = new JTProjectExp();
            TimeFormatter tf = new TimeFormatter();
            // The current time from TimeFormatter is narrowed to int to fit from_date. The other
            // code reads that field back through setUnixTime in the same units.
            projectExp.from_date = (int) tf.getUnixTime();
            projectExp.to_date = 0;
        }
        if (title == null) {
            title = "添加项目经历";
        }

        itemContainer = (LinearLayout) findViewById(R.id.work_experience_baseInfo);

        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.work_experience_actionBarBack_layout);
        actionBar.setActionBar(R.color.blue, title, "保存", new ProjectSaveActionListener(this, intent));

        descriptionInput = (EditText) findViewById(R.id.work_experience_work_description);
        // The text is set before the watcher is added, so filling in the stored description does
        // not fire the watcher.
        descriptionInput.setText(projectExp.description);
        descriptionInput.addTextChangedListener(new ProjectDescriptionWatcher(this));

        Button deleteButton = (Button) findViewById(R.id.work_experience_del_button);
        deleteButton.setOnClickListener(new ProjectDeleteClickListener(this));
        // A new entry has nothing on the server to delete, so the button is hidden.
        deleteButton.setVisibility(isNew ? View.GONE : View.VISIBLE);

        refreshItems();
    }

    public void refreshItems() {
        // Clearing first lets this run again after every edit result without stacking duplicate
        // rows.
        itemContainer.removeAllViews();

        // Inflated without attaching so it can get explicit layout params and be placed after the
        // field rows instead of first.
        currentSwitch = (SwitchItemView) LayoutInflater.from(this).inflate(
                R.layout.list_siwtch_item_view, itemContainer, false);
        currentSwitch.bind("目前进行中", projectExp.to_date == 0, new ProjectCurrentToggleListener(this));
        ArrayList<String> labels = buildLabels();
        ArrayList<String> values = buildValues();
        // Labels and values are read by the same index, so buildLabels and buildValues must keep
        // one length and order. The first row gets the TOP style and the rest get MID.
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
            // The tag is the row's position, 0 to 2, which matches the case numbers in openEditor.
            itemView.getChildAt(0).setTag(i);
            itemView.setOnClickListener(new ProjectFieldClickListener(this));
            itemContainer.addView(itemView);
        }

        // The switch row is fixed at 48 dp high, converted to pixels for this screen.
        RelativeLayout.LayoutParams slParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                KeyboardUtil.dpToPx(this, 48));
        currentSwitch.setLayoutParams(slParams);
        // The final child order is rows 0 to 2, the switch at index 3, and the end-date row at
        // index 4.
        itemContainer.addView(currentSwitch);

        TimeFormatter endTimeFormatter = new TimeFormatter();
        // With to_date 0 the formatter keeps its default time, and that text lands in a row that
        // is hidden below.
        if (projectExp.to_date > 0) {
            endTimeFormatter.setUnixTime(projectExp.to_date);
        }

        endItem = new SimpleItemView(context, SimpleItemView.Type.BOTTOM)
                .setTitle("终止时间")
                .setAnswer(endTimeFormatter.getLongDate(this)).setArrowVisible(true)
                .setTitleMargin(20).setBottomLineMargin(20).getView();

        endItem.setOnClickListener(new ProjectEndDateClickListener(this));
        itemContainer.addView(endItem);

        // Afterwards the switch is checked exactly when to_date is 0 and the end row shows exactly
        // when it is not, so the two always show opposite states.
        currentSwitch.switchView.setChecked(projectExp.to_date == 0);
        setEndTimeVisible(projectExp.to_date != 0);
    }

    /**
     * endItem is set only in refreshItems, so calling this before the first refresh throws a null
     * pointer error.
     */
    public void setEndTimeVisible(boolean isVisible) {
        endItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private ArrayList<String> buildLabels() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("项目名称");
        result.add("所在岗位");
        result.add("起始时间");
        return result;
    }

    /**
     * from_date goes to setUnixTime unconditionally, even when it is 0, unlike the guarded to_date
     * above.
     */
    private ArrayList<String> buildValues() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(projectExp.project_name);
        result.add(projectExp.position);
        TimeFormatter tf = new TimeFormatter();
        tf.setUnixTime(projectExp.from_date);
        result.add(tf.getLongDate(this));
        return result;
    }

    /**
     * Routes a row index to its editor. 0 and 1 open a text editor for a result, 2 and 3 open a
     * date picker for from_date and to_date, and any other index does nothing. The tagged rows
     * cover only 0 to 2.
     */
    void openEditor(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "项目名称");
                intent.putExtra("value", projectExp.project_name);
                // The same constant is sent as a string extra and used as the request code.
                // onActivityResult later compares the returned result code with its ordinal.
                intent.putExtra("resultConstant",
                        ResultConstant.RESULT_CURRENT_COMPANY.toString());
                ActivityTransitions.startActivityForResultWithSlide(this,
                        intent, ResultConstant.RESULT_CURRENT_COMPANY);
                break;
            case 1:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "所在岗位");
                intent.putExtra("value", projectExp.position);
                intent.putExtra("resultConstant",
                        ResultConstant.RESULT_CURRENT_POSITION.toString());
                ActivityTransitions.startActivityForResultWithSlide(this,
                        intent, ResultConstant.RESULT_CURRENT_POSITION);
                break;
            case 2:
                // Today cut to the day goes to the pick listener. The picker opens on from_date
                // when that is positive, otherwise on a fresh formatter's time.
                TimeFormatter now = (new TimeFormatter()).truncateToDay();

                TimeFormatter tf = new TimeFormatter();
                if (projectExp.from_date > 0) {
                    tf.setUnixTime(projectExp.from_date);
                }

                long todaySeconds = now.getUnixTime();

                DatePickerDialog dpd = DatePickerDialog.newInstance(new ProjectStartDatePickListener(this, todaySeconds),
                        tf.getYear(), tf.getMonth(), tf.getDayOfMonth());
                dpd.show(getFragmentManager(), "datepicker");
                break;
            // Same as case 2, but seeded from to_date and handled by ProjectEndDatePickListener.
            case 3:
                TimeFormatter now1 = (new TimeFormatter()).truncateToDay();

                TimeFormatter tf1 = new TimeFormatter();
                if (projectExp.to_date > 0) {
                    tf1.setUnixTime(projectExp.to_date);
                }

                long todaySeconds1 = now1.getUnixTime();

                DatePickerDialog dpd1 = DatePickerDialog.newInstance(new ProjectEndDatePickListener(this, todaySeconds1),
                        tf1.getYear(), tf1.getMonth(), tf1.getDayOfMonth());
                dpd1.show(getFragmentManager(), "datepicker");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branches on resultCode, not requestCode. A result equal to RESULT_CURRENT_COMPANY's
        // ordinal sets project_name, and one equal to RESULT_CURRENT_POSITION's sets position.
        if (resultCode == ResultConstant.RESULT_CURRENT_COMPANY.ordinal()) {
            projectExp.project_name = data.getStringExtra("value");
        } else if (resultCode == ResultConstant.RESULT_CURRENT_POSITION
                .ordinal()) {
            projectExp.position = data.getStringExtra("value");
        }

        // The rows are rebuilt on every return, even when neither code matched.
        refreshItems();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press is consumed, and it finishes with the slide animation. Repeats
        // from a held key and all other keys get the default handling.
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
        // The page start here pairs with the page end in onPause under the same simple class name.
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
     * Hides the soft keyboard tied to the description field.
     */
    final void hideKeyboard() {
        KeyboardUtil.hideKeyboard(descriptionInput);
    }

}
