package com.zenbevio.secure.ui;

/**
 * 界面尺寸（dp），使用时换算为像素
 */
public class Dimens
{
  public static final float textSizeInput = 16.0F;
  public static final float textSizeNormal = 15.0F;
  public static final float textSizeButton = 18.0F;
  public static final float textSizeSmall = 13.0F;
  public static final float horizontalMargin = 15.0F;
  public static final float sectionSpacing = 12.0F;
  public static final float itemSpacing = 10.0F;
  public static final float itemHeight = 46.0F;
  public static final float innerPadding = 10.0F;
  public static final float labelWidth = 80.0F;
}
