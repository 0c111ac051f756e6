package com.brilavia.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.brilavia.BaseRequest;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.ComparatorCard;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.ui.MyGetPicture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * SDK公用方法
 */
public class CommonUtils {

	/**
	 * Used for parsing in getShowTimeStr and for output in getTimeNow. A new SimpleDateFormat is
	 * made per call because instances are not thread-safe.
	 */
	private static final String TIME_FORMAT = "yyyyMMddHHmmss";
	/** 身份证号前17位的加权因子 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * The remainder sum % 11 indexes this string: remainder 0 gives '1' and remainder 2 gives 'X'.
	 */
	private static final String ID_CHECK_CODES = "10X98765432";

	/** 当前的等待框，界面切换时关闭 */
	private static ProgressDialog sWaitingDialog;

	public static AlertDialog getAlertDialog(Context context, String title, String msg,
			DialogInterface.OnClickListener okListener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", okListener).create();
	}

	public static ProgressDialog getWaitingDialog(Context context, String msg) {
		// Only the most recent dialog is remembered. closeDialog dismisses that one alone, so an
		// earlier dialog still showing stays up.
		sWaitingDialog = new ProgressDialog(context);
		sWaitingDialog.setMessage(msg);
		sWaitingDialog.setCancelable(false);
		return sWaitingDialog;
	}

	public static void closeDialog() {
		if (sWaitingDialog != null && sWaitingDialog.isShowing()) {
			sWaitingDialog.dismiss();
		}
	}

	public static boolean isNetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, and that is treated as no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 请求之前初始化：屏幕分辨率(选择布局)
	 */
	public static void initCommonData(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		FusionField.mScreenWidth = dm.widthPixels;
		FusionField.mScreenHeight = dm.heightPixels;
	}

	/**
	 * 填写报文头
	 */
	public static void initCommonRequestData(Context context, String msgType, BaseRequest request) {
		// Reads FusionField.mUserInfo, which must already be set. certNo stays unset for a user
		// that isNewUser did not find saved.
		request.setMsgType(msgType);
		request.setVersion(FusionCode.VERSION);
		request.setMebCode(FusionField.mMebCode);
		request.setMerchantId(FusionField.mUserInfo.getMerchantId());
		request.setPartnerUserId(FusionField.mUserInfo.getPartnerUserId());
		request.setCertNo(FusionField.mUserInfo.getCertNo());
	}

	/**
	 * 本地没有保存该用户的证书时为新用户；老用户的证书号和私钥放入FusionField.mUserInfo
	 */
	public static boolean isNewUser(Context context) {
		// partnerUserId and merchantId are joined with no separator. saveUserInfo must be given
		// this same key, or the user is not found later.
		String key = FusionField.mUserInfo.getPartnerUserId() + FusionField.mUserInfo.getMerchantId();
		UserInfo userInfo = getUserInfoByKey(context, key);
		if (userInfo == null) {
			return true;
		}
		FusionField.mUserInfo.setCertNo(userInfo.getCertNo());
		FusionField.mUserInfo.setUserPrivateKeyPrivateKey(userInfo.getUserPrivateKeyPrivateKey());
		return false;
	}

