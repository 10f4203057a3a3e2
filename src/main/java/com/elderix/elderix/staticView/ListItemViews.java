/*
 * Builds list rows from layout resources through static factory methods. Each method inflates a
 * layout without a parent, fills or hides its parts depending on whether each argument is null or
 * zero, and sets fixed-height layout params in dp. The top, middle, bottom and plain single-item
 * variants differ only in the layout they inflate; all share fillSingleItem. The work-experience
 * builder with info wraps the plain work-experience builder, and filter rows wire their checkbox
 * to FilterCheckBoxClickListener.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.DinPro.DinProTextView;
import com.elderix.elderix.R;
import com.elderix.util.KeyboardUtil;

/**
 * Holds only static methods; every builder takes a Context for inflation and for converting dp to
 * px.
 */
public class ListItemViews {
    /**
     * Receives the whole filter row and its new checked state after the checkbox has already been
     * toggled.
     */
    public interface FilterCheckListener {
        public void onFilterChecked(View view, boolean checked);
    }

    /**
     * Builds a 48dp row. A null title or answer hides that TextView, and an imageRes of 0 or below
     * hides the image frame.
     */
    public static RelativeLayout createSingleItem(Context context, int imageRes, String title, String answer, boolean addArrow) {
        // Inflating with a null parent drops the layout root's own layout_ attributes, which is
        // why the height is set explicitly at the end.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.list_single_item_view, null);

        TextView titleView = (TextView) view.findViewById(R.id.list_single_item_title);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView answerView = (TextView) view.findViewById(R.id.list_single_item_answer);
        if (answer != null) {
            answerView.setText(answer);
        } else {
            answerView.setVisibility(View.GONE);
        }

        FrameLayout imageView = (FrameLayout) view.findViewById(R.id.list_single_item_image_parent);
        // The image here is set as the background of a FrameLayout, unlike fillSingleItem, which
        // uses an ImageView's source.
        if (imageRes > 0) {
            imageView.setBackgroundResource(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }

        View arrow = view.findViewById(R.id.list_single_item_arrow);
        arrow.setVisibility(addArrow ? View.VISIBLE : View.GONE);

        // The row height is fixed at 48dp whatever the text length, so long text is not given
        // extra height.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtil.dpToPx(context, 48f)));
        return view;
    }

    /**
     * Builds a 48dp filter row whose checkbox starts with the given selected state. When
     * disableLine is true, the bottom divider is hidden.
     */
    public static RelativeLayout createFilterItem(Context context, String title, boolean selected, FilterCheckListener listener, boolean disableLine) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.filter_job_item_view, null);

        TextView titleView = (TextView) view.findViewById(R.id.filter_title);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        View filterCheckBox = view.findViewById(R.id.filter_checkBox);
        filterCheckBox.setSelected(selected);
        // The row itself is handed to the click listener, so the callback gets the row rather than
        // the checkbox.
        filterCheckBox.setOnClickListener(new FilterCheckBoxClickListener(listener, view));

