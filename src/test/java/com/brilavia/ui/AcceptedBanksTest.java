package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.gateway.GatewayServer;

/** Demo的银行名称框 → 受理银行列表 → 选中的银行回到Demo */
@RunWith(RobolectricTestRunner.class)
public class AcceptedBanksTest {

	@Test
	public void pickedAcceptedBankComesBackIntoTheDemo() throws Exception {
		GatewayServer gateway = GatewayServer.start();
		reset(gateway.url());
		ActivityController<TestDemoActivity> demo = Robolectric.buildActivity(TestDemoActivity.class).setup();

		demo.get().findViewById(R.id.inputBanknameId).performClick();
		MemChooseBankActivity choose = waitForNext(demo.get(), MemChooseBankActivity.class);
		choose.findViewById(R.id.debitButtonId).performClick();
		ListView list = choose.findViewById(R.id.bankListViewId);
		// The ListView only has item views after populateItems, which both the screen text and the
		// click need.
		shadowOf(list).populateItems();
		// The three accepted debit banks come first, then the entry for banks outside the list.
		// Position 1 is 招商银行.
		assertTrue(screen(choose), screen(choose).contains("借记卡\n工商银行\n招商银行\n建设银行\n不在受理范围内的银行\n"));
		shadowOf(list).performItemClick(1);

		Intent result = shadowOf(choose).getResultIntent();
		// Robolectric does not deliver activity results. The demo receives the chooser's intent
		// here with request code 0.
		shadowOf(demo.get()).receiveResult(new Intent(demo.get(), MemChooseBankActivity.class), 0, result);
		assertEquals("招商银行", ((android.widget.EditText) demo.get().findViewById(R.id.inputBanknameId)).getText().toString());
		gateway.stop();
	}
}
