/*
 * Builds a screen as one RelativeLayout: an inflated top bar pinned to the top, the caller's
 * content layout below it and a full-size background view above both. After that it looks up the
 * top-bar widgets by id into public fields. addTextButton can later place a text button at the
 * bar's right edge.
 */
package com.soldavio.www.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavio.www.R;

import unnamed.DisplayUtils;

public class BaseLayout extends RelativeLayout {
	public LinearLayout backView;
	public TextView tabNameView;
	public TextView actionTextOne, actionTextTwo;
	public ImageButton actionButtonThree, actionButtonFour;

	public TextView centerTextView;

	public ImageView favoriteView, shareView;
	public Button textButton;
	public ProgressBar progressBar;

	public RelativeLayout topBar;
	public View backgroundView;

	private LayoutInflater mInflater;

	public BaseLayout(Context context, int contentView) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// add topBar
		topBar = (RelativeLayout) mInflater.inflate(R.layout.base_topbar, null);

		// 45 is passed through DisplayUtils.dpToPx rather than used as pixels, and the width spans
		// the parent.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 45));
		layoutParams.addRule(ALIGN_PARENT_TOP);
		this.addView(topBar, layoutParams);
		
		// add content view below the topBar
		View content = mInflater.inflate(contentView, null);
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// BELOW points to R.id.topbar_rl, so the root of base_topbar must carry that id, or the
		// content will not sit under the bar.
		layoutParams.addRule(BELOW, R.id.topbar_rl);
		this.addView(content, layoutParams);

		// Because it is added last, this view is drawn above the top bar and the content until it
		// is changed through the public field.
		backgroundView = new View(context);
		backgroundView.setBackgroundResource(R.color.default_nor);
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(backgroundView, layoutParams);


		bindViews();
	}

	/**
	 * findViewById searches the whole tree, top bar and content alike, and topbar_tv_tab_name must
	 * exist because its paint is used at once.
	 */
	private void bindViews() {
		// left action
		backView		= (LinearLayout)findViewById(R.id.topbar_iv_back);
		tabNameView	= (TextView) findViewById(R.id.topbar_tv_tab_name);
		tabNameView.getPaint().setAntiAlias(true);

		actionTextOne	= (TextView) findViewById(R.id.topbar_tv_one);
		actionTextTwo = (TextView) findViewById(R.id.topbar_tv_two);

		centerTextView = (TextView) findViewById(R.id.topbar_tv_center);

		// right action
		actionButtonThree = (ImageButton) findViewById(R.id.topbar_ib_three);
		actionButtonFour = (ImageButton) findViewById(R.id.topbar_ib_four);

		// favorite and share
		favoriteView	= (ImageView) findViewById(R.id.favorite);
		shareView		= (ImageView) findViewById(R.id.share);

		// ProgressBar
		progressBar	= (ProgressBar)findViewById(R.id.topbar_progress);
	}

	public void addTextButton(String buttonText) {
		LinearLayout parent = (LinearLayout) mInflater.inflate(R.layout.actionbar_button, null);
		textButton = (Button) parent.findViewById(R.id.text);
		textButton.setText(buttonText);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE. The params are set here because inflating with a null root
		// drops the ones in the layout file, and if this is called again, textButton holds only
		// the latest button.
		layoutParams.addRule(ALIGN_PARENT_RIGHT, -1);
		parent.setLayoutParams(layoutParams);
		this.topBar.addView(parent);
	}
}
