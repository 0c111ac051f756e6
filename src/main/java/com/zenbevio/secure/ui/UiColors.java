package com.zenbevio.secure.ui;

/**
 * 界面文字颜色
 */
public class UiColors
{
  public static final String textColorPrimary = "#333333";
  public static final String textColorSecondary = "#666666";
}