	public static UserInfo getUserInfoByKey(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FusionCode.USERF_INFO_PREFRENCE_FILE_NAME,
				Context.MODE_PRIVATE);
		String certNo = sp.getString(key + FusionCode.SHARED_PREFRENCE_CERT_NO_ID, null);
		// Only certNo decides whether a saved user exists. The other three values may still come
		// back null.
		if (TextUtils.isEmpty(certNo)) {
			return null;
		}
		UserInfo userInfo = new UserInfo();
		userInfo.setCertNo(certNo);
		userInfo.setUserPrivateKeyPrivateKey(sp.getString(key + FusionCode.SHARED_PREFRENCE_PRIVATE_KEY_ID, null));
		userInfo.setMerchantId(sp.getString(key + FusionCode.SHARED_PREFRENCE_MERCHANT_ID, null));
		userInfo.setPartnerUserId(sp.getString(key + FusionCode.SHARED_PREFRENCE_PARTNER_USER_ID, null));
		return userInfo;
	}

	public static void saveUserInfo(Context context, UserInfo userInfo, String key) {
		// commit() writes synchronously on the calling thread.
		context.getSharedPreferences(FusionCode.USERF_INFO_PREFRENCE_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putString(key + FusionCode.SHARED_PREFRENCE_CERT_NO_ID, userInfo.getCertNo())
				.putString(key + FusionCode.SHARED_PREFRENCE_PRIVATE_KEY_ID, userInfo.getUserPrivateKeyPrivateKey())
				.putString(key + FusionCode.SHARED_PREFRENCE_MERCHANT_ID, userInfo.getMerchantId())
				.putString(key + FusionCode.SHARED_PREFRENCE_PARTNER_USER_ID, userInfo.getPartnerUserId())
				.commit();
	}

	/**
	 * 把查询绑定卡(M007)的应答拆成绑定卡列表、受理银行和银行校验项
	 */
	public static void initBankInfo(BankBindResponse response) {
		// Each id list must have a name at the same position. If the names list is shorter, the
		// loops below throw ArrayIndexOutOfBoundsException.
		FusionField.mCreditBankIds = split(response.getAuthBankIds());
		FusionField.mCreditBankNames = split(response.getAuthBankNames());
		FusionField.mDebitBankIds = split(response.getAuthDebitBankIds());
		FusionField.mDebitBankNames = split(response.getAuthDebitBankNames());
		FusionField.mBankNamesCredit.clear();
		FusionField.mBankNamesDebit.clear();
		// The null check is part of the loop condition because split returns null for an empty or
		// missing string.
		for (int i = 0; FusionField.mCreditBankIds != null && i < FusionField.mCreditBankIds.length; i++) {
			FusionField.mBankNamesCredit.put(FusionField.mCreditBankIds[i], FusionField.mCreditBankNames[i]);
		}
		for (int i = 0; FusionField.mDebitBankIds != null && i < FusionField.mDebitBankIds.length; i++) {
			FusionField.mBankNamesDebit.put(FusionField.mDebitBankIds[i], FusionField.mDebitBankNames[i]);
		}
		FusionField.mBankCheckListMap = response.getBankCheckInfosMap();

		// The card list is cleared before the early return, so a reply without shortPans leaves no
		// bound cards.
		FusionField.mBindCardInfo.clear();
		String[] shortPans = split(response.getShortPans());
		if (shortPans == null) {
			return;
		}
		// These arrays are indexed by shortPans positions. Each one must be non-null and at least
		// as long as shortPans.
		String[] shortPhones = split(response.getShortPhones());
		String[] bankIds = split(response.getBankIds());
		String[] cardIds = split(response.getCardIds());
		String[] lastUsedTimes = split(response.getLastUsedTimes());
		String[] cardTypes = split(response.getCardTypes());
		for (int i = 0; i < shortPans.length; i++) {
			CardInfo cardInfo = new CardInfo();
			cardInfo.setCardShortPan(shortPans[i]);
			cardInfo.setCardShortPhone(shortPhones[i]);
			cardInfo.setCardBankId(bankIds[i]);
			cardInfo.setCardId(cardIds[i]);
			cardInfo.setCardLastUsedTime(lastUsedTimes[i]);
			cardInfo.setCardType(cardTypes[i]);
			// Any card type other than CREDIT_TYPE is looked up among the debit banks. An unknown
			// bank id gives a null name.
			cardInfo.setCardBankName(FusionCode.CREDIT_TYPE.equals(cardTypes[i])
					? FusionField.mBankNamesCredit.get(bankIds[i]) : FusionField.mBankNamesDebit.get(bankIds[i]));
			FusionField.mBindCardInfo.add(cardInfo);
		}
		Collections.sort(FusionField.mBindCardInfo, new ComparatorCard());
	}

	/** 按FusionCode.DEMILTER拆分，空串返回null */
	private static String[] split(String str) {
		// String.split treats the delimiter as a regex and drops trailing empty fields, so empty
		// last values shorten the array.
		return TextUtils.isEmpty(str) ? null : str.split(FusionCode.DEMILTER);
	}

	/** 卡号后4位显示为 **** **** **** 1234 */
	public static String getFormatedBankCardNum(String shortPan) {
		// A null shortPan shows the mask alone.
		return "**** **** **** " + (shortPan == null ? "" : shortPan);
	}

	/** 完整卡号每4位加一个空格 */
	public static String getFormatedBankCardNumOfInput(String cardNum) {
		if (cardNum == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < cardNum.length(); i++) {
			// A space goes before every fourth character except the first, e.g. "6222021234"
			// becomes "6222 0212 34".
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(cardNum.charAt(i));
		}
		return sb.toString();
	}

	/** 手机号只显示前3位和后4位，只有后4位时前面补* */
	public static String getFormatedPhoneNum(String phone) {
		if (phone == null) {
			return "";
		}
		// e.g. "13812345678" becomes "138****5678". Any other length gets seven asterisks in
		// front, e.g. "5678" becomes "*******5678".
		if (phone.length() == 11) {
			return phone.substring(0, 3) + "****" + phone.substring(7);
		}
		return "*******" + phone;
	}

	/** 银行名 卡种 尾号xxxx */
	public static String getFormatedCardInfo(CardInfo cardInfo) {
		// A null bank name or short pan is printed as "null". Any type other than CREDIT_TYPE is
		// shown as a debit card.
		return cardInfo.getCardBankName() + " "
				+ (FusionCode.CREDIT_TYPE.equals(cardInfo.getCardType()) ? "信用卡" : "借记卡") + " 尾号"
				+ cardInfo.getCardShortPan();
	}

	/** 金额以分为单位，显示为元 */
	public static String formatAmt(String amt) {
		try {
			// e.g. "12345" becomes "123.45元". Non-numeric or null input is returned unchanged.
			long fen = Long.parseLong(amt);
			return String.format("%d.%02d元", fen / 100, fen % 100);
		} catch (NumberFormatException e) {
			return amt;
		}
	}

	/** yyyyMMddHHmmss 显示为 yyyy-MM-dd HH:mm:ss */
	public static String getShowTimeStr(String time) {
		try {
			Date date = new SimpleDateFormat(TIME_FORMAT).parse(time);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	public static String getTimeNow() {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date());
	}

	/**
	 * 校验身份证号：15位数字，或18位(最后一位为校验码)
	 */
	public static boolean isIdentity(String id) {
		if (id == null) {
			return false;
		}
		// A 15-digit number is accepted without any checksum.
		if (id.matches("\\d{15}")) {
			return true;
		}
		if (!id.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		// Only the first 17 digits are weighted. The last character is compared in upper case, so
		// 'x' and 'X' both pass.
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	/**
	 * 带清除按钮的输入框
	 * 
	 * @param inputType -1时不设置
	 * @param keyListener 可为null
	 * @param bgName assets中的背景图片名，可为null
	 */
	public static RelativeLayout getInputEditText(Activity activity, InputFilter[] filters, int editTextId,
			int clearBtnId, int inputType, String hint, KeyListener keyListener, String bgName) {
		RelativeLayout layout = new RelativeLayout(activity);
		if (bgName != null) {
			// bgName is appended to FusionField.mResPath, so it must be a name relative to that
			// path.
			layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + bgName));
		}
		final EditText editText = new EditText(activity);
		editText.setId(editTextId);
		editText.setFilters(filters);
		editText.setHint(hint);
		editText.setSingleLine(true);
		editText.setBackgroundColor(Color.TRANSPARENT);
		if (inputType != -1) {
			editText.setInputType(inputType);
		}
		if (keyListener != null) {
			editText.setKeyListener(keyListener);
		}
		final ImageButton clearBtn = new ImageButton(activity);
		clearBtn.setId(clearBtnId);
		clearBtn.setBackgroundColor(Color.TRANSPARENT);
		GradientDrawable clearIcon = new GradientDrawable();
		clearIcon.setShape(GradientDrawable.OVAL);
		clearIcon.setColor(0xffbdbdbd);
		// The icon size is 32 raw pixels and is not scaled by density.
		clearIcon.setSize(32, 32);
		clearBtn.setImageDrawable(clearIcon);
		clearBtn.setContentDescription("清除");
		clearBtn.setVisibility(View.INVISIBLE);
		clearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Updated only when the text changes. A focus change alone does not show or hide
				// the button.
				clearBtn.setVisibility(editText.hasFocus() && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			}
		});
		RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The edit text is placed LEFT_OF the button by id, so clearBtnId must be unique and
		// non-zero in this layout.
		clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		clearParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(clearBtn, clearParams);
		RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		editParams.addRule(RelativeLayout.LEFT_OF, clearBtnId);
		layout.addView(editText, editParams);
		return layout;
	}
}
