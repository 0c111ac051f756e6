package com.zenbevio.secure.widget;

import android.content.Context;

import com.zenbevio.secure.ui.StyledEditText;

/**
 * 短信验证码输入框（数字）
 */
public class InputSmsEditText
  extends StyledEditText
{
  public InputSmsEditText(Context paramContext)
  {
    super(paramContext);
    setInputType(2);
  }
}
