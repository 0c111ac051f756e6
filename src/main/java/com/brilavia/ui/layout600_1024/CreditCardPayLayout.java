/*
 * Builds, entirely in code, the view tree for a credit-card payment form and returns its root to
 * the caller. The root RelativeLayout stacks a title bar at the top, a ScrollView filling the rest
 * of the height and a keyboard pinned to the bottom, laid over the scroll area. Inside the scroll
 * view, one RelativeLayout holds a card summary, five input rows, an agreement row, two notice
 * lines, a next button and two blank spacers. Each of these hangs BELOW the one before it, so the
 * order of the form comes from that chain of rules and not from the order of the addView calls.
 * Every placement rule names a sibling by one of the fixed ids declared here, so those ids have to
 * stay distinct.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state, only id constants and one factory method, so each call builds a new set of view
 * objects.
 */
public class CreditCardPayLayout
{
    /**
     * Fixed ids for views in the tree, numbered consecutively from 120001 to 120033.
     * RelativeLayout rules below refer to siblings by these numbers. Because the ids are public,
     * code elsewhere can look views up by them in the returned tree. A new id must not collide
     * with any other id in the same hierarchy, or a lookup or a rule may resolve to the wrong
     * view.
     */
    public static final int TOP_TITLE_LAYOUT_ID = 120001;
    public static final int SCROLL_VIEW_ID = 120002;
    public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;
    public static final int TOP_CARD_INFO_LOGO_ID = 120004;
    public static final int TOP_CARD_INFO_NAME_ID = 120005;
    public static final int TOP_CARD_INFO_NUM_ID = 120006;
    public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
    public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
    public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
    public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
    public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
    public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
    public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
    public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;
    public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
    public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
    public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
    public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
    public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
    public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
    public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;
    public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
    public static final int BOTTOM_NEXT_BTN_ID = 120023;
    public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
    public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;
    /**
     * These five ids go to CommonUtils.getInputEditText together with each field's own edit-text
     * id, one pair per input row; the identity-number row uses the PAPERS_ constant.
     */
    public static final int NAME_CLEAR_BTN_ID = 120026;
    public static final int PAPERS_CLEAR_BTN_ID = 120027;
    public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
    public static final int CVV2_CLEAR_BTN_ID = 120029;
    public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
    /**
     * Given to the wrapper that getInputEditText returns for the CVV2 field, not to the edit text
     * inside it, so the tip image can anchor RIGHT_OF that wrapper.
     */
    public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;
    public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
    public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;

