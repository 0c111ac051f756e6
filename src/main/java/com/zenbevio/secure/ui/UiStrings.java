package com.zenbevio.secure.ui;

/**
 * 界面文字
 */
public class UiStrings
{
  public static final String personalInfoTitle = "身份信息";
  public static final String cardInfoTitle = "银行卡信息";
  public static final String accountLabel = "账户";
  public static final String realNameLabel = "真实姓名";
  public static final String idCardLabel = "证件类型";
  public static final String idCardText = "身份证";
  public static final String bankCardLabel = "银行卡号";
  public static final String phoneLabel = "手机号码";
  public static final String expiryLabel = "有效期";
  public static final String cvvLabel = "CVV2";
  public static final String cvvHint = "卡背面末三位";
  // cardNumber*一行输入的是银行预留手机号（13位 = 138 1234 5678，输入类型为电话）
  public static final String cardNumberLabel = "预留手机";
  public static final String cardNumberHint = "银行预留手机号";
  public static final String smsCodeLabel = "验证码";
  public static final String smsCodeHint = "短信验证码";
  public static final String sendSmsText = "获取验证码";
  public static final String secondaryLinkText = "收不到短信？";
  public static final String submitText = "确认支付";
  public static final String AMOUNT_LIMIT_FORMAT = "单笔限额%s元";
  public static final String SELECTED_TAG = "当前使用";
  public static final String FLAGGED_TAG = "暂不支持";
  public static final String SUSPENDED_HINT = "暂停服务";
  public static final String CREDIT_SECTION_TITLE = "信用卡";
  public static final String DEBIT_SECTION_TITLE = "储蓄卡";
}
