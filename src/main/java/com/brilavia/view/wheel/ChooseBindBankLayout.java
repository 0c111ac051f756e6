package com.brilavia.view.wheel;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 选择绑定卡的弹出框：确定按钮(300002)和滚轮(300005)
 */
public class ChooseBindBankLayout {

	public static final int OK_BTN_ID = 300002;
	public static final int WHEEL_VIEW_ID = 300005;

	public static View getChooseBindBankLayout(Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		Button okButton = new Button(activity);
		okButton.setId(OK_BTN_ID);
		okButton.setText("确定");
		layout.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		WheelView wheelView = new WheelView(activity);
		wheelView.setId(WHEEL_VIEW_ID);
		layout.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}
}
