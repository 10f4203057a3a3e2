/*
 * Horizontally scrolling panel of tappable cells, each with an icon and a label. init reads the
 * screen size, adds an empty horizontal row of zero height and stores five default labels and
 * icons. addItems later builds one cell per label, each a quarter of the screen wide and 80 dp
 * tall, and sets currentHeight. show and hide switch the view's own height between currentHeight
 * and 0, so show has no visible effect until addItems has run. A tap on a cell goes to
 * ChatInputMoreClickListener along with the cell's position.
 */
package com.elderix.elderix.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.KeyboardUtil;

public class ChatInputMoreView extends HorizontalScrollView {
	private CharSequence[] itemNames;

	private int[] iconSrcs;

	/**
	 * Stays null until setInputMoreListener is called.
	 */
	MoreItemListener inputMoreListener;

	private Context context;

	private LinearLayout itemContainer;

	protected int screenWidth;

	protected int screenHeight;

	protected float density;

	/**
	 * Is 0 until addItems builds the cells and then 80 dp in pixels; show uses it as the panel
	 * height.
	 */
	private int currentHeight;

	public ChatInputMoreView(Context context) {
		super(context);
		init(context);
	}

	public ChatInputMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		getScreenSize();
		this.itemContainer = new LinearLayout(this.context);
		this.itemContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The row starts at 0 px high, so the panel takes up no space before addItems runs.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(this.context, 0.0f));
		this.itemContainer.setLayoutParams(params);
		addView(this.itemContainer);
		setHorizontalScrollBarEnabled(false);
		// Five labels paired with camera, picture, location, job and card icons; they are only
		// stored here, and addItems makes the cells.
		setItems(new String[] { "照相", "相片", "位置", "我的职位", "我的名片" }, new int[] { R.mipmap.chat_more_camera,
				R.mipmap.chat_more_pic, R.mipmap.chat_more_location, R.mipmap.chat_more_job, R.mipmap.chat_more_card });
		// Runs last in init, after the defaults are stored, so an override can replace them with
		// setItems before addItems is called.
		onSetup();
	}

	public void setInputMoreListener(MoreItemListener listener) {
		this.inputMoreListener = listener;
	}

	public void onSetup() {
	}

	/**
	 * Only stores the arrays: cells that are already built stay as they are, because addItems does
	 * not rebuild once the row has children.
	 */
	public void setItems(CharSequence[] itemNames, int[] iconSrcs) {
		this.itemNames = itemNames;
		this.iconSrcs = iconSrcs;
	}

	public void addItems() {
		// Builds only when there is at least one name, both arrays have the same length and the
		// row is still empty, so repeated calls add nothing.
		if (this.itemNames.length != 0 && this.itemNames.length == this.iconSrcs.length
				&& this.itemContainer.getChildCount() == 0) {
			for (int i = 0; i < this.itemNames.length; i++) {
				addItemView(i, this.itemNames[i], this.iconSrcs[i]);
			}
			this.currentHeight = KeyboardUtil.dpToPx(this.context, 80.0f);
			this.itemContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, this.currentHeight));
			requestLayout();
			invalidate();
		}
	}

	public int getCurrentHeight() {
		return this.currentHeight;
	}

	public void setCurrentHeight(int currentHeight) {
		this.currentHeight = currentHeight;
	}

	public void addItemView(int position, CharSequence text, int icon) {
		RelativeLayout relativeLayout = new RelativeLayout(this.context);
		// Integer division fits four cells across the screen; a 1080 px screen gives 270 px cells,
		// so five cells overflow and the row scrolls.
		int itemW = Math.round(this.screenWidth / 4);
		int itemH = KeyboardUtil.dpToPx(this.context, 80.0f);
		relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(itemW, itemH));
		relativeLayout.setClickable(true);
		relativeLayout.setTag(position);
		relativeLayout.setBackgroundResource(R.drawable.bg_color_white_gray);
		// The click listener receives the position, which is also kept as the view's tag.
		relativeLayout.setOnClickListener(new ChatInputMoreClickListener(this, position));
		LinearLayout contentLayout = new LinearLayout(this.context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.setLayoutParams(layoutParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		relativeLayout.addView(contentLayout);
		ImageView imageView = new ImageView(this.context);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(this.context, 40.0f),
				dpToPx(this.context, 40.0f));
		imageView.setImageDrawable(getResources().getDrawable(icon));
		imageView.setLayoutParams(iconParams);
		contentLayout.addView(imageView);
		TextView txtView = new TextView(this.context);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txtView.setTextSize(14.0f);
		txtView.setText(text);
		txtView.setTextColor(getResources().getColor(R.color.gray));
		txtView.setLayoutParams(textParams);
		contentLayout.addView(txtView);
		// every item after the first gets a divider line on its left edge
		if (position > 0) {
			View view = new View(this.context);
			view.setLayoutParams(new RelativeLayout.LayoutParams(1, RelativeLayout.LayoutParams.MATCH_PARENT));
			view.setBackgroundResource(R.color.border_line_color);
			relativeLayout.addView(view);
		}
		this.itemContainer.addView(relativeLayout);
	}

	public void getScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		this.density = dm.density;
	}

	public static int dpToPx(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	public void show() {
		// Needs layout params, which the view has once it is attached to a parent; while
		// currentHeight is still 0 the panel stays collapsed.
		getLayoutParams().height = getCurrentHeight();
		requestLayout();
	}

	public void hide() {
		getLayoutParams().height = 0;
		requestLayout();
	}

	public interface MoreItemListener {
		void onItemClick(int i);
	}
}
