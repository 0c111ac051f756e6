/*
 * Builds, entirely in code, the view tree for a credit-card payment form and returns its root for
 * the caller to display. The root RelativeLayout holds three children: a title bar at the top, a
 * ScrollView below it, and a black keyboard panel pinned to the bottom. Inside the scroll view, a
 * single RelativeLayout stacks the card info, five input rows, the agreement row, two notice
 * lines, the next button and two spacers. Each stacked item is placed with BELOW rules on the item
 * above it. The public integer IDs below are the glue: layout rules resolve anchors by these ids,
 * and a caller holding the returned tree can find each view with findViewById.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * @说明 信用卡界面基本布局层
 */
public class CreditCardPayLayout {
    
    /**
     * Every view used as a RelativeLayout anchor gets an id from this block. The values run from
     * 120001 to 120033 and each is used exactly once. Uniqueness matters because a BELOW or
     * RIGHT_OF rule resolves its anchor by id among siblings.
     */
    public static final int SCROLL_VIEW_ID                = 120002;
    public static final int TOP_TITLE_LAYOUT_ID           = 120001;
    //卡片信息布局
    public static final int TOP_CARD_INFO_LAYOUT_ID       = 120003;
    /**
     * Children of the card-info row: the logo on the left, with the name and number stacked to its
     * right.
     */
    public static final int TOP_CARD_INFO_LOGO_ID         = 120004;
    public static final int TOP_CARD_INFO_NAME_ID         = 120005;
    public static final int TOP_CARD_INFO_NUM_ID          = 120006;
    
    //下面为支持各中卡输入的输入框布局
    //名字
    public static final int MIDDLE_NAME_INPUT_LAYOUT_ID        = 120007;
    /**
     * Passed to CommonUtils.getInputEditText as the id for the edit field inside the name row's
     * wrapper.
     */
    public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID      = 120008;
    //身份证号码
    public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID      = 120009;
    public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID    = 120010;
    //效期
    public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID    = 120011;
    public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID  = 120012;
    //CVV2码
    public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID    = 120013;
    /**
     * The CVV2 row splits into three views: the input wrapper, an image tip and a text tip. The
     * image is stretched between the other two.
     */
    public static final int MIDDLE_CVV2_EDITTEXT_ID  = 120014;
    public static final int MIDDLE_CVV2_IMG_TIPS_ID  = 120015;
    public static final int MIDDLE_CVV2_TEXT_TIPS_ID  = 120016;
    //信用卡手机号
    public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
    public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID  = 120018;
    //同意协议布局
    public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
    public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
    public static final int MIDDLE_AGREEMENT_TEXT_ID  = 120021;
    /**
     * The agreement row lays out its views left to right: "agree" text, agreement link text, then
     * this checkbox.
     */
    public static final int MIDDLE_AGREEMENT_CHECKBOX_ID  = 120022;
    //下一步按钮
    public static final int BOTTOM_NEXT_BTN_ID = 120023;
    //信用卡下面的空白栏,用于预留出一些布局空间,以便于可以留出一些空间给键盘布局
    //把这个布局设置为不可见,可以经键盘输入法不布局隐藏
    public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
    /**
     * A hidden spacer that is taller than BOTTOM_BLOW_BLANK_LAYOUT_ID; see where it is built at
     * the end of the method.
     */
    public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;
    //清楚按钮ID(在输入框后面)
    public static final int NAME_CLEAR_BTN_ID       = 120026;
    public static final int PAPERS_CLEAR_BTN_ID       = 120027;
    public static final int VALID_DATA_CLEAR_BTN_ID       = 120028;
    public static final int CVV2_CLEAR_BTN_ID       = 120029;
    public static final int PHONE_NUM_CLEAR_BTN_ID       = 120030;
    
