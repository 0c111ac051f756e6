/*
 * Builds, in code, the SMS-verification payment screen, returning a root RelativeLayout with a
 * background image. A title bar from TopLayout sits at the top, and a ScrollView fills the space
 * below it. Inside the scroll container are stacked: the prompt text, a row with a code input on
 * the left and a get-code button on the right, the pay button, and two note lines. Every placement
 * after the prompt is a BELOW or ALIGN rule naming an earlier sibling's ID, so the IDs and the
 * order of addView calls are tied together. No click handling is attached here.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

//支付页面的总布局
public class PayLayout {

	/**
	 * View IDs that the RelativeLayout rules below refer to. They are also the way to find these
	 * views in the returned tree, so each must stay distinct.
	 */
	public final static int TOP_TITLE_LAYOUT_ID = 160001;

	public final static int SCROLL_VIEW_ID = 160002;

	public final static int TOP_TEXT_LAYOUT_ID = 160003;
	public final static int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public final static int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public final static int MIDDLE_GET_SMS_BTN_ID = 160006;
	public final static int BOTTOM_PAY_BTN_ID = 160007;
	public final static int SMS_CODE_CLEAR_BTN_ID = 160008;
	public final static int GONGSHANG_FAQ_LABLE_ID = 160009;
	public final static int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;

	/****
	 * 快捷支付页面总的布局
	 */
	public RelativeLayout getPayLayout(Activity activity) {
		//最底层的背景布局
		RelativeLayout backgroundParentLayout = new RelativeLayout(activity);
		// The background image path is FusionField.mResPath plus a fixed file name.
		backgroundParentLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));

		//把头部布局标题放在总布局中
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// The ID is assigned after TopLayout builds the bar, so that the scroll view's BELOW rule
		// can anchor to it.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		backgroundParentLayout.addView(topTitleLayout, topTitleParam);

		//滚动view
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// FILL_PARENT height combined with BELOW the title makes the scroll view take all the
		// height left under the bar.
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		backgroundParentLayout.addView(scrollView, scrollViewParam);

		//滚动布局里面的笼统布局
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		// A ScrollView holds only one child, so all the scrolling content goes into this
		// container.
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);

		//短信验证提示
		TextView topTextView = new TextView(activity);
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// The %1$s format specifier is set as literal text. It will appear on screen as is unless
		// the text is replaced with a formatted string.
		topTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topTextView.setTextColor(0xff404040);
		topTextView.setTextSize(12f);
		// The height is fixed at 66 px rather than wrapped. The 10 px side margins also set the
		// left and right edges that later views copy through ALIGN_LEFT and ALIGN_RIGHT.
		RelativeLayout.LayoutParams topTextViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 66);
		topTextViewParam.leftMargin = 10;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 10;
		scrollContainterLayout.addView(topTextView, topTextViewParam);

		//短信验证码输入布局
		RelativeLayout smsInputLayout = new RelativeLayout(activity);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The input row copies the prompt's left and right edges, so it has the same width, and
		// sits 10 px below it.
		RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 10;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW,TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);
		//输入框
		RelativeLayout nameEditText = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new InputFilter.LengthFilter(6) },
				MIDDLE_SMS_INPUT_EDITTEXT_ID,SMS_CODE_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER, "输入验证码",null, "a00000single_input_bg_img");
		// Example: with mScreenWidth 320, the row is 300 px wide (320 minus the two 10 px
		// margins). The field is 320/2−16 = 144 px and the button 320/2−20 = 140 px, which leaves
		// a 16 px gap between them.
		RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 16,
				RelativeLayout.LayoutParams.FILL_PARENT);
		smsInputLayout.addView(nameEditText, nameEditTextParams);
		// 获取短信验证码按钮
		Button getSmsBtn = new Button(activity);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("获取短信验证码");
		getSmsBtn.setTextSize(12f);

		// 颜色选择器
		ColorStateList getSmsBtnColorStateList = MySelector
				.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,
						0xffa6a6a6);
		// The four colours go to MySelector.createColorStateList. The last one, grey, differs from
		// the three white ones.
		getSmsBtn.setTextColor(getSmsBtnColorStateList);
		// 背景选择器
		MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey")

		);
		// 未选择的按钮背景
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bottom_grey"));

		RelativeLayout.LayoutParams getSmsBtnLayoutParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 20,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// ALIGN_PARENT_RIGHT puts the button at the row's right edge, opposite the field.
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);

		// 短信支付按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(14f);

		// 颜色选择器
		ColorStateList nextBtnColorStateList = MySelector
				.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,
						0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		// 背景选择器
		StateListDrawable nextBtnDrawable = MySelector
				.newSelector(

						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_press"),
						null,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_grey")

				);
		// The pay button gets the StateListDrawable built by MySelector, so its background follows
		// the button's state.
		nextBtn.setBackgroundDrawable(nextBtnDrawable);

		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The pay button copies the prompt's left and right edges and sits 22 px below the input
		// row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID );
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);

		//工商银行开通提示
		TextView gongShangLable = new TextView(activity);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(0xff404040);
		gongShangLable.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topTextViewParam.leftMargin = 16;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 16;
		// The first note is placed below the pay button and takes the pay button's left and right
		// edges.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID );

		scrollContainterLayout.addView(gongShangLable, gongShangLableTextViewParam);

		//工商银行标示再次描述的按钮
		TextView gongShangLableButton = new TextView(activity);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(0xff6699cc);
		gongShangLableButton.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The second note, in a blue link colour, stacks under the first note and has the same
		// edges.
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID );

		scrollContainterLayout.addView(gongShangLableButton, gongShangLableButtonTextViewParam);

		// The caller gets only the root. The scrolled views are found through the ID constants.
		return backgroundParentLayout;
	}

}
