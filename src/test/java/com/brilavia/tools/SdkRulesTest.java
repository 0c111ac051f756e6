package com.brilavia.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.querybankbind.BankBindNewPuller;
import com.brilavia.interfaceVo.querybankbind.BankBindRequest;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.interfaceVo.querycardbin.CardBinPuller;
import com.brilavia.interfaceVo.querycardbin.CardBinResponse;
import com.brilavia.tools.encrptInput.InputEncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SDK各任务依赖的规则：应答解析、绑定卡和受理银行的拆分、输入内容加密 */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

	private static final String BIND_REPLY = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>"
			+ "<responseCode>00</responseCode><responseMsg>成功</responseMsg>"
			+ "<shortPans>1234#5678</shortPans><shortPhones>5678#0000</shortPhones><bankIds>ICBC#CMB</bankIds>"
			+ "<cardIds>1#2</cardIds><lastUsedTimes>20240101000000#20240301000000</lastUsedTimes><cardTypes>1#2</cardTypes>"
			+ "<authBankIds>ICBC</authBankIds><authBankNames>工商银行</authBankNames>"
			+ "<authDebitBankIds>ICBC#CMB</authDebitBankIds><authDebitBankNames>工商银行#招商银行</authDebitBankNames>"
			+ "<checkMapList><checkMap><bankId>ICBC</bankId><cardType>1</cardType><cvv2>1</cvv2><mobile>1</mobile></checkMap>"
			+ "<checkMap><bankId>CMB</bankId><cardType>2</cardType><cvv2>0</cvv2><mobile>1</mobile></checkMap></checkMapList>"
			+ "</message>";

	@Test
	public void bindReplyIsSplitIntoCardsNewestFirstAndAcceptedBanks() throws Exception {
		BankBindResponse response = BankBindNewPuller.xml2Object(new BankBindRequest(), BIND_REPLY);
		CommonUtils.initBankInfo(response);

		CardInfo newest = FusionField.mBindCardInfo.get(0);
		assertEquals(2, FusionField.mBindCardInfo.size());
		assertEquals("招商银行 借记卡 尾号5678", CommonUtils.getFormatedCardInfo(newest));
		assertEquals("0000", newest.getCardShortPhone());
		assertEquals("工商银行 信用卡 尾号1234", CommonUtils.getFormatedCardInfo(FusionField.mBindCardInfo.get(1)));
		assertArrayEquals(new String[] { "ICBC" }, FusionField.mCreditBankIds);
		assertArrayEquals(new String[] { "工商银行", "招商银行" }, FusionField.mDebitBankNames);
		assertEquals("招商银行", FusionField.mBankNamesDebit.get("CMB"));
		BankCheckInfoItem icbcCredit = FusionField.mBankCheckListMap.get("ICBC1");
		assertEquals("1", icbcCredit.getCvv2());
		assertEquals("0", FusionField.mBankCheckListMap.get("CMB2").getCvv2());
	}

	@Test
	public void replyWithoutCardsOrBanksLeavesNoCardsAndNoBankIds() throws Exception {
		CommonUtils.initBankInfo(BankBindNewPuller.xml2Object(new BankBindRequest(),
				"<message><responseCode>00</responseCode><shortPans></shortPans></message>"));

		assertEquals(0, FusionField.mBindCardInfo.size());
		assertNull(FusionField.mCreditBankIds);
		assertNull(FusionField.mDebitBankIds);
	}

	@Test
	public void pullersReadCompactAndIndentedXml() throws Exception {
		CardBinResponse compact = CardBinPuller.xml2Object(null, "<message><responseCode>00</responseCode>"
				+ "<bankId>CMB</bankId><cardType>2</cardType><noticeFlag>1</noticeFlag></message>");
		CardBinResponse indented = CardBinPuller.xml2Object(null, "<message>\n  <responseCode>00</responseCode>\n"
				+ "  <bankId>CMB</bankId>\n</message>");

		assertEquals("00", compact.getResponseCode());
		assertEquals("CMB", compact.getBankId());
		assertEquals("2", compact.getCardType());
		assertEquals("CMB", indented.getBankId());
	}

	@Test
	public void inputEncryptionRoundTrips() {
		String encrypted = InputEncryptUtil.encrypt("6225750000005678", FusionField.mInputContentPassword);

		assertNotEquals("6225750000005678", encrypted);
		assertNotEquals(encrypted, InputEncryptUtil.encrypt("6225750000005678", FusionField.mInputContentPassword));
		assertEquals("6225750000005678", InputEncryptUtil.decrypt(encrypted, FusionField.mInputContentPassword));
		assertNull(InputEncryptUtil.decrypt(null, FusionField.mInputContentPassword));
	}
}
