package stubs.start;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbevio.secure.adapter.ChoiceAdapter;
import com.zenbevio.secure.adapter.SectionedAdapter;
import com.zenbevio.secure.model.ApiResult;
import com.zenbevio.secure.model.BankConfig;
import com.zenbevio.secure.model.BankInfo2;
import com.zenbevio.secure.model.BankRule;
import com.zenbevio.secure.model.OrderInfo2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.net.HttpRequester;
import com.zenbevio.secure.transaction.TransactionParams;
import com.zenbevio.secure.ui.VerifyFormLayout;
import com.zenbevio.secure.ui.ViewIds;
import com.zenbevio.secure.util.BankListManager;
import com.zenbevio.secure.util.CardNumberFormatter;
import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.InputValidator;
import com.zenbevio.secure.util.ServerUrls;
import com.zenbevio.secure.util.SignUtils;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.securepay.SecurePayServer;

/**
 * Example of the secure-pay library (com.zenbevio.secure), run under Robolectric:
 * mvn -q test-compile exec:java@securepay. Calls each job and prints what it returned; the pay request goes to
 * the secure-pay server stand-in on 127.0.0.1 (ServerUrls points there).
 */
@RunWith(RobolectricTestRunner.class)
public class SecurePayExample {

	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(SecurePayExample.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	static BankRule rule(String code, String name, String credit, String status, String amount) {
		BankRule r = new BankRule();
		r.bankCode = code;
		r.bankName = name;
		r.creditFlag = credit;
		r.statusFlag = status;
		r.amount = amount;
		return r;
	}

	/** What a row shows, on one line. */
	static String row(View v) {
		return ScreenText.of(v).trim().replace("\n", " | ");
	}

	@Test
	public void run() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		FrameLayout parent = new FrameLayout(ctx);

		System.out.println("== order and signing");
		JSONObject json = new JSONObject("{'oid_partner':'201408071000001543','busi_partner':'101001',"
				+ "'no_order':'TG20240501001','dt_order':'20240501120000','money_order':'0.01','name_goods':'双人套餐',"
				+ "'user_id':'u1001','sign_type':'MD5','sign':'abc123','test_mode':'1'}");
		OrderInfo2 order = new OrderInfo2(json, System.currentTimeMillis());
		System.out.println("OrderInfo2 testMode=" + order.testMode + " partnerId=" + order.partnerId + " orderNo="
				+ order.orderNo + " money=" + order.orderMoney + " idType=" + order.idType);
		System.out.println("OrderInfo2 rawJson=" + order.rawJson);
		JSONObject signed = SignUtils.signParams(new JSONObject("{'no_order':'TG20240501001','name_goods':'双人 套餐',"
				+ "'info_order':''}"), "K");
		System.out.println("SignUtils.signParams=" + signed);

		System.out.println("== card and phone numbers while typed");
		FormattedText card = new FormattedText("622202123456789", 15);
		CardNumberFormatter.formatWithDefault(card);
		System.out.println("card 622202123456789| -> '" + card.text + "' cursor " + card.cursor);
		card = new FormattedText("6222 0212 3456 7890 123", 7);
		CardNumberFormatter.formatWithDefault(card);
		System.out.println("card 6222 02|12 3456 7890 123 -> '" + card.text + "' cursor " + card.cursor);
		FormattedText phone = new FormattedText("1381234", 7);
		CardNumberFormatter.formatWithShort(phone);
		System.out.println("phone 1381234| -> '" + phone.text + "' cursor " + phone.cursor);

		System.out.println("== InputValidator");
		for (String s : new String[] { "张三", "张", "Zhang San" }) {
			System.out.println("isChineseName(" + s + ")=" + InputValidator.isChineseName(s));
		}
		for (String s : new String[] { " 13812345678 ", "23812345678", "1381234567" }) {
			System.out.println("isPhoneNumber(" + s + ")=" + InputValidator.isPhoneNumber(s));
		}
		for (String s : new String[] { "0.01", "0.001", "0.00", "12.5", "abc" }) {
			System.out.println("isValidAmount(" + s + ")=" + InputValidator.isValidAmount(s));
		}

		System.out.println("== supported-bank lists cached and read back");
		JSONObject cfg = new JSONObject("{'bank_version':'1.2','bank_count':'3','url_download':'http://127.0.0.1/d',"
				+ "'credit_banklist':[{'bankcode':'01020000','bankname':'工商银行','bank_para':'11111011'}],"
				+ "'debit_banklist':[{'bankcode':'01020000','bankname':'工商银行','bank_para':'11110001'},"
				+ "{'bankcode':'01030000','bankname':'农业银行','bank_para':'11110000'}],"
				+ "'credit_suspend_banklist':[],'debit_suspend_banklist':['01030000']}");
		BankConfig config = new BankConfig();
		BankListManager.updateBankLists(ctx, "banks", config, cfg);
		System.out.println("cached version=" + BankListManager.getBankVersion(ctx, "banks") + " count="
				+ BankListManager.getBankCount(ctx, "banks") + " downloadUrl=" + config.downloadUrl);
		for (BankInfo2 b : config.debitBankList) {
			System.out.println("debit " + b.bankCode + " " + b.bankName + " suspend=" + b.suspendFlag + " para="
					+ b.bankPara);
		}
		BankInfo2 unknown = new BankInfo2();
		unknown.bankCode = "03080000";
		unknown.creditFlag = "1";
		System.out.println("findBankPara(credit 01020000)=" + BankListManager.findBankPara(config, config.creditBankList.get(0))
				+ " findBankPara(credit 03080000, unlisted)=" + BankListManager.findBankPara(config, unknown));

		System.out.println("== verify form");
		VerifyFormLayout form = new VerifyFormLayout(ctx);
		System.out.println("VerifyFormLayout: " + row(form) + " (send-SMS enabled="
				+ form.findViewById(ViewIds.sendSmsButton).isEnabled() + ", submit enabled="
				+ form.findViewById(ViewIds.submitButton).isEnabled() + ")");

		System.out.println("== bank choice and card lists");
		ChoiceAdapter choices = new ChoiceAdapter(ctx);
		choices.setItems(config.debitBankList);
		choices.setSelection(config.debitBankList.get(0));
		for (int i = 0; i < choices.getCount(); i++) {
			System.out.println("ChoiceAdapter row " + i + " enabled=" + choices.isEnabled(i) + ": "
					+ row(choices.getView(i, null, parent)));
		}
		PayContext pay = new PayContext();
		BankRule picked = rule("01020000", "工商银行", "0", "0", "5000");
		pay.setSelected(picked);
		SectionedAdapter cards = new SectionedAdapter(ctx, pay);
		cards.setEntries(Arrays.asList(rule("03080000", "招商银行", "1", "0", "20000"), picked,
				rule("01030000", "农业银行", "0", "2", "1000")));
		for (int i = 0; i < cards.getCount(); i++) {
			System.out.println("SectionedAdapter row " + i + " type=" + cards.getItemViewType(i) + " enabled="
					+ cards.isEnabled(i) + ": " + row(cards.getView(i, null, parent)));
		}

		System.out.println("== pay request to the secure-pay server stand-in");
		SecurePayServer server = new SecurePayServer("YOUR_TEST_SIGN_KEY");
		try {
			ServerUrls.primaryUrl = server.url();
			ServerUrls.secondaryUrl = server.url();
			JSONObject params = HttpRequester.buildParams(ctx, order);
			params.put("oid_partner", order.partnerId).put("no_order", order.orderNo).put("money_order", order.orderMoney);
			JSONObject answer = HttpRequester.sendRequest(params, order, new TransactionParams("2001", "pay"));
			System.out.println("sent " + params);
			ApiResult result = new ApiResult(answer.toString());
			System.out.println("answer " + result.getRawResponse());
			System.out.println("ApiResult retMsg=" + result.getRetMsg() + " normalized=" + result.getNormalizedJson());

			ServerUrls.primaryUrl = server.url().replace("secure_server/", "");
			answer = HttpRequester.sendRequest(HttpRequester.buildParams(ctx, order), order,
					new TransactionParams("2001", "pay"));
			result = new ApiResult(answer.toString());
			System.out.println("server replied with a non-JSON page: " + result.getRawResponse() + " normalized="
					+ result.getNormalizedJson());
			System.out.println("ApiResult.paramError(no_order)=" + ApiResult.paramError("no_order").getRawResponse());
		} finally {
			server.stop();
		}
	}
}
