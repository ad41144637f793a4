/*
 * A reusable title bar that inflates widget_actionbar into itself and offers setters for a title,
 * an optional subtitle, a back button, and a right area that holds a text button, an icon button
 * and a separate more button. Both constructors run initViews, and every setter uses the fields it
 * assigns without null checks. By default a tap on the back frame goes to onClick, which finishes
 * the hosting Activity; any later back-listener setter replaces that handler. Many public methods
 * are aliases that forward to a few core setters, so a change in behavior belongs in those core
 * methods.
 */
package com.ralraren.mdy.common.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

/**
 * customize title bar of the whole application<br>
 * contains
 * <ol>
 * <li>back button
 * <li>optional right icon button
 * <li>title
 * <li>optional sub title
 * </ol>
 */
public class ActionTitlebar extends RelativeLayout implements OnClickListener {
	private ImageView backIcon;
	private FrameLayout backButton;
	private FrameLayout rightButton;
	private ImageView rightIcon;
	private ImageView moreIcon;
	private FrameLayout moreButton;
	private TextView titleView;
	private TextView rightText;
	private TextView leftText;

	public ActionTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ActionTitlebar(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_actionbar, this);
		titleView = (TextView) findViewById(R.id.head_title);
		backIcon = (ImageView) findViewById(R.id.head_back);
		leftText = (TextView) findViewById(R.id.head_left_txt);
		backButton = (FrameLayout) findViewById(R.id.head_back_layout);
		rightButton = (FrameLayout) findViewById(R.id.head_right_layout);
		rightText = (TextView) findViewById(R.id.head_right_txt);
		rightIcon = (ImageView) findViewById(R.id.head_right);
		moreButton = (FrameLayout) findViewById(R.id.head_right_more_frame);
		moreIcon = (ImageView) findViewById(R.id.head_right_more);
		// Registers this view as the default back handler. The cast in onClick then requires the
		// inflating context to be an Activity.
		backButton.setOnClickListener(this);
		// The subtitle fields are declared further down the class but are assigned here, because
		// hideSubtitle and setTitle(String, String) dereference them.
		subtitleBar = (RelativeLayout) findViewById(R.id.titlebar_layout_message);
		subtitle = (TextView) findViewById(R.id.titlebar_message_number);
	}

	/**
	 * Both the icon and its frame are set to GONE, so the hidden area takes no space and receives
	 * no taps.
	 */
	public final void hideBackButton() {
		backIcon.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
	}

	public final void setTitleResId(int resId) {
		String string = getContext().getString(resId);
		setTitle(string);
	}

	/**
	 * Replaces the icon and the click handler together. Once another listener is set, the default
	 * finish-on-back behavior from onClick no longer applies.
	 */
	public final void setBackButton(int resId, View.OnClickListener listener) {
		backIcon.setImageResource(resId);
		backButton.setOnClickListener(listener);
	}

	public final void setBackListener(View.OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * The text and the icon share the rightButton frame, so whichever of setRightText or
	 * setRightIcon runs last owns the frame's click listener. Neither setter hides the other's
	 * child.
	 */
	public final void setRightText(String title, OnClickListener listener) {
		rightButton.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(title);
		rightButton.setOnClickListener(listener);
	}

	public final void showBackButton() {
		backIcon.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
	}

	public final void setRightIcon(int resId, View.OnClickListener listener) {
		rightButton.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(resId);
		rightButton.setOnClickListener(listener);
	}

	/**
	 * Unlike setActionButton, this also makes rightButton visible and always uses the built-in
	 * more drawable instead of a caller-chosen icon.
	 */
	public final void setMoreButton(View.OnClickListener listener) {
		rightButton.setVisibility(View.VISIBLE);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(listener);
		moreIcon.setImageResource(R.drawable.wh_rightbtn_more_v2);
	}

	public final View getBackButton() {
		return backButton;
	}

	public final View getRightButton() {
		return rightButton;
	}

	public final View getMoreButton() {
		return moreButton;
	}

	private TextView subtitle;
	private RelativeLayout subtitleBar;

	/**
	 * Only the subtitle text is hidden; subtitleBar keeps its current visibility.
	 */
	public final void hideSubtitle() {
		subtitle.setVisibility(View.GONE);
	}

	public final void setTitle(int resId) {
		setTitleResId(resId);
	}

	/**
	 * Only a null subtitle hides it. Any other value, including an empty string, is set and made
	 * visible.
	 */
	public final void setTitle(String title, String subtitleText) {
		setTitle(title);
		if (subtitleText == null) {
			hideSubtitle();
		} else {
			subtitle.setText(subtitleText);
			subtitle.setVisibility(View.VISIBLE);
		}
	}

	public final void setTitleText(String title) {
		setTitle(title);
	}

	public final void setTitleText(int resId) {
		setTitleResId(resId);
	}

	public final void setLeftButton(int resId, View.OnClickListener listener) {
		setBackButton(resId, listener);
	}

	public final void setBackClickListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public final void setOnBackClickListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public final void setActionListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public final void setRightButton(int resId, View.OnClickListener listener) {
		setRightIcon(resId, listener);
	}

	public final void setSecondActionButton(int resId, View.OnClickListener listener) {
		setRightIcon(resId, listener);
	}

	public final void setActionIcon(int resId, View.OnClickListener listener) {
		setRightIcon(resId, listener);
	}

	public final void setTextButton(String text, View.OnClickListener listener) {
		setRightText(text, listener);
	}

	public final void hideRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	public final void showRightButton() {
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 右侧第二个按钮（分享等），与setMoreButton相同但使用指定的图标
	 */
	public final void setActionButton(int resId, View.OnClickListener listener) {
		// This does not touch rightButton's visibility; setMoreButton does.
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(listener);
		moreIcon.setImageResource(resId);
	}

	public final void addAction(int resId, View.OnClickListener listener) {
		setActionButton(resId, listener);
	}

	/**
	 * Returns the same frame as getRightButton. Likewise, getShareView returns moreButton and
	 * getBackView returns backButton.
	 */
	public final View getFavView() {
		return rightButton;
	}

	public final View getShareView() {
		return moreButton;
	}

	public final View getBackView() {
		return backButton;
	}

	@Override
	public void onClick(View v) {
		// Only the back frame registers this listener, so only its id is handled here.
		int id = v.getId();
		switch (id) {
		case R.id.head_back_layout:
			((Activity) getContext()).finish();
			break;
		}
	}
}
