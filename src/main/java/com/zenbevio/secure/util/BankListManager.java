package com.zenbevio.secure.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.zenbevio.secure.model.BankConfig;
import com.zenbevio.secure.model.BankInfo2;
import com.zenbevio.secure.model.BankRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListManager {

	/**
	 * 银行支持列表版本存储文件
	 */
	private static String prefsName = "SupportBank";

	/**
	 * 获取版本号
	 * 
	 * @param context
	 * @param prefsKey
	 * @return
	 */
	public static synchronized String getBankVersion(Context context, String prefsKey) {

		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		String version = prefs.getString(prefsKey, "");
		String v = "0.0";
		if (!TextUtils.isEmpty(version)) {
			JSONObject json = null;
			try {
				json = new JSONObject(version);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				v = json.optString("bank_version", "0.0");
			}
		}
		return v;
	}

	/**
	 * 返回卡的规则值，没有找到时返回默认值
	 * 
	 * @param config
	 * @param info
	 * @return
	 */
	public static String findBankPara(BankConfig config, BankInfo2 info) {
		int len = 0; // 列表长度
		boolean isCredit = info.creditFlag.equals("1"); // 是否为信用卡
		List<BankInfo2> tmpresult = null;

		if (isCredit) {
			tmpresult = config.creditBankList;
		} else {
			tmpresult = config.debitBankList;
		}

		len = tmpresult.size();
		for (int i = 0; i < len; i++) {
			BankInfo2 dicInfo = tmpresult.get(i);
			if (dicInfo.bankCode.equals(info.bankCode)) {
				return dicInfo.bankPara;
			}
		}
		// 未找到时使用默认规则
		return isCredit ? "11111111" : "11111001";
	}

	/**
	 * 从缓存读取银行列表并合并到configResult
	 * 
	 * @param context
	 * @param prefsKey
	 * @param configResult
	 */
	private static synchronized JSONObject loadBankLists(Context context, String prefsKey, JSONObject configResult) {

		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		String version = prefs.getString(prefsKey, "");
		JSONObject bankList = null;
		if (!TextUtils.isEmpty(version)) {

			try {
				bankList = new JSONObject(version);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (bankList != null) {
				try {
					configResult.put("credit_banklist", bankList.optJSONArray("credit_banklist"));
					configResult.put("debit_banklist", bankList.optJSONArray("debit_banklist"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return configResult;
	}

	public static void updateBankLists(Context context, String prefsKey, BankConfig config, JSONObject configResult) {

		try {

			if (null == configResult)
				return;

			if (!getBankVersion(context, prefsKey).equals(configResult.optString("bank_version")))
				saveBankList(context, prefsKey, configResult);
			/**
			 * 从sharePrefs获取缓存的白名单
			 */
			configResult = loadBankLists(context, prefsKey, configResult);

			/**
			 * 解析银行白名单信息
			 */
			config.creditSuspendBanks = new HashSet<String>();
			JSONArray suspendCreditBankList = configResult.optJSONArray("credit_suspend_banklist");

			/**
			 * 停止服务的银行列表,信用卡
			 */
			for (int i = 0; suspendCreditBankList != null && i < suspendCreditBankList.length(); i++) {
				config.creditSuspendBanks.add(suspendCreditBankList.getString(i));
			}

			config.debitSuspendBanks = new HashSet<String>();
			JSONArray suspendDebitBankList = configResult.optJSONArray("debit_suspend_banklist");

			for (int i = 0; suspendDebitBankList != null && i < suspendDebitBankList.length(); i++) {
				config.debitSuspendBanks.add(suspendDebitBankList.getString(i));
			}

			{

				config.debitBankList = new ArrayList<BankInfo2>();

				JSONObject tmp = null;

				JSONArray debitBanklist = configResult.optJSONArray("debit_banklist");

				if (null != debitBanklist) {

					final int length = debitBanklist.length();

					BankInfo2 info = null;

					/**
					 * 借记卡白名单
					 */
					for (int k = 0; k < length; k++) {

						tmp = debitBanklist.getJSONObject(k);

						info = new BankInfo2();

						if (null != tmp) {

							info.bankCode = tmp.optString("bankcode", "");

							info.bankName = tmp.optString("bankname", "");

							if (config.debitSuspendBanks.contains(info.bankCode)) {
								info.suspendFlag = "1";
							} else {
								info.suspendFlag = "0";
							}

							info.bankPara = tmp.optString("bank_para", "");

							info.creditFlag = "0";

						}

						config.debitBankList.add(info);

					}

				}

			}

			{

				/**
				 * 信用卡白名单
				 */
				config.creditBankList = new ArrayList<BankInfo2>();

				JSONObject tmp = null;

				JSONArray creditBanklist = configResult.optJSONArray("credit_banklist");

				if (null != creditBanklist) {

					final int length = creditBanklist.length();

					BankInfo2 info = null;

					for (int k = 0; k < length; k++) {

						tmp = creditBanklist.getJSONObject(k);

						info = new BankInfo2();

						if (null != tmp) {

							info.bankCode = tmp.optString("bankcode", "");

							info.bankName = tmp.optString("bankname", "");

							if (config.creditSuspendBanks.contains(info.bankCode)) {
								info.suspendFlag = "1";
							} else {
								info.suspendFlag = "0";
							}

							info.bankPara = tmp.optString("bank_para", "");

							info.creditFlag = "1";

						}

						config.creditBankList.add(info);

					}

				}

			}

			config.downloadUrl = configResult.optString("url_download", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 判断卡是否无法支付
	 * 
	 * @param rule
	 * @return
	 */
	public static boolean isUnsupportedRule(BankRule rule) {
		return rule.statusFlag.equals("2");
	}

	/**
	 * 判断是否为当前选中的卡
	 */
	public static boolean isSelected(BankRule selected, BankRule rule) {
		return selected != null && selected.bankCode.equals(rule.bankCode) && selected.creditFlag.equals(rule.creditFlag);
	}

	public static boolean isBankAvailable(BankConfig config, BankRule rule) {
		if (config == null) {
			return false;
		}

		String s = rule.creditFlag;

		/** 信用卡判断是否已暂停服务 */
		if (s.equals("1")) {
			return !config.creditSuspendBanks.contains(rule.bankCode);
		}

		/** 借记卡判断是否已暂停服务 */
		return !config.debitSuspendBanks.contains(rule.bankCode);
	}

	public static boolean hasUnavailableBank(BankConfig config, List<BankRule> rules) {

		for (int i = 0; i < rules.size(); i++) {

			BankRule rule = rules.get(i);

			if (!isUnsupportedRule(rule) && !isBankAvailable(config, rule)) {
				return true;
			}

		}

		return false;

	}

	/**
	 * 获取一个键值的银行数量
	 * 
	 * @param context
	 * @param prefsKey
	 * @return
	 */

	public static synchronized String getBankCount(Context context, String prefsKey) {

		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		String version = prefs.getString(prefsKey, "");
		String v = "0";
		if (!TextUtils.isEmpty(version)) {
			JSONObject json = null;
			try {
				json = new JSONObject(version);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				v = json.optString("bank_count", "0");
			}
		}

		return v;

	}

	/**
	 * 更新银行支持列表版本号
	 * 
	 * @param context
	 * @param prefsKey
	 * @param cfg
	 */
	private static synchronized void saveBankList(Context context, String prefsKey, JSONObject cfg) {

		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		prefs.edit().putString(prefsKey, cfg.toString()).commit();
	}

}