        view.findViewById(R.id.filter_job_item_view_line).setVisibility(disableLine ? View.GONE : View.VISIBLE);

        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtil.dpToPx(context, 48f)));
        return view;
    }

    /**
     * Builds a work-experience row and fills a separate info TextView with the description. A null
     * description leaves that view gone.
     */
    public static ViewGroup createWorkExperienceWithInfo(Context context, String companyName, String startYear, String endYear, String title, String description, boolean addArrow, boolean disableLine) {
        // Passing null as workDescription keeps the row at the short 72dp height and hides the
        // inline description view.
        ViewGroup view = createWorkExperienceItem(context, companyName, startYear, endYear, title, null, addArrow, disableLine);

        TextView descriptionView = (TextView) view.findViewById(R.id.list_work_experience_info);
        if (description != null) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds a work-experience row: company, job title, optional description, a date range and an
     * optional arrow. Its height depends on whether a description was given.
     */
    public static ViewGroup createWorkExperienceItem(Context context, String companyName, String startYear, String endYear, String title, String workDescription, boolean addArrow, boolean disableLine) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_work_experience_item_view, null);

        TextView contentView = (TextView) view.findViewById(R.id.list_work_experience_title);
        if (companyName != null) {
            contentView.setText(companyName);
        } else {
            contentView.setVisibility(View.GONE);
        }

        TextView titleView = (TextView) view.findViewById(R.id.list_work_experience_job);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView detailView = (TextView) view.findViewById(R.id.list_work_experience_description);
        if (workDescription != null) {
            detailView.setText(workDescription);
        } else {
            detailView.setVisibility(View.GONE);
        }

        DinProTextView dateView = (DinProTextView) view.findViewById(R.id.list_work_experience_date);
        dateView.setTypeFace(DinProTextView.DinProTypeFace.Light);
        // The date appears only when both years are given. For example, "2015" and "2018" show as
        // "2015 - 2018"; if either is null, the date view is hidden.
        if (startYear != null && endYear != null) {
            dateView.setText(String.format("%s - %s", startYear, endYear));
        } else {
            dateView.setVisibility(View.GONE);
        }

        View arrow = view.findViewById(R.id.list_work_experience_arrow);
        arrow.setVisibility(addArrow ? View.VISIBLE : View.GONE);

        // When disableLine is false, the bottom line is inset 48dp from the left; when true, it
        // runs flush. The margin is changed on the existing layout params object in place.
        View line = view.findViewById(R.id.line_bottom);
        ((RelativeLayout.LayoutParams) line.getLayoutParams()).setMargins(disableLine ? 0 : KeyboardUtil.dpToPx(context, 48f), 0, 0, 0);

        View lineVertical = view.findViewById(R.id.vertival_line_lower);
        lineVertical.setVisibility(disableLine ? View.GONE : View.VISIBLE);

        // The height is 72dp without a description and 92dp with one, so a description adds 20dp.
        int height = (workDescription == null ? 72 : 92);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtil.dpToPx(context, height)));
        return view;
    }

    /**
     * Builds a button row. Here the line flag has the opposite sense to disableLine: true shows
     * the vertical line and insets the bottom line by 48dp.
     */
    public static View createButtonItem(Context context, String text, boolean line, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_button_view, null);

        View lineVertical = view.findViewById(R.id.vertival_line_lower);
        // line == true shows the vertical connector and indents the bottom line; false hides the
        // connector and lets the bottom line start at 0.
        lineVertical.setVisibility(line ? View.VISIBLE : View.GONE);

        View horizontalLine = view.findViewById(R.id.line_bottom);
        ((RelativeLayout.LayoutParams) horizontalLine.getLayoutParams()).setMargins((line ? KeyboardUtil.dpToPx(context, 48f) : 0), 0, 0, 0);

        TextView textView = (TextView) view.findViewById(R.id.tv_add);
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The listener is set on the whole inflated row, not only on the text.
        view.setOnClickListener(listener);

        return view;
    }

    /**
     * Inflates the top-of-group layout and fills it like the other single-item variants.
     */
    public static ViewGroup createSingleItemTop(Context context, int imageRes, String title, String answer, boolean addArrow, int textSize, int titleMargin) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_single_item_top, null);
        return fillSingleItem(view, context, imageRes, title, answer, addArrow, textSize, titleMargin);
    }

    public static ViewGroup createSingleItemMid(Context context, int imageRes, String title, String answer, boolean addArrow, int textSize, int titleMargin) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_single_item_mid, null);
        return fillSingleItem(view, context, imageRes, title, answer, addArrow, textSize, titleMargin);
    }

    public static ViewGroup createSingleItemBottom(Context context, int imageRes, String title, String answer, boolean addArrow, int textSize, int titleMargin) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_single_item_bottom, null);
        return fillSingleItem(view, context, imageRes, title, answer, addArrow, textSize, titleMargin);
    }

    /**
     * Inflates the plain single-item layout; filling and sizing are shared through fillSingleItem.
     */
    public static ViewGroup createSingleItemPlain(Context context, int imageRes, String title, String answer, boolean addArrow, int textSize, int titleMargin) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_single_item, null);
        return fillSingleItem(view, context, imageRes, title, answer, addArrow, textSize, titleMargin);
    }

    /**
     * Fills a single row 50dp high. textSize 0 means 14sp; titleMarginDip 0 keeps the title's
     * layout margin.
     */
    public static ViewGroup fillSingleItem(ViewGroup layout, Context c, int imageRes, String title, String answer, boolean addArrow, int textSize, int titleMarginDip) {
        // The defaulting happens before both TextViews use textSize, so title and answer always
        // share one size.
        if (textSize == 0) {
            textSize = 14;
        }

        TextView titleView = (TextView) layout.findViewById(R.id.list_single_item_title);
        if (title != null) {
            titleView.setText(title);
            titleView.setTextSize(textSize);

            // Only the left margin is replaced; top, right and bottom are set to 0. The value is
            // taken as dp, so 16 becomes dpToPx(c, 16).
            if (titleMarginDip != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                params.setMargins(KeyboardUtil.dpToPx(c, titleMarginDip), 0, 0, 0);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView answerView = (TextView) layout.findViewById(R.id.list_single_item_answer);
        if (answer != null) {
            answerView.setText(answer);
            answerView.setTextSize(textSize);
        } else {
            answerView.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) layout.findViewById(R.id.list_single_item_image_parent);
        // Any imageRes of 0 or below hides the ImageView.
        if (imageRes > 0) {
            imageView.setImageResource(imageRes);
            // MATRIX scaling draws the drawable at its own size from the top-left, without fitting
            // it to the view bounds.
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            imageView.setVisibility(View.GONE);
        }

        View arrow = layout.findViewById(R.id.list_single_item_arrow);
        arrow.setVisibility(addArrow ? View.VISIBLE : View.GONE);

        // Plain ViewGroup.LayoutParams are used here, so the parent that adds the row must accept
        // generic params.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtil.dpToPx(c, 50f)));
        return layout;
    }
}