    /**
     * Assigned to the wrapper that getInputEditText returns for CVV2, so the tip image can anchor
     * RIGHT_OF it.
     */
    public static final int CVV2_EDITTEXT_LAYOUT_ID= 120031;
    /**
     * Ids for the small notice line and the link-style text beneath it, under the agreement row.
     */
    public static final int GONGSHANG_FAQ_LABLE_ID= 120032;
    public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID= 120033;
     
    
    /**
     * @说明 获取信用卡整个布局
     */
    public RelativeLayout getCreditCardPayLayout(Activity mActivity){
        // The root that is returned. It is a RelativeLayout so the title can sit at the top and
        // the keyboard at the bottom independently of the scrolling content.
        RelativeLayout creditCardPayLayout = new RelativeLayout(mActivity);
        //背景图
        creditCardPayLayout.setBackgroundDrawable(MyGetPicture.
                getDrawablePicture(mActivity, FusionField.mResPath+"a00000bg"));
        //最上面的布局(刷卡和手动布局)
        //增加标题布局
        TopLayout mTopLayout =  new TopLayout();
        // The title bar comes from TopLayout and receives its id here, so the scroll view can be
        // placed BELOW it.
        RelativeLayout mTopTitleLayout  = mTopLayout.getTopLayout(mActivity);
        mTopTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        LayoutParams mTopTitleLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which is what verb-only rules like ALIGN_PARENT_TOP
        // expect.
        mTopTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        creditCardPayLayout.addView(mTopTitleLayout,mTopTitleLayoutParams);
         
        //里面由一个ScrollView + 中间输入布局(Layout) + 一个确认按钮(Button)组成
        ScrollView mScrollView = new ScrollView(mActivity);
        // A ScrollView accepts only one direct child, which is why all form content goes into
        // scrollContainterLayout rather than directly in here.
        mScrollView.setId(SCROLL_VIEW_ID);
        LayoutParams mScrollViewParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // With FILL_PARENT height and BELOW the title, the scroll view takes all the height left
        // under the title bar.
        mScrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        creditCardPayLayout.addView(mScrollView,mScrollViewParams);
       //里面的内容
        //此布局为ScrollView外层布局(相对布局,方便管理),所有内容布局都放在这里面
        RelativeLayout scrollContainterLayout = new RelativeLayout(mActivity);
        LayoutParams scrollContainterLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // Sole child of the scroll view; every row, button and spacer below is a sibling inside
        // it, so their id-based rules can see one another.
        mScrollView.addView(scrollContainterLayout,scrollContainterLayoutParams);
        //最上面显示银行卡信息的布局
        RelativeLayout topCardInfoLayout = new RelativeLayout(mActivity);
        topCardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
        topCardInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams topCardInfoLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Every later row and the next button align left and right to this layout, so they all
        // inherit this 16 px side inset. Changing these margins shifts the whole form.
        topCardInfoLayoutParam.leftMargin =16;
        topCardInfoLayoutParam.topMargin =10;
        topCardInfoLayoutParam.rightMargin =16;
        topCardInfoLayoutParam.bottomMargin =5;
        scrollContainterLayout.addView(topCardInfoLayout,topCardInfoLayoutParam);
        
        //卡logo
        ImageView topCardInfoLogo = new ImageView(mActivity);
        topCardInfoLogo.setId(TOP_CARD_INFO_LOGO_ID);
        LayoutParams topCardInfoIconParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // No image is set on the logo here, so it takes no visible space until one is supplied
        // through its id.
        topCardInfoLayout.addView(topCardInfoLogo,topCardInfoIconParam);
        //卡名
        TextView topCardInfoName = new TextView(mActivity);
        topCardInfoName.setId(TOP_CARD_INFO_NAME_ID);
        // Fixed initial text, like the number below. Both views carry ids so they can be rewritten
        // after the tree is built.
        topCardInfoName.setText("中国农业银行信用卡");
        topCardInfoName.setTextColor(0xff404140);
        topCardInfoName.setTextSize(18);
        RelativeLayout.LayoutParams topCardInfoNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        topCardInfoNameParams.leftMargin = 20;
        // The name sits 20 px right of the logo, and the number aligns under the name. Both
        // therefore move with the logo's width.
        topCardInfoNameParams.addRule(RelativeLayout.RIGHT_OF,TOP_CARD_INFO_LOGO_ID);
        topCardInfoLayout.addView(topCardInfoName,topCardInfoNameParams);
        //卡号  
        TextView topCardInfoNum = new TextView(mActivity);
        topCardInfoNum.setId(TOP_CARD_INFO_NUM_ID);
        topCardInfoNum.setText("6228480000000000");
        topCardInfoNum.setTextColor(0xff404140);
        topCardInfoNum.setTextSize(18);
        RelativeLayout.LayoutParams topCardInfoNumParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        topCardInfoNumParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_NAME_ID);//与卡名左对齐
        topCardInfoNumParams.addRule(RelativeLayout.BELOW,TOP_CARD_INFO_NAME_ID);//显示在卡名的下面
        topCardInfoLayout.addView(topCardInfoNum,topCardInfoNumParams);
        
   
        //姓名栏布局
        RelativeLayout nameInputLayout = new RelativeLayout(mActivity);
        nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
        //设置单输入表背景图
        nameInputLayout.setBackgroundDrawable(MyGetPicture.
                getDrawablePicture(mActivity, FusionField.mResPath+"a00000single_input_bg_img"));
        // Every input row is a fixed 120 px tall. The wrapper from getInputEditText fills it.
        LayoutParams nameInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        // The first row has no topMargin; it sits only the card row's 5 px bottomMargin below the
        // card info.
        nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);//显示在卡信息栏的下面
        
        scrollContainterLayout.addView(nameInputLayout,nameInputLayoutParam);
        //下面把姓名栏的输入框和标题放入布局中
        RelativeLayout nameEditText = CommonUtils.getInputEditText(mActivity,
                new InputFilter[]{new InputFilter.LengthFilter(16)},//设置名字最多输入16个字符
                MIDDLE_NAME_INPUT_EDITTEXT_ID,
                NAME_CLEAR_BTN_ID,
                -1,
                "姓名",null, null);
        LayoutParams nameEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        nameInputLayout.addView(nameEditText,nameEditTextParams);
        //身份证号码栏布局
        RelativeLayout IDNumInputLayout = new RelativeLayout(mActivity);
        IDNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
        //设置单输入表背景图
        IDNumInputLayout.setBackgroundDrawable(MyGetPicture.
                getDrawablePicture(mActivity, FusionField.mResPath+"a00000single_input_bg_img"));
        //下面把身份证号的输入框和标题放入布局中
        LayoutParams IDNumInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        // Gaps between rows vary: 18 px here, 12 px before the valid-date row, and 18 px before
        // the CVV2 and phone rows.
        IDNumInputLayoutParam.topMargin = 18;
        IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        //身份证号栏显示在姓名栏的下面
        IDNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(IDNumInputLayout,IDNumInputLayoutParam);
        //身份证号输入框
        RelativeLayout IDNumEditText = CommonUtils.getInputEditText(mActivity,
                new InputFilter[]{new InputFilter.LengthFilter(18)},//设置身份证号最多输入18个字符
                MIDDLE_ID_NUM_INPUT_EDITTEXT_ID,
                PAPERS_CLEAR_BTN_ID,
                -1, 
                "身份证号码",null, null);
         
        LayoutParams IDNumEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        IDNumInputLayout.addView(IDNumEditText,IDNumEditTextParams);
        //效期栏布局
        RelativeLayout validDateInputLayout = new RelativeLayout(mActivity);
        validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
        //设置单输入表背景图
        validDateInputLayout.setBackgroundDrawable(MyGetPicture.
                getDrawablePicture(mActivity, FusionField.mResPath+"a00000single_input_bg_img"));
        //下面把效期的输入框和标题放入布局中
        LayoutParams validDateInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        validDateInputLayoutParam.topMargin = 12;
        validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        //效期栏显示在身份证栏的下面
        validDateInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(validDateInputLayout,validDateInputLayoutParam);
        //效期输入框
        RelativeLayout validDateEditText = CommonUtils.getInputEditText(mActivity,
                new InputFilter[]{new InputFilter.LengthFilter(4)},//设置效期最多输入4个数字
                MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID,
                VALID_DATA_CLEAR_BTN_ID,
                InputType.TYPE_CLASS_NUMBER, //数字输入类型
                "卡正面有效期，如05/15就输入0515",null, null);
        LayoutParams validDateEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        validDateInputLayout.addView(validDateEditText,validDateEditTextParams);
        //CVV2码
        RelativeLayout CVV2InputLayout = new RelativeLayout(mActivity);
        CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
        // Unlike the other rows, the CVV2 row gets no background of its own. Its background name
        // is passed to getInputEditText instead, so only the 200 px input part carries it.
        LayoutParams CVV2InputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        CVV2InputLayoutParam.topMargin = 18;
        CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        //CVV2码栏显示在效期栏的下面
        CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(CVV2InputLayout,CVV2InputLayoutParam);
        //CVV2输入框
        RelativeLayout CVV2EditText = CommonUtils.getInputEditText(mActivity,
                new InputFilter[]{
                new InputFilter.LengthFilter(4),//设置CVV2最多输入4个数字
                },
                MIDDLE_CVV2_EDITTEXT_ID, 
                CVV2_CLEAR_BTN_ID, 
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, //设置CVV为密码输入
                "CVV2", 
                new DigitsKeyListener(false, false),//让输入框只能输入数字
                "a00000single_input_bg_img");//输入框背景图
        // Overwrites whatever id the wrapper had. This must be set before layout runs, or the
        // image's RIGHT_OF rule would find no anchor.
        CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
        // Width split of the row: 200 px input on the left, 280 px text tip at the right, and the
        // image takes the rest minus its 16 px left margin. For a 768 px row the image gets 768 −
        // 200 − 280 − 16 = 272 px.
        LayoutParams CVV2EditTextParams = new LayoutParams(200,
                LayoutParams.FILL_PARENT);
        CVV2InputLayout.addView(CVV2EditText,CVV2EditTextParams);
        //CVV2说明(提示)
            //文字提示信息(MIDDLE_CVV2_TEXT_TIPS)
        TextView CVV2TextTips = new TextView(mActivity);
        CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        // The "\n" forces two lines, which the 280 px width and vertical centering are sized
        // around.
        CVV2TextTips.setText("卡背面签名栏\n后三位数字");
        RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(280,
                LayoutParams.FILL_PARENT);
        CVV2TextTips.setTextColor(0xff7f7f7f);
        CVV2TextTips.setTextSize(16);
        CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
        // Pinned to the parent's right edge, so the image's LEFT_OF rule can measure the space
        // between it and the input.
        CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        CVV2InputLayout.addView(CVV2TextTips,CVV2TextTipsParams);
        //说明图片
        ImageView CVV2ImgTips = new ImageView(mActivity);
        CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
        CVV2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath+"a00000cvv2_tips_img"));
        RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // With both RIGHT_OF and LEFT_OF set, FILL_PARENT width is clamped to the gap between the
        // two anchors rather than the full row.
        CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF,CVV2_EDITTEXT_LAYOUT_ID);
        CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
        CVV2ImgTipsParams.leftMargin = 16;
        CVV2InputLayout.addView(CVV2ImgTips,CVV2ImgTipsParams);
        //CVV2说明(提示)END
        
        
        //信用卡手机号栏布局
        RelativeLayout phoneNumInputLayout = new RelativeLayout(mActivity);
        phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        //设置单输入表背景图
        phoneNumInputLayout.setBackgroundDrawable(MyGetPicture.
                getDrawablePicture(mActivity, FusionField.mResPath+"a00000single_input_bg_img"));
        //下面把信用卡预留手机号的输入框和标题放入布局中
        LayoutParams phoneNumInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        // Same 18 px gap as the CVV2 row, anchored BELOW the CVV2 row id.
        phoneNumInputLayoutParam.topMargin = 18;
        phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        //信用卡预留手机号显示在CVV2码栏的下面
        phoneNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(phoneNumInputLayout,phoneNumInputLayoutParam);
        //银行卡手机号输入框
        RelativeLayout phoneNumEditText = CommonUtils.getInputEditText(mActivity,
                new InputFilter[]{new InputFilter.LengthFilter(11)},//设置手机号最多输入11个数字
                MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID,
                PHONE_NUM_CLEAR_BTN_ID,
                InputType.TYPE_CLASS_NUMBER, 
                "银行预留手机号", 
                null,
                null);
        LayoutParams phoneNumEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        phoneNumInputLayout.addView(phoneNumEditText,phoneNumEditTextParams);
        //同意协议栏
        RelativeLayout agreementLayout = new RelativeLayout(mActivity);
        agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
        // Also 120 px tall, so the texts, which use FILL_PARENT height with CENTER_VERTICAL
        // gravity, are centred in that band.
        LayoutParams agreementLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                120);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息栏左对齐
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);//与卡信息右对齐
        //同意协议栏显示在手机号栏的下面
        agreementLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        scrollContainterLayout.addView(agreementLayout,agreementLayoutParam);
        //同意(文本)
        TextView agreementAgreeText = new TextView(mActivity);
        agreementAgreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreementAgreeText.setText("同意");
        agreementAgreeText.setTextSize(20);
        agreementAgreeText.setTextColor(0xff404140);
        agreementAgreeText.setGravity(Gravity.CENTER_VERTICAL);
        //此处勿需要设置默认布局模式,默认在相对布局中就是左靠齐排列的(水平)
        RelativeLayout.LayoutParams agreementAgreeTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        // No horizontal rule is needed because a RelativeLayout child with no rule starts at the
        // left edge.
        agreementLayout.addView(agreementAgreeText,agreementAgreeTextParam);
        //快钱快捷支付协议(文本)
        TextView agreementText = new TextView(mActivity);
        agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
        agreementText.setText("《快钱快捷支付协议》");
        agreementText.setTextSize(20);
        agreementText.setTextColor(0xff106ab2);
        agreementText.setGravity(Gravity.CENTER_VERTICAL);
        //此处设置快钱快捷支付协议(文本)显示在"同意"后面
        RelativeLayout.LayoutParams agreementTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        // The agreement text sits 10 px right of "agree", and the checkbox sits 18 px right of
        // this text. Changing either text's length shifts the checkbox along the row.
        agreementTextParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreementTextParam.leftMargin = 10;//与左边"同意"文本的间距
        agreementLayout.addView(agreementText,agreementTextParam);
        //是否同意(按钮)
        CheckBox agreeCheckBox = new CheckBox(mActivity);
        agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
        // The box starts checked, so the form opens with agreement already given.
        agreeCheckBox.setChecked(true);
        RelativeLayout.LayoutParams agreeCheckBoxParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        //设置快钱快捷支付协议(按钮)显示在"快钱快捷支付协议(文本)"后面
        agreeCheckBoxParam.leftMargin = 18;
        agreeCheckBoxParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_AGREEMENT_TEXT_ID);
        agreementLayout.addView(agreeCheckBox,agreeCheckBoxParam);
       //工商银行备注文本
        TextView gongShangLable = new TextView(mActivity);
        gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
        gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
        gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
        gongShangLable.setTextColor(0xff404140);
        // Text size is 12 sp here, and 20 sp in the agreement row above. Its FILL_PARENT width is
        // bounded by the left and right alignment to the agreement row.
        gongShangLable.setTextSize(12);
        RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT ,
                LayoutParams.WRAP_CONTENT);
        //显示在同意协议布局下面
        gongShangLableTextViewParam.addRule(RelativeLayout.BELOW,MIDDLE_AGREEMENT_LAYOUT_ID);
        //与同意协议布局左右对齐
        gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_AGREEMENT_LAYOUT_ID);
        gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_AGREEMENT_LAYOUT_ID);
        scrollContainterLayout.addView(gongShangLable,gongShangLableTextViewParam);
        //工商银行请点击此处开通按钮
        TextView gongShangLableButton = new TextView(mActivity);
        gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
        gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
        // A TextView coloured like a link. No click handler is attached in this method; it only
        // carries an id for later wiring.
        gongShangLableButton.setText("点此开通");
        gongShangLableButton.setTextColor(0xff6699cc);
        gongShangLableButton.setTextSize(12);
        RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT ,
                LayoutParams.WRAP_CONTENT);
        //显示在工商银行备注文本下面
        gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
        //让工商文本提示布局左右排都排成一列
        gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
        gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
        scrollContainterLayout.addView(gongShangLableButton,gongShangLableButtonTextViewParam);
        
        //--下一步 按钮
        Button nextBtn = new Button(mActivity);
        nextBtn.setId(BOTTOM_NEXT_BTN_ID);
        nextBtn.setText("下一步");
        nextBtn.setTextSize(22);
        //设置字体颜色
        ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
        nextBtn.setTextColor(nextBtnColorStateList);
        
        // The drawables are passed in four slots. The code's own comments mark them as default,
        // pressed and unavailable, and the third slot is null.
        StateListDrawable nextBtnDrawable=
                MySelector.newSelector(mActivity,MyGetPicture.getDrawablePicture(
                        mActivity, FusionField.mResPath+"a00000bottom"),//默认
                        MyGetPicture.getDrawablePicture(//按下
                        mActivity, FusionField.mResPath+"a00000bottom_press"), 
                        null, 
                        MyGetPicture.getDrawablePicture(//不可用
                        mActivity, FusionField.mResPath+"a00000bottom_grey"));
        nextBtn.setBackgroundDrawable(nextBtnDrawable);
        RelativeLayout.LayoutParams nextBtnLayoutParams =
                new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_LAYOUT_ID);//与卡信息左对齐
        nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_CARD_INFO_LAYOUT_ID);//与卡信息有对齐
        // The button is anchored under the link text, 22 px down, and is aligned with the card
        // info like the rows above it.
        nextBtnLayoutParams.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_BUTTON_ID);//显示在开通按钮的下面
        nextBtnLayoutParams.topMargin = 22;
        scrollContainterLayout.addView(nextBtn,nextBtnLayoutParams);
