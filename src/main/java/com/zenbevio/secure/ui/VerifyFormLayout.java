package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.util.AmountFormatter;
import com.zenbevio.secure.widget.InputSmsEditText;

public class VerifyFormLayout
  extends LinearLayout
{
  public VerifyFormLayout(Context paramContext)
  {
    super(paramContext);
    setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    setOrientation(1);
    setBackgroundColor(AmountFormatter.getColor(paramContext, "ll_bg_activity"));
    addView(new TitleBarLayout(paramContext));
    ScrollView localScrollView = new ScrollView(paramContext);
    localScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    localScrollView.setScrollBarStyle(8);
    addView(localScrollView);
    LinearLayout localLinearLayout1 = new LinearLayout(paramContext);
    localLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    localLinearLayout1.setOrientation(1);
    localScrollView.addView(localLinearLayout1);
    localLinearLayout1.addView(buildAccountRow(paramContext));
    View localView1 = new View(paramContext);
    localView1.setLayoutParams(new LinearLayout.LayoutParams(-1, AmountFormatter.dipToPx(paramContext, 1.0F)));
    localView1.setBackgroundColor(Color.parseColor("#d7d7d7"));
    localLinearLayout1.addView(localView1);
    TextView localTextView1 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams1.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.sectionSpacing), 0, AmountFormatter.dipToPx(paramContext, 10.0F));
    localTextView1.setLayoutParams(localLayoutParams1);
    localTextView1.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView1.setText(UiStrings.personalInfoTitle);
    localTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView1.setBackgroundDrawable(null);
    localTextView1.setCompoundDrawablesWithIntrinsicBounds(AmountFormatter.getDrawable(paramContext, "ll_people"), null, null, null);
    localTextView1.setCompoundDrawablePadding(AmountFormatter.dipToPx(paramContext, 5.0F));
    localTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localLinearLayout1.addView(localTextView1);
    View localView2 = new View(paramContext);
    localView2.setLayoutParams(new LinearLayout.LayoutParams(-1, AmountFormatter.dipToPx(paramContext, 1.0F)));
    localView2.setBackgroundColor(Color.parseColor("#d7d7d7"));
    localLinearLayout1.addView(localView2);
    localLinearLayout1.addView(buildRealNameRow(paramContext));
    localLinearLayout1.addView(buildIdCardRow(paramContext));
    localLinearLayout1.addView(buildBankCardRow(paramContext));
    TextView localTextView2 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams2.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.sectionSpacing), 0, AmountFormatter.dipToPx(paramContext, 10.0F));
    localTextView2.setLayoutParams(localLayoutParams2);
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setText(UiStrings.cardInfoTitle);
    localTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView2.setBackgroundDrawable(null);
    localTextView2.setCompoundDrawablesWithIntrinsicBounds(AmountFormatter.getDrawable(paramContext, "ll_card"), null, null, null);
    localTextView2.setCompoundDrawablePadding(AmountFormatter.dipToPx(paramContext, 5.0F));
    localTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localLinearLayout1.addView(localTextView2);
    View localView3 = new View(paramContext);
    localView3.setLayoutParams(new LinearLayout.LayoutParams(-1, AmountFormatter.dipToPx(paramContext, 1.0F)));
    localView3.setBackgroundColor(Color.parseColor("#d7d7d7"));
    localLinearLayout1.addView(localView3);
    localLinearLayout1.addView(buildPhoneRow(paramContext));
    TextView localTextView3 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams3.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0, AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    localTextView3.setLayoutParams(localLayoutParams3);
    localTextView3.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView3.setGravity(5);
    localTextView3.setId(ViewIds.tipText);
    localLinearLayout1.addView(localTextView3);
    localLinearLayout1.addView(buildExpiryRow(paramContext));
    localLinearLayout1.addView(buildCvvRow(paramContext));
    localLinearLayout1.addView(buildCardNumberRow(paramContext));
    localLinearLayout1.addView(buildSmsCodeRow(paramContext));
    localLinearLayout1.addView(buildActionLinksRow(paramContext));
    Button localButton = new Button(paramContext);
    LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-1, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams4.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, 26.0F), AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, 20.0F));
    localButton.setLayoutParams(localLayoutParams4);
    localButton.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300103));
    localButton.setEnabled(false);
    localButton.setTextColor(AmountFormatter.getButtonTextColor(paramContext));
    localButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeButton));
    localButton.setText(UiStrings.submitText);
    localButton.setId(ViewIds.submitButton);
    localLinearLayout1.addView(localButton);
  }
  
  private View buildAccountRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, AmountFormatter.dipToPx(paramContext, 60.0F)));
    localLinearLayout.setBackgroundResource(android.R.color.white);
    localLinearLayout.setOrientation(0);
    TextView localTextView1 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-2, -1);
    localLayoutParams1.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView1.setLayoutParams(localLayoutParams1);
    localTextView1.setGravity(17);
    localTextView1.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView1.setText(UiStrings.accountLabel);
    localTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    TextView localTextView2 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-2, -1);
    localLayoutParams2.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView2.setLayoutParams(localLayoutParams2);
    localTextView2.setGravity(17);
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setId(ViewIds.accountValue);
    localTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localLinearLayout.addView(localTextView1);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildBankCardRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams1.setMargins(AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, Dimens.sectionSpacing), AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams1);
    localLinearLayout.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams2.weight = 1.0F;
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView.setText(UiStrings.bankCardLabel);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setId(ViewIds.bankCardValue);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildCardNumberRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.itemSpacing), AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setAddStatesFromChildren(true);
    localLinearLayout.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300102));
    localLinearLayout.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    localTextView.setLayoutParams(new LinearLayout.LayoutParams(AmountFormatter.scaleToPx(paramContext, Dimens.labelWidth), -1));
    localTextView.setGravity(16);
    localTextView.setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView.setText(UiStrings.cardNumberLabel);
    StyledEditText localInputEditText = new StyledEditText(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -1);
    localLayoutParams2.weight = 1.0F;
    localInputEditText.setLayoutParams(localLayoutParams2);
    localInputEditText.setBackgroundDrawable(null);
    localInputEditText.setHint(UiStrings.cardNumberHint);
    localInputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
    localInputEditText.setSingleLine(true);
    localInputEditText.setId(ViewIds.cardNumberInput);
    localInputEditText.setInputType(3);
    ImageView localImageView = new ImageView(paramContext);
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(-2, AmountFormatter.dipToPx(paramContext, 20.0F));
    localLayoutParams3.gravity = 16;
    localImageView.setLayoutParams(localLayoutParams3);
    localImageView.setPadding(0, 0, AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0);
    localImageView.setImageDrawable(AmountFormatter.createDrawable(paramContext, 300104));
    localImageView.setId(ViewIds.cardNumberIcon);
    localImageView.setVisibility(View.GONE);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localInputEditText);
    localLinearLayout.addView(localImageView);
    return localLinearLayout;
  }
  
  private View buildCvvRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.itemSpacing), AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setAddStatesFromChildren(true);
    localLinearLayout.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300102));
    localLinearLayout.setOrientation(0);
    localLinearLayout.setId(ViewIds.cvvRow);
    localLinearLayout.setVisibility(View.GONE);
    TextView localTextView = new TextView(paramContext);
    localTextView.setLayoutParams(new LinearLayout.LayoutParams(AmountFormatter.scaleToPx(paramContext, Dimens.labelWidth), -1));
    localTextView.setGravity(16);
    localTextView.setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView.setText(UiStrings.cvvLabel);
    StyledEditText localInputEditText = new StyledEditText(paramContext);
    localInputEditText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    localInputEditText.setBackgroundDrawable(null);
    localInputEditText.setHint(UiStrings.cvvHint);
    localInputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
    localInputEditText.setSingleLine(true);
    localInputEditText.setId(ViewIds.cvvInput);
    localInputEditText.setInputType(2);
    localInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localInputEditText);
    return localLinearLayout;
  }
  
  private View buildExpiryRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.itemSpacing), AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setAddStatesFromChildren(true);
    localLinearLayout.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300102));
    localLinearLayout.setOrientation(0);
    localLinearLayout.setVisibility(View.GONE);
    localLinearLayout.setId(ViewIds.expiryRow);
    TextView localTextView = new TextView(paramContext);
    localTextView.setLayoutParams(new LinearLayout.LayoutParams(AmountFormatter.scaleToPx(paramContext, Dimens.labelWidth), -1));
    localTextView.setGravity(16);
    localTextView.setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView.setText(UiStrings.expiryLabel);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    localTextView2.setGravity(16);
    localTextView2.setTextColor(AmountFormatter.getColor(paramContext, "ll_stand_blue_color"));
    localTextView2.setBackgroundDrawable(null);
    localTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView2.setId(ViewIds.expiryValue);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildIdCardRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams1.setMargins(AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, Dimens.sectionSpacing), AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams1);
    localLinearLayout.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams2.weight = 1.0F;
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView.setText(UiStrings.idCardLabel);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setId(ViewIds.idCardValue);
    localTextView2.setText(UiStrings.idCardText);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildPhoneRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams1.setMargins(AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, Dimens.sectionSpacing), AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams1);
    localLinearLayout.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams2.weight = 1.0F;
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView.setText(UiStrings.phoneLabel);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setTypeface(Typeface.defaultFromStyle(1));
    localTextView2.setId(ViewIds.phoneValue);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildRealNameRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams1.setMargins(AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, Dimens.sectionSpacing), AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams1);
    localLinearLayout.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams2.weight = 1.0F;
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView.setText(UiStrings.realNameLabel);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView2.setId(ViewIds.realNameValue);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
  
  private View buildSmsCodeRow(Context paramContext)
  {
    LinearLayout localLinearLayout1 = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams1.setMargins(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.scaleToPx(paramContext, Dimens.itemSpacing), AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout1.setLayoutParams(localLayoutParams1);
    localLinearLayout1.setOrientation(0);
    LinearLayout localLinearLayout2 = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    localLayoutParams2.weight = 1.0F;
    localLinearLayout2.setLayoutParams(localLayoutParams2);
    localLinearLayout2.setAddStatesFromChildren(true);
    localLinearLayout2.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300102));
    localLinearLayout2.setOrientation(0);
    TextView localTextView = new TextView(paramContext);
    localTextView.setLayoutParams(new LinearLayout.LayoutParams(AmountFormatter.scaleToPx(paramContext, Dimens.labelWidth), -1));
    localTextView.setGravity(16);
    localTextView.setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.innerPadding), 0, 0, 0);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localTextView.setText(UiStrings.smsCodeLabel);
    InputSmsEditText localInputSmsEditText = new InputSmsEditText(paramContext);
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(0, -1);
    localLayoutParams3.weight = 1.0F;
    localInputSmsEditText.setLayoutParams(localLayoutParams3);
    localInputSmsEditText.setPadding(0, 0, AmountFormatter.dipToPx(paramContext, 8.0F), 0);
    localInputSmsEditText.setBackgroundDrawable(null);
    localInputSmsEditText.setHint(UiStrings.smsCodeHint);
    localInputSmsEditText.setSingleLine(true);
    localInputSmsEditText.setId(ViewIds.smsCodeInput);
    Button localButton = new Button(paramContext);
    localButton.setLayoutParams(new LinearLayout.LayoutParams(AmountFormatter.dipToPx(paramContext, 88.0F), AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight)));
    localButton.setBackgroundDrawable(AmountFormatter.createDrawable(paramContext, 300103));
    localButton.setEnabled(false);
    localButton.setTextColor(AmountFormatter.getButtonTextColor(paramContext));
    localButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeNormal));
    localButton.setText(UiStrings.sendSmsText);
    localButton.setId(ViewIds.sendSmsButton);
    localButton.setPadding(0, 0, 0, 0);
    localLinearLayout2.addView(localTextView);
    localLinearLayout2.addView(localInputSmsEditText);
    localLinearLayout1.addView(localLinearLayout2);
    localLinearLayout1.addView(localButton);
    return localLinearLayout1;
  }
  
  private View buildActionLinksRow(Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
    localLayoutParams.setMargins(AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, Dimens.sectionSpacing), AmountFormatter.dipToPx(paramContext, Dimens.horizontalMargin), 0);
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setOrientation(0);
    localLinearLayout.setVisibility(View.VISIBLE);
    TextView localTextView = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams2.weight = 1.0F;
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setBackgroundDrawable(null);
    localTextView.setTextColor(AmountFormatter.getColor(paramContext, "ll_stand_blue_color"));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeSmall));
    localTextView.setId(ViewIds.actionLink);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localTextView2.setBackgroundDrawable(null);
    localTextView2.setTextColor(AmountFormatter.getColor(paramContext, "ll_stand_blue_color"));
    localTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeSmall));
    localTextView2.setText(UiStrings.secondaryLinkText);
    localTextView2.setId(ViewIds.secondaryLink);
    localTextView2.setVisibility(View.GONE);
    localLinearLayout.addView(localTextView);
    localLinearLayout.addView(localTextView2);
    return localLinearLayout;
  }
}
