package com.soldavio.www.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class MtEditTextWithClearButton extends EditText {

	public MtEditTextWithClearButton(Context context) {
		this(context, null);
	}

	public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		ClearButtonHelper.attach(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return ClearButtonHelper.onTouch(this, event) || super.onTouchEvent(event);
	}

	/** 两种清除按钮输入框共用 */
	static class ClearButtonHelper {
		static void attach(final EditText edit) {
			edit.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					update(edit);
				}
			});
			update(edit);
		}

		static void update(EditText edit) {
			Drawable clear = null;
			if (edit.getText().length() > 0) {
				clear = edit.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
				clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
			}
			Drawable[] d = edit.getCompoundDrawables();
			edit.setCompoundDrawables(d[0], d[1], clear, d[3]);
		}

		static boolean onTouch(EditText edit, MotionEvent event) {
			Drawable clear = edit.getCompoundDrawables()[2];
			if (clear != null && event.getAction() == MotionEvent.ACTION_UP
					&& event.getX() > edit.getWidth() - edit.getPaddingRight() - clear.getBounds().width()) {
				edit.setText("");
				return true;
			}
			return false;
		}
	}
}