    /**
     * Constructs the whole form for the given activity and returns the root without attaching it
     * to anything, so the caller decides where it is shown. Integer sizes in LayoutParams and all
     * margins are raw pixels, while the setTextSize values are scaled pixels, so the same numbers
     * come out at different physical sizes on screens of different density.
     */
    public RelativeLayout getCreditCardPayLayout(Activity activity)
    {
        // 藉由params来设置相对位置,参数为组件设定宽高,RelativeLayout有相对位置概念
        @SuppressWarnings("deprecation")
        RelativeLayout creditCardPayLayout = new RelativeLayout(
                activity);
        // Each picture in the form is found by prefixing FusionField.mResPath to a fixed name and
        // loading it through MyGetPicture; the root uses it as a full-screen background.
        creditCardPayLayout
                .setBackgroundDrawable(MyGetPicture
                        .getDrawablePicture(
                                activity,
                                FusionField.mResPath
                                        + "a00000bg")
                        );

        // The title bar comes from TopLayout and gets an id here so the scroll view can be placed
        // BELOW it.
        RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams topTitleLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Passing -1 gives the value of RelativeLayout.TRUE, which is how a rule that names no
        // anchor, such as ALIGN_PARENT_TOP, is switched on.
        topTitleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        creditCardPayLayout.addView(topTitleLayout, topTitleLayoutParam);

        // MATCH_PARENT height combined with BELOW the title makes the scroll view take all of the
        // remaining height; the keyboard added later covers its lower part instead of shrinking
        // it.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        creditCardPayLayout.addView(scrollView, scrollViewParam);

        // A ScrollView accepts only one direct child and throws if given a second, so every form
        // row goes into this container rather than into the scroll view itself.
        RelativeLayout scrollContainterLayout = new RelativeLayout(activity);        
        RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
        
        /**
         *    卡信息显示层
         */
        RelativeLayout cardInfoLayout = new RelativeLayout(
                activity);
        cardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
        cardInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The card summary is the horizontal reference for the form. Its 16-pixel left and right
        // margins carry over to each input row, the agreement row and the next button, because all
        // of them ALIGN_LEFT and ALIGN_RIGHT to this layout instead of setting side margins of
        // their own. Changing these two margins therefore shifts the whole column.
        cardInfoLayoutParam.leftMargin = 16;
        cardInfoLayoutParam.topMargin = 10;
        cardInfoLayoutParam.rightMargin = 16;
        cardInfoLayoutParam.bottomMargin = 5;
        scrollContainterLayout.addView(cardInfoLayout, cardInfoLayoutParam);
        
        // The logo view is sized at 54 by 54 pixels, but no image is put into it here.
        ImageView cardLogo = new ImageView(activity);
        cardLogo.setId(TOP_CARD_INFO_LOGO_ID);
        RelativeLayout.LayoutParams cardIconParam = new RelativeLayout.LayoutParams(
                54,
                54);
        cardInfoLayout.addView(cardLogo, cardIconParam);
        
        TextView cardName = new TextView(activity);
        cardName.setId(TOP_CARD_INFO_NAME_ID);
        // The card name and number are set as fixed text. A caller can change them by finding
        // these views through TOP_CARD_INFO_NAME_ID and TOP_CARD_INFO_NUM_ID. 0xff404040 is an
        // opaque dark grey in ARGB form.
        cardName.setText("中国农业银行信用卡");
        cardName.setTextColor(0xff404040);
        cardName.setTextSize(18);
        RelativeLayout.LayoutParams cardNameParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardNameParam.leftMargin = 14;
        cardNameParam.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
        cardInfoLayout.addView(cardName, cardNameParam);

        TextView  cardNum = new TextView(activity);
        cardNum.setId(TOP_CARD_INFO_NUM_ID);
        cardNum.setText("6228480000000000");
        cardNum.setTextColor(0xff404040);
        cardNum.setTextSize(16);
        RelativeLayout.LayoutParams cardNumParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Lining up under the name's left edge also puts the number to the right of the logo, so
        // no rule needs to name the logo.
        cardNumParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
        cardNumParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
        cardInfoLayout.addView(cardNum, cardNumParam);
        
        /**
         * 交易信息显示
         */
        // 姓名信息层
        RelativeLayout nameInputLayout = new RelativeLayout(activity);
        nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
        nameInputLayout
        .setBackgroundDrawable(MyGetPicture
                .getDrawablePicture(
                        activity,
                        FusionField.mResPath
                                + "a00000single_input_bg_img")
                );
        // Each input row is a fixed 82-pixel-high frame with its own background picture, and the
        // composite returned by getInputEditText is stretched to fill it.
        RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 82);
        nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
                TOP_CARD_INFO_LAYOUT_ID);
        nameInputLayoutParam.addRule(RelativeLayout.BELOW,
                TOP_CARD_INFO_LAYOUT_ID);
        scrollContainterLayout.addView(nameInputLayout,
                nameInputLayoutParam);
        // Arguments, by position: the activity, the length filters, the edit-text id, the
        // clear-button id, an input type, a display string, an optional key listener and an
        // optional picture name. Here the type is -1 and the last two are null, unlike the CVV2
        // row. LengthFilter(16) cuts typed or pasted input to at most 16 characters.
        RelativeLayout nameEditText = CommonUtils
                .getInputEditText(
                        activity,
                        new InputFilter[]{new InputFilter.LengthFilter(16)},
                        MIDDLE_NAME_INPUT_EDITTEXT_ID,NAME_CLEAR_BTN_ID,
                        -1,"姓名",null,null);
        RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        nameInputLayout.addView(nameEditText, nameEditTextParams);

        // 身份证号信息输入框
        RelativeLayout IDNumInputLayout = new RelativeLayout(
                activity);
        IDNumInputLayout
                .setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
        IDNumInputLayout
        .setBackgroundDrawable(MyGetPicture
                .getDrawablePicture(
                        activity,
                        FusionField.mResPath
                                + "a00000single_input_bg_img")
                );
        
        RelativeLayout.LayoutParams IDNumInputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                82);
        // Rows after the first are separated by a 12-pixel top margin. The first row has none and
        // sits directly below the card summary, whose 5-pixel bottom margin gives the gap there.
        IDNumInputLayoutParam.topMargin = 12;
        IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        IDNumInputLayoutParam.addRule(
                RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        // Each row anchors BELOW the previous row's outer layout. If a row is inserted or removed
        // without rewriting the BELOW anchor of the row after it, that rule names no sibling and
        // the row falls to the top of the container, overlapping the card summary.
        IDNumInputLayoutParam.addRule(RelativeLayout.BELOW,
        		MIDDLE_NAME_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(IDNumInputLayout,
                IDNumInputLayoutParam);
        // This field is capped at 18 characters and, like the name field, passes -1 as the input
        // type.
        RelativeLayout IDNumEditText = CommonUtils
                .getInputEditText(
                        activity,
                        new InputFilter[]{new InputFilter.LengthFilter(18)},
                        MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,PAPERS_CLEAR_BTN_ID,
                        -1,"身份证号码",null,null);
        RelativeLayout.LayoutParams IDNumEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        IDNumInputLayout.addView(IDNumEditText, IDNumEditTextParams);

        // 有效期信息输入框
        RelativeLayout validDateInputLayout = new RelativeLayout(
                activity);
        validDateInputLayout
                .setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
        validDateInputLayout
        .setBackgroundDrawable(MyGetPicture
                .getDrawablePicture(
                        activity,
                        FusionField.mResPath
                                + "a00000single_input_bg_img")
                );
        RelativeLayout.LayoutParams validDateInputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                82);
        validDateInputLayoutParam.topMargin = 12;
        validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        validDateInputLayoutParam.addRule(
                RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        validDateInputLayoutParam.addRule(RelativeLayout.BELOW,
        		MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(validDateInputLayout,
                validDateInputLayoutParam);
        // Four characters with a numeric input type fits a month and year typed as two digits
        // each; a fifth digit is dropped by the filter.
        RelativeLayout validDateEditText = CommonUtils
                .getInputEditText(
                        activity,
                        new InputFilter[]{new InputFilter.LengthFilter(4)},
                        MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,VALID_DATA_CLEAR_BTN_ID,
                        InputType.TYPE_CLASS_NUMBER,"卡正面有效期，如05/15就输入0515",null,null);
        RelativeLayout.LayoutParams validDateEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        validDateInputLayout.addView(validDateEditText, validDateEditTextParams);

        // CVV2信息输入框
        RelativeLayout CVV2InputLayout = new RelativeLayout(
                activity);
        CVV2InputLayout
                .setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
        
        // The CVV2 row sets no background of its own. Only the input wrapper receives the input
        // background, through the last argument of getInputEditText, so the image and text tips
        // sit on the plain form background.
        RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                82);
        CVV2InputLayoutParam.topMargin = 12;
        CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
                TOP_CARD_INFO_LAYOUT_ID);
        CVV2InputLayoutParam.addRule(RelativeLayout.BELOW,
        		MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(CVV2InputLayout,
                CVV2InputLayoutParam);
        
        // CVV2输入框EditText
        RelativeLayout CVV2EditText = CommonUtils
                .getInputEditText(
                        activity,
                        new InputFilter[]{new InputFilter.LengthFilter(4)},
                        MIDDLE_CVV2_EDITTEXT_ID,CVV2_CLEAR_BTN_ID,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,"CVV2",
                        new DigitsKeyListener(false,false),
                        "a00000single_input_bg_img");
        // This setId is what lets the tip image use the wrapper as its left anchor. Without it,
        // the RIGHT_OF rule would name no sibling and the image would start at the row's left
        // edge, over the input.
        CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
        // The wrapper is a fixed 160 pixels wide. The DigitsKeyListener(false, false) passed above
        // accepts only the digits 0 to 9, with no sign or decimal point. The password variation of
        // the text class masks what is typed, and the filter again allows at most four characters.
        RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(160, LayoutParams.MATCH_PARENT);
        CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);
        
        // CVV2右侧文字提示
        TextView CVV2TextTips = new TextView(activity);
        CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        CVV2TextTips.setText("卡背面签名栏\n后三位数字");
        RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(200, LayoutParams.MATCH_PARENT);
        CVV2TextTips.setTextColor(0xff7f7f7f);
        CVV2TextTips.setTextSize(16);
        CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
        // The text tip is 200 pixels wide and pinned to the row's right edge; the single-argument
        // addRule is the same as passing RelativeLayout.TRUE.
        CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);
        
        // CVV2右侧图片提示
        ImageView CVV2ImgTips = new ImageView(activity);
        CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
        CVV2ImgTips.setBackgroundDrawable(MyGetPicture
                        .getDrawablePicture(
                                activity,
                                FusionField.mResPath
                                        + "a00000cvv2_tips_img"));
        RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With both RIGHT_OF the wrapper and LEFT_OF the text tip set, RelativeLayout stretches
        // the image across the gap between them, and the two anchors override the MATCH_PARENT
        // width. For example, on a 600-pixel row the image gets 600 - 160 - 200 - 16 = 224 pixels,
        // and its height fills the 82-pixel row, so the picture is stretched as a background.
        CVV2ImgTipsParams.addRule( RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
        CVV2ImgTipsParams.addRule( RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
        CVV2ImgTipsParams.leftMargin = 16;
        CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);

        // 手机号信息输入框
        RelativeLayout phoneNumInputLayout = new RelativeLayout(
                activity);
        phoneNumInputLayout
                .setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        phoneNumInputLayout
        .setBackgroundDrawable(MyGetPicture
                .getDrawablePicture(
                        activity,
                        FusionField.mResPath
                                + "a00000single_input_bg_img")
                );
        RelativeLayout.LayoutParams phoneNumInputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                82);
        phoneNumInputLayoutParam.topMargin = 12;
        phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        phoneNumInputLayoutParam.addRule(
                RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        phoneNumInputLayoutParam.addRule(RelativeLayout.BELOW,
        		MIDDLE_CVV2_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(phoneNumInputLayout,
                phoneNumInputLayoutParam);
        // Capped at 11 characters with a numeric input type. The row anchors below the CVV2 row's
        // outer layout, not below the 160-pixel wrapper inside it.
        RelativeLayout phoneNumEditText = CommonUtils
                .getInputEditText(
                        activity,
                        new InputFilter[]{new InputFilter.LengthFilter(11)},
                        MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,PHONE_NUM_CLEAR_BTN_ID,
                        InputType.TYPE_CLASS_NUMBER,"银行预留手机号",null,null);
        RelativeLayout.LayoutParams phoneNumEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        phoneNumInputLayout.addView(phoneNumEditText, phoneNumEditTextParams);

        // 同意协议栏
        RelativeLayout agreementLayout = new RelativeLayout(
                activity);
        agreementLayout
                .setId(MIDDLE_AGREEMENT_LAYOUT_ID);
        // The agreement row keeps the 82-pixel height of the input rows but has no top margin and
        // no background.
        RelativeLayout.LayoutParams agreementLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                82);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
                TOP_CARD_INFO_LAYOUT_ID);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
                TOP_CARD_INFO_LAYOUT_ID);
        agreementLayoutParam.addRule(RelativeLayout.BELOW,
        		MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(agreementLayout,
                agreementLayoutParam);
        
        // 同意
        TextView agreementAgreeText = new TextView(activity);
        agreementAgreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreementAgreeText.setText("同意");
        agreementAgreeText.setTextSize(20);
        agreementAgreeText.setTextColor(0xff404040);
        // Both labels fill the row's height and use CENTER_VERTICAL, so their text is centred
        // within the 82 pixels.
        agreementAgreeText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams agreementAgreeTextParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        agreementLayout.addView(agreementAgreeText, agreementAgreeTextParam);
        
        // 协议
        TextView agreementText = new TextView(activity);
        agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
        agreementText.setText("《快钱快捷支付协议》");
        agreementText.setTextSize(20);
        // 0xff106ab2 is an opaque blue, which sets the agreement title apart from the grey label
        // placed before it.
        agreementText.setTextColor(0xff106ab2);
        agreementText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams agreementTextParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        agreementTextParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreementTextParam.leftMargin = 10;
        agreementLayout.addView(agreementText, agreementTextParam);
        
        // 同意协议按钮
        CheckBox agreeCheckBox = new CheckBox(activity);
        agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
        // The checkbox starts ticked. It is WRAP_CONTENT in height and has no vertical rule, so it
        // sits at the top of the 82-pixel row while the two labels beside it are centred.
        agreeCheckBox.setChecked(true);
        RelativeLayout.LayoutParams agreeCheckBoxParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        agreeCheckBoxParam.leftMargin = 18;
        agreeCheckBoxParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_AGREEMENT_TEXT_ID);
        agreementLayout.addView(agreeCheckBox, agreeCheckBoxParam);
        
        // 首次支付提示
        TextView gongShangLable = new TextView(activity);
        gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
        gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
        gongShangLable
                .setText("注：首次支付请确认已开通工银E支付，如果未开通");
        gongShangLable.setTextColor(0xff404040);
        gongShangLable.setTextSize(12);
        // Both notice lines are MATCH_PARENT wide but bounded by ALIGN_LEFT and ALIGN_RIGHT to the
        // view above, so they take exactly its width. The second line is a separate TextView
        // directly below the first, shown in blue, and no click handler is set on it here.
        RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gongShangLableTextViewParam.addRule(
                RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
        gongShangLableTextViewParam.addRule(
                RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
        gongShangLableTextViewParam.addRule(
                RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
        scrollContainterLayout.addView(gongShangLable,
                gongShangLableTextViewParam);
        
        TextView gongShangLableButton = new TextView(activity);
        gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
        gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
        gongShangLableButton
                .setText("点此开通");
        gongShangLableButton.setTextColor(0xff6699cc);
        gongShangLableButton.setTextSize(12);
        RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gongShangLableButtonTextViewParam.addRule(
                RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
        gongShangLableButtonTextViewParam.addRule(
                RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
        gongShangLableButtonTextViewParam.addRule(
                RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
        scrollContainterLayout.addView(gongShangLableButton,
                gongShangLableButtonTextViewParam);
        
     
        
        
        Button nextBtn = new Button(activity);
        nextBtn.setId(BOTTOM_NEXT_BTN_ID);
        nextBtn.setText("下一步");
        nextBtn.setTextSize(22);
        // Colours and backgrounds go to MySelector in matching positions: three whites and then
        // grey for the text, and the bottom, bottom_press, null and bottom_grey pictures for the
        // background. The grey text therefore pairs with the grey picture in the fourth position.
        ColorStateList nextBtnColorStateList = MySelector.createColorStateList(0xffffffff,
                0xffffffff, 0xffffffff, 0xffa6a6a6);
        nextBtn.setTextColor(nextBtnColorStateList);
        StateListDrawable nextBtnDrawable = MySelector
                .newSelector(
                        activity,
                        MyGetPicture
                                .getDrawablePicture(
                                        activity,
                                        FusionField.mResPath
                                                + "a00000bottom"),
                        MyGetPicture
                                .getDrawablePicture(
                                        activity,
                                        FusionField.mResPath
                                                + "a00000bottom_press"),
                        null,
                        MyGetPicture
                                .getDrawablePicture(
                                        activity,
                                        FusionField.mResPath
                                                + "a00000bottom_grey"));
        nextBtn.setBackgroundDrawable(nextBtnDrawable);
        RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
        nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        nextBtnLayoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
        // The button hangs below the second notice line with 22 pixels of space above it.
        nextBtnLayoutParams.topMargin = 22;
        scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
        
        
        //下一步按钮下方的空白层
        RelativeLayout blankLayout = new RelativeLayout(activity);
        blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
        // This 20-pixel spacer below the button leaves room at the end of the scroll extent, so
        // the button does not touch the bottom edge when the form is scrolled all the way down.
        RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 20);
        blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
        scrollContainterLayout.addView(blankLayout, blankLayoutParams);
        
        // 键盘
        LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
        keyboard.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        creditCardPayLayout.addView(keyboard , keyboardParam);
        
        //下一步按钮下方的空白，默认隐藏，用于键盘弹起后让scrollview有地方滚动
        RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
        keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
        keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW , BOTTOM_NEXT_BTN_ID);
        scrollContainterLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParam);
        // While GONE it takes no space, so the scroll extent ends at the 20-pixel spacer; its
        // height counts only after it is switched to VISIBLE through KEYBOARD_BLANK_LAYOUT_ID.
        keyboardBlankLayout.setVisibility(View.GONE);
        
        // No references to the child views are kept, so they can be reached afterwards only
        // through the ids declared above.
        return creditCardPayLayout;
    }
}
