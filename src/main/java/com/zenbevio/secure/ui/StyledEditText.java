package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.zenbevio.secure.util.AmountFormatter;

public class StyledEditText
  extends EditText
{
  public StyledEditText(Context paramContext)
  {
    super(paramContext);
    constructView(paramContext);
  }
  
  public StyledEditText(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    constructView(paramContext);
  }
  
  public StyledEditText(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    constructView(paramContext);
  }
  
  private void constructView(Context paramContext)
  {
    setSingleLine();
    setTextSize(TypedValue.COMPLEX_UNIT_PX, AmountFormatter.dipToPx(paramContext, Dimens.textSizeInput));
    setHintTextColor(Color.parseColor("#cccccc"));
    setTextColor(Color.parseColor("#333333"));
    setPadding(0, 0, AmountFormatter.dipToPx(paramContext, 8.0F), 0);
    setCompoundDrawablesWithIntrinsicBounds(null, null, AmountFormatter.createDrawable(paramContext, 300115), null);
    setBackgroundColor(AmountFormatter.getColor(paramContext, "ll_edittext_bg"));
  }
}
