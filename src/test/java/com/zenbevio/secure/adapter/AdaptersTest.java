package com.zenbevio.secure.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbevio.secure.model.BankInfo2;
import com.zenbevio.secure.model.BankRule;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.ui.ViewIds;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final FrameLayout parent = new FrameLayout(ctx);

	private static BankRule rule(String code, String name, String credit, String status) {
		BankRule r = new BankRule();
		r.bankCode = code;
		r.bankName = name;
		r.creditFlag = credit;
		r.statusFlag = status;
		r.amount = "5000";
		return r;
	}

	private static BankInfo2 bank(String code, String name, String suspend) {
		BankInfo2 b = new BankInfo2();
		b.bankCode = code;
		b.bankName = name;
		b.creditFlag = "0";
		b.suspendFlag = suspend;
		return b;
	}

	/**
	 * A hidden view reads as "", so "" means hidden or empty.
	 */
	private String text(View row, int id) {
		TextView v = (TextView) row.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
	}

	@Test
	public void cardsAreGroupedCreditFirstAndTaggedSelectedOrUnsupported() {
		PayContext pay = new PayContext();
		pay.setSelected(rule("0102", "工商银行", "0", "0"));
		SectionedAdapter adapter = new SectionedAdapter(ctx, pay);

		adapter.setEntries(Arrays.asList(rule("0102", "工商银行", "0", "0"), rule("0308", "招商银行", "1", "0"),
				rule("0103", "农业银行", "0", "2"), rule("0102", "工商银行", "1", "0")));

		// Four cards plus one header per group gives 6. The order is credit header, 0308, 0102,
		// debit header, 0102, 0103, and input order is kept within each group.
		assertEquals(6, adapter.getCount());
		assertEquals("信用卡", text(adapter.getView(0, null, parent), ViewIds.HEADER_TITLE));
		// Headers are view type 0 and cannot be clicked. Card rows are type 1.
		assertFalse(adapter.isEnabled(0));
		assertEquals(0, adapter.getItemViewType(0));
		View row = adapter.getView(1, null, parent);
		assertEquals("招商银行", text(row, ViewIds.ROW_TITLE));
		// The amount "5000" is shown with two decimals.
		assertEquals("单笔限额5000.00元", text(row, ViewIds.ROW_AMOUNT));
		assertEquals("", text(row, ViewIds.ROW_STATUS));
		assertTrue(adapter.isEnabled(1));
		assertEquals(1, adapter.getItemViewType(1));
		// This row is credit 0102. It is not tagged, because the selected rule has the same code
		// and name but creditFlag "0", so a match needs the flag too.
		assertEquals("", text(adapter.getView(2, null, parent), ViewIds.ROW_STATUS));
		assertEquals("储蓄卡", text(adapter.getView(3, null, parent), ViewIds.HEADER_TITLE));
		assertEquals("当前使用", text(adapter.getView(4, null, parent), ViewIds.ROW_STATUS));
		// statusFlag "2" marks a card as unsupported.
		assertEquals("暂不支持", text(adapter.getView(5, null, parent), ViewIds.ROW_STATUS));
	}

	@Test
	public void suspendedBanksCannotBeChosenAndTheChosenOneIsChecked() {
		ChoiceAdapter adapter = new ChoiceAdapter(ctx);
		adapter.setItems(Arrays.asList(bank("0102", "工商银行", "0"), bank("0103", "农业银行", "1")));
		// The selection is a separate object with equal fields. The check below shows it still
		// matches.
		adapter.setSelection(bank("0102", "工商银行", "0"));

		View first = adapter.getView(0, null, parent);
		View second = adapter.getView(1, null, parent);

		assertEquals("工商银行", text(first, ViewIds.CHOICE_LABEL));
		assertTrue(adapter.isEnabled(0));
		assertEquals("", text(first, ViewIds.CHOICE_HINT));
		assertEquals(View.VISIBLE, first.findViewById(ViewIds.CHOICE_CHECK).getVisibility());
		// suspendFlag "1" disables both the item and its row, shows the hint and hides the check.
		assertFalse(adapter.isEnabled(1));
		assertFalse(second.isEnabled());
		assertEquals("暂停服务", text(second, ViewIds.CHOICE_HINT));
		assertEquals(View.GONE, second.findViewById(ViewIds.CHOICE_CHECK).getVisibility());
	}
}