//        --下一步 按钮 END ---------
        
//--空白栏 (刷卡界面按钮下面需要设置一个空白布局,用了可以让键盘弹出时,把相对布局拉开,确保ScrollView正常使用)
        RelativeLayout blankLayout = new RelativeLayout(mActivity);
        blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
        LayoutParams blankLayoutParams =
                new LayoutParams(LayoutParams.FILL_PARENT, 20);
        blankLayoutParams.addRule(RelativeLayout.BELOW,BOTTOM_NEXT_BTN_ID);//显示在下一步按钮的下面
        scrollContainterLayout.addView(blankLayout,blankLayoutParams);
//        --空白栏 END ---------
        
      //键盘布局
        LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(mActivity);
        keyboard.setBackgroundColor(Color.BLACK);
        LayoutParams keyboardParam = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        creditCardPayLayout.addView(keyboard,keyboardParam);

        //键盘弹出时预留的空白栏,默认隐藏
        RelativeLayout keyboardBlankLayout = new RelativeLayout(mActivity);
        keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        LayoutParams keyboardBlankLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
                FusionField.mScreenHeight/5*2);
        // Both spacers are anchored BELOW the next button. Once this one is shown, it lengthens
        // the scroll content by about two fifths of the screen, so lower fields can be scrolled up
        // past the keyboard.
        keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
        scrollContainterLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParam);
        // GONE, unlike INVISIBLE, reserves no space. Until something makes this spacer visible by
        // its id, the scroll content ends at the 20 px strip.
        keyboardBlankLayout.setVisibility(View.GONE);
        
        // Only the root is returned. Nothing is attached to the Activity here, so the caller must
        // set it as content and look up individual views by the ids above.
        return creditCardPayLayout;
        
    }
    
}
