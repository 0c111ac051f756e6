package com.zenbevio.secure.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenbevio.secure.model.BankConfig;
import com.zenbevio.secure.model.BankInfo2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankListManagerTest {

	/**
	 * Credit 0102 and debit 0103 are suspended. Debit 0102 is not, since each card type has its
	 * own suspend list.
	 */
	private static final String CONFIG = "{'bank_version':'1.2','bank_count':'3','url_download':'http://d',"
			+ "'credit_banklist':[{'bankcode':'0102','bankname':'工商银行','bank_para':'11111011'}],"
			+ "'debit_banklist':[{'bankcode':'0102','bankname':'工商银行','bank_para':'11110001'},"
			+ "{'bankcode':'0103','bankname':'农业银行','bank_para':'11110000'}],"
			+ "'credit_suspend_banklist':['0102'],'debit_suspend_banklist':['0103']}";

	private static BankInfo2 bank(String code, String credit) {
		BankInfo2 b = new BankInfo2();
		b.bankCode = code;
		b.creditFlag = credit;
		return b;
	}

	@Test
	public void bankListsAreCachedByVersionAndSuspendedBanksMarked() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		BankConfig config = new BankConfig();

		// The cache is keyed by "k". An unknown key reads version "0.0".
		BankListManager.updateBankLists(ctx, "k", config, new JSONObject(CONFIG));

		assertEquals("1.2", BankListManager.getBankVersion(ctx, "k"));
		assertEquals("3", BankListManager.getBankCount(ctx, "k"));
		assertEquals("0.0", BankListManager.getBankVersion(ctx, "other"));
		assertEquals("http://d", config.downloadUrl);
		assertEquals(2, config.debitBankList.size());
		// suspendFlag comes from the suspend list of the card's own type.
		assertEquals("0", config.debitBankList.get(0).suspendFlag);
		assertEquals("1", config.debitBankList.get(1).suspendFlag);
		assertEquals("1", config.creditBankList.get(0).suspendFlag);

		// same version: the lists come from the cache, the suspended banks from the new answer
		BankConfig again = new BankConfig();
		BankListManager.updateBankLists(ctx, "k", again, new JSONObject("{'bank_version':'1.2',"
				+ "'credit_suspend_banklist':[],'debit_suspend_banklist':[]}"));
		assertEquals(2, again.debitBankList.size());
		// The empty suspend lists clear the flags that were "1" before.
		assertEquals("0", again.debitBankList.get(1).suspendFlag);
		assertEquals("0", again.creditBankList.get(0).suspendFlag);
	}

	@Test
	public void cardRulesComeFromTheListOrTheDefaults() throws Exception {
		BankConfig config = new BankConfig();
		BankListManager.updateBankLists(RuntimeEnvironment.getApplication(), "k", config, new JSONObject(CONFIG));

		// bank_para is looked up by code and card type. A code not in the list gets 11111111 for
		// credit and 11111001 for debit.
		assertEquals("11111011", BankListManager.findBankPara(config, bank("0102", "1")));
		assertEquals("11110001", BankListManager.findBankPara(config, bank("0102", "0")));
		assertEquals("11111111", BankListManager.findBankPara(config, bank("0308", "1")));
		assertEquals("11111001", BankListManager.findBankPara(config, bank("0308", "0")));
	}
}
