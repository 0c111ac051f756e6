package com.soldavio.www.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * 带清除按钮的自动完成输入框
 */
public class MtAutoCompleteTextViewWithClearButton extends AutoCompleteTextView {

	public MtAutoCompleteTextViewWithClearButton(Context context) {
		this(context, null);
	}

	public MtAutoCompleteTextViewWithClearButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		MtEditTextWithClearButton.ClearButtonHelper.attach(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return MtEditTextWithClearButton.ClearButtonHelper.onTouch(this, event) || super.onTouchEvent(event);
	}
}
