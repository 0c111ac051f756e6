/*
 * Builds, in code and without XML, the screen where a bank is chosen and a card number typed, and
 * returns its root view. A title bar from TopLayout sits at the top. Below it, a scroll view holds
 * the order summary from OrderInfoLayout, then the bank chooser, the card-number field, a hint and
 * a next button. A keyboard from KeyBoardLayout is pinned to the bottom of the root. Every view
 * that a RelativeLayout rule points at gets a fixed id first, so the rules can find it and other
 * code can look the view up later.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class OrderFromLayout {

  /**
   * Fixed ids in the 700001–700013 range. They are distinct from the 6000xx ids that
   * OrderInfoLayout gives the views it nests here, so no two views in the same hierarchy share an
   * id.
   */
  public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
  public static final int SCORLLVIEW_ID = 700002;
  public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
  public static final int TOP_TITLE_LAYOUT_ID = 700004;
  public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
  public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
  public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
  public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
  public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
  public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
  public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
  public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;

  public static final int CLEAR_BTN_ID = 700013;

  /**
   * 获取输入信息布局
   */
  public View getOrderFromLayout(Activity mainActivity) {
    // The root holds three children in this order: title, scroll view, keyboard. Later children
    // are drawn above earlier ones, so the keyboard overlays the scroll view where they meet.
    RelativeLayout orderFromRelativeLayout = new RelativeLayout(mainActivity);

    orderFromRelativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mainActivity,
        FusionField.mResPath + "a00000bg"));

    RelativeLayout topTitleLayoutParent = new TopLayout().getTopLayout(mainActivity);
    // The id must be set because the scroll view's BELOW rule points to it; without the id the
    // scroll view would start at the top, under the title.
    topTitleLayoutParent.setId(TOP_TITLE_LAYOUT_ID);
    LayoutParams topTitleLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    orderFromRelativeLayout.addView(topTitleLayoutParent, topTitleLayoutParam);


    ScrollView scrollView = new ScrollView(mainActivity);
    scrollView.setId(SCORLLVIEW_ID);
    LayoutParams scorllViewLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.FILL_PARENT);
    // FILL_PARENT height combined with BELOW makes the scroll view take all the height left under
    // the title.
    scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);

    orderFromRelativeLayout.addView(scrollView, scorllViewLayoutParams);

    // ScrollView holds a single direct child, so every scrolling part goes into this container.
    RelativeLayout containterLayout = new RelativeLayout(mainActivity);
    LayoutParams containterLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.FILL_PARENT);
    scrollView.addView(containterLayout, containterLayoutParams);

    // 上面的订单信息
    View topOrderInfoLayoutParent = new OrderInfoLayout().getOrderInfoLayout(mainActivity);
    // The middle layout is placed BELOW this id, which is why it has to be set.
    topOrderInfoLayoutParent.setId(TOP_ORDER_INFO_LAYOUT_ID);
    topOrderInfoLayoutParent.setBackgroundColor(0xfffef6e6);
    LayoutParams topOrderInfoLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    // The 20 px of bottom padding adds space between the order summary and the divider line.
    topOrderInfoLayoutParent.setPadding(0, 0, 0, 20);
    containterLayout.addView(topOrderInfoLayoutParent, topOrderInfoLayoutParam);



    // 中间的一些内容布局
    RelativeLayout middleContentLayout = new RelativeLayout(mainActivity);
    middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
    LayoutParams middleContentLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.FILL_PARENT);
    // The middle content starts right under the order summary, whatever height the summary takes
    // when it is collapsed or expanded.
    middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);

    containterLayout.addView(middleContentLayout, middleContentLayoutParams);



    // 订单和中间内容布局的分隔线
    TextView lineText = new TextView(mainActivity);
    // A 1 px tall TextView with a background colour acts as the divider. It has no position rule,
    // so it sits at the top of the middle layout.
    lineText.setBackgroundColor(0xffcfcfcf);
    LayoutParams lineParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);

    middleContentLayout.addView(lineText, lineParams);

    // 内容背景图
    RelativeLayout middleContentTwoInputslayout = new RelativeLayout(mainActivity);
    // The input panel has no position rule either. Its 26 px top margin keeps it clear of the 1 px
    // divider, and the hint and next button take their left and right edges from this id.
    middleContentTwoInputslayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
    middleContentTwoInputslayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
        mainActivity, FusionField.mResPath + "a00000two_inputs_bg_img"));
    // A height of 240 is exactly the 120 px bank button plus the 120 px card-number row stacked
    // below it.
    LayoutParams twoInputParams = new LayoutParams(LayoutParams.FILL_PARENT, 240);
    twoInputParams.leftMargin = 22;
    twoInputParams.rightMargin = 22;
    twoInputParams.topMargin = 26;
    middleContentLayout.addView(middleContentTwoInputslayout, twoInputParams);
    RelativeLayout chooseBankBtnLayout = new RelativeLayout(mainActivity);
    chooseBankBtnLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
    chooseBankBtnLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mainActivity,
        FusionField.mResPath + "a00000choose_bank_btn_img"));
    // This RelativeLayout serves as the bank button. It is the first row of the panel, and the
    // card-number row is placed BELOW its id.
    LayoutParams chooseBankBtnLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 120);
    middleContentTwoInputslayout.addView(chooseBankBtnLayout, chooseBankBtnLayoutParams);

    // 银行logo
    ImageView bankLogo = new ImageView(mainActivity);
    bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
    LayoutParams bankLogoLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    bankLogoLayoutParams.leftMargin = 10;
    chooseBankBtnLayout.addView(bankLogo, bankLogoLayoutParams);
    // While the logo is GONE, RelativeLayout keeps no space for it, so the text below begins at
    // the left edge plus its own margin. Once the logo is made visible, the text moves to its
    // right.
    bankLogo.setVisibility(View.GONE);

    TextView chooseBankBtnTextView = new TextView(mainActivity);
    chooseBankBtnTextView.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
    chooseBankBtnTextView.setText("\u8bf7\u9009\u62e9\u94f6\u884c");
    chooseBankBtnTextView.setTextColor(0xff404040);
    chooseBankBtnTextView.setTextSize(20);
    chooseBankBtnTextView.setGravity(Gravity.CENTER_VERTICAL);
    LayoutParams chooseBankBtnTextViewLayoutParams = new LayoutParams(
        LayoutParams.FILL_PARENT, 100);
    chooseBankBtnTextViewLayoutParams.leftMargin = 16;
    chooseBankBtnTextViewLayoutParams.rightMargin = 16;

    // RIGHT_OF the logo id means the text shifts over whenever a logo is shown.
    chooseBankBtnTextViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
    chooseBankBtnLayout.addView(chooseBankBtnTextView, chooseBankBtnTextViewLayoutParams);

    LayoutParams bankNumEditTextParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 120);
    // 新的banknumLayout
    RelativeLayout bankNumLayout =
        CommonUtils.getInputEditText(mainActivity, new InputFilter[] {new InputFilter.LengthFilter(23)},
            MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID, 0,
            "输入银行卡号", null, null);
    // These margins apply to the row that CommonUtils builds. It receives the field id and the
    // clear-button id, and the LengthFilter caps input at 23 characters.
    bankNumEditTextParams.rightMargin = 16;
    bankNumEditTextParams.leftMargin = 6;
    // BELOW the bank button puts this row in the lower 120 px of the 240 px panel.
    bankNumEditTextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
    middleContentTwoInputslayout.addView(bankNumLayout, bankNumEditTextParams);


    // 提示

    TextView tipsTextView = new TextView(mainActivity);
    tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
    tipsTextView.setText("\u8bf7\u6309\u63d0\u793a\u5b8c\u6210\u652f\u4ed8\u64cd\u4f5c");
    tipsTextView.setTextColor(0xff7f7f7f);
    tipsTextView.setTextSize(16);
    LayoutParams tipsTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    tipsTextViewParams.topMargin = 16;
    // Aligning to both the left and right edges of the panel makes the hint as wide as the panel,
    // even though its own width is WRAP_CONTENT. That width is the parent width minus the 22 px
    // margin on each side.
    tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
    tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
    tipsTextViewParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);

    middleContentLayout.addView(tipsTextView, tipsTextViewParams);


    // 下一步按钮
    Button nextStepBtn = new Button(mainActivity);
    nextStepBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
    nextStepBtn.setText("下一步");
    nextStepBtn.setTextSize(24);
    // The first three colours are white and the fourth is grey. Which view state each slot maps to
    // is decided by MySelector.createColorStateList.
    ColorStateList clist =
        MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);

    nextStepBtn.setTextColor(clist);
    // The third drawable slot is passed as null. The other three are loaded from
    // FusionField.mResPath plus a resource name.
    StateListDrawable slist =
        MySelector.newSelector(mainActivity, MyGetPicture.getDrawablePicture(mainActivity,
            FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(mainActivity,
            FusionField.mResPath + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(
            mainActivity, FusionField.mResPath + "a00000bottom_grey"));
    nextStepBtn.setBackgroundDrawable(slist);
    LayoutParams nextStepBtnParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    nextStepBtnParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
    nextStepBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
    // The button stacks under the hint, which stacks under the panel. If any of these ids were
    // missing, the button would move to the top of the middle layout.
    nextStepBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
    nextStepBtnParams.topMargin = 26;
    // The button starts disabled, and nothing in this method enables it.
    nextStepBtn.setEnabled(false);
    middleContentLayout.addView(nextStepBtn, nextStepBtnParams);


    LinearLayout keyboardLayout =
        new KeyBoardLayout().getKeyBoardCVV2Layout(mainActivity);
    keyboardLayout.setBackgroundColor(Color.BLACK);

    LayoutParams keyboardParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    // The second argument is only the anchor value for a boolean rule. Any value other than zero
    // turns bottom alignment on, so the keyboard sticks to the root's bottom edge.
    keyboardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

    orderFromRelativeLayout.addView(keyboardLayout, keyboardParams);

    // 键盘转换 空白布局
    RelativeLayout keyboardBlankLayout = new RelativeLayout(mainActivity);
    keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
    // The height is computed with integer division before multiplying. For example, 1280 / 5 * 2 =
    // 256 * 2 = 512 px, while 1279 gives 255 * 2 = 510 px.
    LayoutParams keyboardBlankLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
        FusionField.mScreenHeight / 5 * 2);
    keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
    middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
    // The view starts GONE, so it takes no space. When it is made visible, the scrollable content
    // below the next button grows by that height.
    keyboardBlankLayout.setVisibility(View.GONE);

    // The method returns a new tree on each call; no view is cached in a field.
    return orderFromRelativeLayout;
  }



}
