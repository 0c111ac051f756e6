package com.zenbevio.secure.ui;

/**
 * 代码构建界面所用的控件ID
 */
public class ViewIds
{
  public static final int backButton = 0x00ff0001;
  public static final int titleText = 0x00ff0002;
  public static final int moreButton = 0x00ff0003;
  public static final int accountValue = 0x00ff0004;
  public static final int realNameValue = 0x00ff0005;
  public static final int idCardValue = 0x00ff0006;
  public static final int bankCardValue = 0x00ff0007;
  public static final int phoneValue = 0x00ff0008;
  public static final int tipText = 0x00ff0009;
  public static final int expiryRow = 0x00ff000a;
  public static final int expiryValue = 0x00ff000b;
  public static final int cvvRow = 0x00ff000c;
  public static final int cvvInput = 0x00ff000d;
  public static final int cardNumberInput = 0x00ff000e;
  public static final int cardNumberIcon = 0x00ff000f;
  public static final int smsCodeInput = 0x00ff0010;
  public static final int sendSmsButton = 0x00ff0011;
  public static final int actionLink = 0x00ff0012;
  public static final int secondaryLink = 0x00ff0013;
  public static final int submitButton = 0x00ff0014;
  public static final int CHOICE_LABEL = 0x00ff0015;
  public static final int CHOICE_HINT = 0x00ff0016;
  public static final int CHOICE_CHECK = 0x00ff0017;
  public static final int HEADER_TITLE = 0x00ff0018;
  public static final int ROW_TITLE = 0x00ff0019;
  public static final int ROW_AMOUNT = 0x00ff001a;
  public static final int ROW_STATUS = 0x00ff001b;
}
