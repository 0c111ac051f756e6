/*
 * Drives a numeric keypad that already exists in an activity's layout and fills an EditText from
 * it. createKeyboardAndShow stores the EditText and the listener, gets the vibrator and the keypad
 * layout, and picks a shuffled or fixed 1–9,0 digit order. It then wires twelve buttons and slides
 * the keypad in. Ten buttons append their digit, one hides the keypad, and one deletes the last
 * character or clears the field on a long press. The isKeyBoardShowing flag makes repeated show or
 * hide calls do nothing, and the listener is told only when the state really changes.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;

import java.util.Random;

public class MyKeyBoard {

	private static final String TAG = ">>>>>MyKeyBoardCVV2<<<<<";
	/**
	 * 九宫格键盘 id
	 */
	private int mKeyboardBtnIds[] = { 0x4a, 0x4b, 0x4c, 0x4d, 0x4e, 0x4f, 0x50,
			0x51, 0x52, 0x53, 0x54, 0x55 };

	/**
	 * 九宫格键盘 layout
	 */
	private LinearLayout mKeyBoardLayout = null;

	/**
	 * 输入框显示
	 */
	private EditText mInputEditText = null;

	/**
	 * 是否有键盘显示
	 */
	private boolean isKeyBoardShowing = false;

	/**
	 * 振动
	 */
	private Vibrator mVibrator = null;

	/**
	 * 拼接输入内容的Buffer
	 */
	private StringBuffer mBuffer = new StringBuffer();

	/**
	 * 软键盘数字
	 */
	private String[] mNums = null;

	/**
	 * Must run before hideKeyBoard is useful, since it is the only place the layout, the vibrator
	 * and the listener are set; calling it again rewires the same buttons with a new digit order.
	 */
	public void createKeyboardAndShow(final Activity activity,
			EditText mInputEditText, OnKeyboardListener mOnKeyboardListener,
			boolean isRandomNumOrder) {
		this.mInputEditText = mInputEditText;
		this.mOnKeyboardListener = mOnKeyboardListener;
		// 震动
		mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// 拿到九宫格布局
		if (FusionField.mScreenWidth == 240 && FusionField.mScreenHeight == 320) {
			mKeyBoardLayout = (LinearLayout) activity
					.findViewById(com.brilavia.R.id.a00000keyboard_layout);
		} else if (FusionField.mScreenWidth == 320
				&& FusionField.mScreenHeight == 480) {
			mKeyBoardLayout = (LinearLayout) activity
					.findViewById(com.brilavia.R.id.a00000keyboard_layout);
		} else if (FusionField.mScreenWidth == 480
				&& FusionField.mScreenHeight >= 800) {
			mKeyBoardLayout = (LinearLayout) activity
					.findViewById(com.brilavia.R.id.a00000keyboard_layout);
		} else {
			mKeyBoardLayout = (LinearLayout) activity
					.findViewById(com.brilavia.R.id.a00000keyboard_layout);
		}
		// Either way mNums ends up holding ten one-digit strings, which initView hands out to the
		// ten digit buttons in array order.
		if (isRandomNumOrder) {
			getNumber();
		} else {
			mNums = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9",
					"0" };
		}
		initView(activity);
		showKeyBoard();
	}

	/***
	 * 获取数字键盘的数字
	 * 
	 */
	private void getNumber() {

		mNums = new String[10];
		// The -1 fillers can never equal a value from nextInt(10), so slots that are not yet
		// filled never block a draw.
		int num[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		/* random number 获取0-9的不重复key */
		Random ran = new Random();
		for (int i = 0; i < 10; i++) {
			int tem;
			do {
				// Redraws until the value differs from every slot already filled, so the result is
				// a permutation of 0–9. Slot 9 is never compared, and by the tenth pass the nine
				// earlier slots leave exactly one legal value.
				tem = ran.nextInt(10);
			} while (tem == num[0] || tem == num[1] || tem == num[2]
					|| tem == num[3] || tem == num[4] || tem == num[5]
					|| tem == num[6] || tem == num[7] || tem == num[8]);
			num[i] = tem;
			mNums[i] = String.valueOf(tem);
		}
	}

	/**
	 * 初始化view
	 * 
	 * @param activity
	 */
	private void initView(final Activity activity) {
		// Separate from i because positions 9 and 11 take no digit, so buttons 0–8 get mNums[0..8]
		// and button 10 gets mNums[9]; with the fixed order, button 10 shows "0".
		int index = 0;
		for (int i = 0; i < mKeyboardBtnIds.length; i++) {
			if (i == 9) {
				final ImageButton button = (ImageButton) activity.findViewById(mKeyboardBtnIds[9]);
				button.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							button.setImageBitmap(MyGetPicture.getBitmapPicture(
									activity, FusionField.mResPath
											+ "a00000keyboard_down_btn_icon_press"));
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							button.setImageBitmap(MyGetPicture.getBitmapPicture(
									activity, FusionField.mResPath
											+ "a00000keyboard_down_btn_icon"));
							hideKeyBoard();
							mVibrator.vibrate(20);
						}
						// Returning false leaves the touch unconsumed, so the view's own click and
						// press handling still runs after the icon swap.
						return false;
					}
				});
			} else if (i == 11) {
				final ImageButton button = (ImageButton) activity
						.findViewById(mKeyboardBtnIds[11]);
				button.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							button.setImageBitmap(MyGetPicture.getBitmapPicture(
									activity, FusionField.mResPath
											+ "a00000keyboard_delete_btn_icon_press"));
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							button.setImageBitmap(MyGetPicture.getBitmapPicture(
									activity, FusionField.mResPath
											+ "a00000keyboard_delete_btn_icon"));
							// With two or more characters the last one is cut and the caret moved
							// to the end, so "123" becomes "12"; with one or none the field is
							// simply emptied.
							if (mInputEditText.getText().length() > 1) {
								mInputEditText
										.setText(mInputEditText
												.getText()
												.subSequence(
														0,
														mInputEditText.getText()
																.length() - 1));
								mInputEditText.setSelection(mInputEditText
										.getText().length());
							} else {
								mInputEditText.setText("");
							}

							mVibrator.vibrate(20);
						}
						// Not consuming ACTION_DOWN lets the button still detect the long press
						// below. Each ACTION_UP, including the one ending a long press, also runs
						// the delete step, which on an already cleared field just sets it empty
						// again.
						return false;
					}
				});
				button.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						mInputEditText.setText("");
						mInputEditText.setSelection(mInputEditText.getText()
								.length());

						mVibrator.vibrate(20);
						return false;
					}
				});
			} else {
				final String temp = mNums[index];
				Button button = (Button) activity
						.findViewById(mKeyboardBtnIds[i]);
				button.setText(temp);
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						inputMethod(temp);
						mVibrator.vibrate(28);
					}
				});
				index++;
			}
		}
	}

	/**
	 * 显示软键盘
	 */
	private void showKeyBoard() {
		if (!isKeyBoardShowing) {
			mKeyBoardLayout.setVisibility(View.VISIBLE);
			isKeyBoardShowing = true;
			// Slides from half the parent's height below its place up to its resting position over
			// 200 ms.
			Animation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
					0, Animation.RELATIVE_TO_PARENT, 0.5f,
					Animation.RELATIVE_TO_PARENT, 0);
			animation.setDuration(200);
			mKeyBoardLayout.setAnimation(animation);
			mOnKeyboardListener.onKeyboardShowed();
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideKeyBoard() {
		if (isKeyBoardShowing) {
			isKeyBoardShowing = false;
			// Reverse of the show animation: it moves down by half the parent's height while the
			// layout is set to GONE.
			Animation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
					0, Animation.RELATIVE_TO_PARENT, -0.0f,
					Animation.RELATIVE_TO_PARENT, 0.5f);
			animation.setDuration(200);
			// Only the layout is checked for null; the listener call relies on
			// createKeyboardAndShow having set it.
			if (mKeyBoardLayout != null) {
				mKeyBoardLayout.setVisibility(View.GONE);
				mKeyBoardLayout.setAnimation(animation);
				mOnKeyboardListener.onKeyboardHided();
			}
		}
	}

	/**
	 * 软键盘是否显示
	 * 
	 * @return
	 */
	public boolean isKeyboardShowing() {
		return isKeyBoardShowing;
	}

	/***
	 * 加入到输入框
	 * 
	 * @param mess
	 */
	private void inputMethod(String mess) {
		// The shared buffer is cleared first so each call builds exactly the current text plus one
		// digit, for example "12" plus "7" gives "127". The caret is then put after the new digit.
		mBuffer.setLength(0);
		mBuffer.append(mInputEditText.getText().toString());
		mBuffer.append(mess);
		mInputEditText.setText(mBuffer.toString());
		mInputEditText.setSelection(mInputEditText.getText().length());
	}

	public interface OnKeyboardListener {

		/**
		 * 监听显示
		 */
		public void onKeyboardShowed();

		/**
		 * 监听隐藏
		 */
		public void onKeyboardHided();

	}

	/**
	 * Set only in createKeyboardAndShow; showKeyBoard and hideKeyBoard call it without a null
	 * check.
	 */
	private OnKeyboardListener mOnKeyboardListener = null;
}
