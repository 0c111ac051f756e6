/*
 * Builds and shows an alert that cannot be cancelled, with a title at the top, a button pinned to
 * the bottom and a message filling the space between, over a background image loaded from assets.
 * Sizes are fractions of FusionField.mScreenWidth and mScreenHeight. Text sizes and button heights
 * are tuned for a few exact resolutions, and fixed pixel values stand in for the button and dialog
 * sizes when a dimension is zero. The setters change the views of the dialog that create()
 * returns. The button dismisses that dialog unless setOkListener replaces its listener.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;

public class MyPayResultDialog {

	private Context mContext = null;

	/**
	 * 对话框，标题
	 */
	private TextView mDialogTitle = null;

	/**
	 * 对话框，消息文本
	 */
	private TextView mDialogMsg = null;
	/**
	 * 确定按钮
	 */
	private Button mDialogOkBtn = null;

	/**
	 * 取消按钮
	 */
	private Button mDialogCancleBtn = null;

	/**
	 * The title id anchors the message's BELOW rule. The button id serves both the message's ABOVE
	 * rule and the findViewById lookup in create().
	 */
	private static final int ID_TITLE = 1;

	private static final int DIALOG_MSG_ID = 109001;

	private static final int DIALOG_BTN_ID = 109000;

	public MyPayResultDialog(Context context) {
		mContext = context;
	}

	public void setTitle(String titleText) {
		if (mDialogTitle != null) {
			mDialogTitle.setText(titleText);
		}
	}

	public void setMsg(String msgText) {
		if (mDialogMsg != null) {
			mDialogMsg.setText(msgText);
		}
	}

	public void setOkBtnText(String okBtnText) {
		if (mDialogOkBtn != null) {
			mDialogOkBtn.setText(okBtnText);
		}
	}

	public void setCancelBtnText(String cancelBtnText) {
		if (mDialogCancleBtn != null) {
			mDialogCancleBtn.setText(cancelBtnText);
		}
	}

	/**
	 * This replaces the dismissing listener that create() installs, so the new listener must close
	 * the dialog itself if it should close.
	 */
	public void setOkListener(OnClickListener okListener) {
		if (mDialogOkBtn != null) {
			mDialogOkBtn.setOnClickListener(okListener);
		}
	}

	public void setCancelListener(OnClickListener cancleListener) {
		if (mDialogCancleBtn != null) {
			mDialogCancleBtn.setOnClickListener(cancleListener);
		}
	}

	/**
	 * 创建并显示对话框；标题、消息和按钮的设置方法只在此之后生效
	 * 
	 * @return 已显示的对话框
	 */
	public AlertDialog create() {
		RelativeLayout contentLayout = new RelativeLayout(mContext);
		contentLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				mContext, FusionField.mResPath + "a00000tck"));
		mDialogOkBtn = new Button(mContext);
		mDialogOkBtn.setId(DIALOG_BTN_ID);
		mDialogOkBtn.setText("确    定");
		mDialogOkBtn.setTextColor(Color.WHITE);
		mDialogOkBtn.setTypeface(Typeface.DEFAULT_BOLD);
		StateListDrawable sureToPayBtnDrawable = MySelector
				.newSelector(
						mContext,
						MyGetPicture.getDrawablePicture(
								mContext,
								FusionField.mResPath + "a00000bottom"),
						MyGetPicture.getDrawablePicture(
								mContext,
								FusionField.mResPath + "a00000bottom"),
						null,
						MyGetPicture
								.getDrawablePicture(mContext,
										FusionField.mResPath
												+ "a00000bottom_grey")
				);
		mDialogOkBtn.setBackgroundDrawable(sureToPayBtnDrawable);

		// The default button is 40% of the screen width, with a height that follows its text; for
		// example, 720 wide gives 288 (288.5 before the cast).
		RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.4f + 0.5f),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mDialogOkBtn.setTextSize(22);
		// The checks use OR and run in order, so matching either dimension picks a branch. The
		// last branch repeats the default size and re-sets only the text size.
		if (FusionField.mScreenWidth == 240 || FusionField.mScreenHeight == 320) {
			mDialogOkBtn.setTextSize(16);
			btnLayoutParams = new RelativeLayout.LayoutParams(
					(int) (FusionField.mScreenWidth * 0.4f + 0.5f), 36);
		} else if (FusionField.mScreenWidth == 320
				|| FusionField.mScreenHeight == 480) {
			mDialogOkBtn.setTextSize(18);
			btnLayoutParams = new RelativeLayout.LayoutParams(
					(int) (FusionField.mScreenWidth * 0.4f + 0.5f), 40);
		} else if (FusionField.mScreenWidth == 480
				|| FusionField.mScreenHeight == 800) {
			mDialogOkBtn.setTextSize(22);
			btnLayoutParams = new RelativeLayout.LayoutParams(
					(int) (FusionField.mScreenWidth * 0.4f + 0.5f),
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}

		// The top margin uses 4% of the height and the bottom margin 5%, so a screen 800 high
		// gives 32 and 40.
		btnLayoutParams.bottomMargin = (int) (FusionField.mScreenHeight * 0.05f + 0.5f);
		btnLayoutParams.topMargin = (int) (FusionField.mScreenHeight * 0.04f + 0.5f);
		// A zero dimension would make the computed width 0, so a fixed 200 x 60 pixel button with
		// 30-pixel margins is used instead.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			btnLayoutParams = new RelativeLayout.LayoutParams(200, 60);
			btnLayoutParams.bottomMargin = 30;
			btnLayoutParams.topMargin = 30;
		}
		btnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		contentLayout.addView(mDialogOkBtn, btnLayoutParams);

		mDialogTitle = new TextView(mContext);
		mDialogTitle.setId(ID_TITLE);
		mDialogTitle.setTextColor(Color.BLACK);
		mDialogTitle.setTextSize(20);
		// Unlike the button checks, these need both dimensions to match; any other screen keeps
		// text size 20.
		if (FusionField.mScreenWidth == 240 && FusionField.mScreenHeight == 320) {
			mDialogTitle.setTextSize(16);
		} else if (FusionField.mScreenWidth == 320
				&& FusionField.mScreenHeight == 480) {
			mDialogTitle.setTextSize(18);
		} else if (FusionField.mScreenWidth == 480
				&& FusionField.mScreenHeight == 800) {
			mDialogTitle.setTextSize(20);
		}

		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// This places the title 4% of the height below the top, e.g. 32 pixels on a screen 800
		// high; a zero height gives a margin of 0.
		titleLayoutParams.topMargin = (int) (FusionField.mScreenHeight * 0.04f + 0.5f);
		titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		contentLayout.addView(mDialogTitle, titleLayoutParams);

		mDialogMsg = new TextView(mContext);
		mDialogMsg.setId(DIALOG_MSG_ID);
		mDialogMsg.setTextSize(16);
		mDialogMsg.setTextColor(Color.BLACK);
		mDialogMsg.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		msgLayoutParams.topMargin = (int) (FusionField.mScreenHeight * 0.03f + 0.5f);
		// The side margins are taken from the screen height, like the top margin.
		msgLayoutParams.leftMargin = (int) (FusionField.mScreenHeight * 0.05f + 0.5f);
		msgLayoutParams.rightMargin = (int) (FusionField.mScreenHeight * 0.05f + 0.5f);
		// Being BELOW the title and ABOVE the button makes the message take the height between
		// them, and its gravity centres the text there.
		msgLayoutParams.addRule(RelativeLayout.BELOW, ID_TITLE);
		msgLayoutParams.addRule(RelativeLayout.ABOVE, DIALOG_BTN_ID);
		contentLayout.addView(mDialogMsg, msgLayoutParams);

		// The dialog is 80% of the width and 50% of the height, e.g. 384 x 400 on 480 x 800; only
		// the zero-dimension case switches to full width and 200 pixels high.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.8f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.5f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 200);
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// show() opens the window first, and setContentView then replaces the builder's empty
		// content with the custom layout.
		final AlertDialog mAlertDialog = builder.show();
		mAlertDialog.setContentView(contentLayout, layoutParams);
		mAlertDialog.setCanceledOnTouchOutside(false);
		// Neither the back key nor a touch outside closes the dialog, so the button is the
		// built-in way to dismiss it.
		mAlertDialog.setCancelable(false);
		// This is the same Button object as mDialogOkBtn, found through the dialog's content by
		// its id.
		Button sureBtn = (Button) mAlertDialog.findViewById(DIALOG_BTN_ID);
		sureBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
			}
		});
		// The dialog is returned already showing, with the title still empty until setTitle is
		// called.
		return mAlertDialog;
	}
}
