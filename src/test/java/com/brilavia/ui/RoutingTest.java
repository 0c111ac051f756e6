package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/** MyMainActivity.jumpToNextPage：按Demo传入的银行、卡种选择下一个界面 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

	private GatewayServer gateway;
	private TestDemoActivity demo;

	@Before
	public void setUp() {
		gateway = GatewayServer.start();
		reset(gateway.url());
		demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	/** 在Demo的银行选择界面选信用卡列表的第position项(最后一项是不在受理范围内的银行) */
	private void chooseCreditBank(int position) throws Exception {
		// Goes through the demo's bank chooser and hands its result back by hand, as Robolectric
		// does not.
		demo.findViewById(R.id.inputBanknameId).performClick();
		MemChooseBankActivity choose = waitForNext(demo, MemChooseBankActivity.class);
		choose.findViewById(R.id.creditButtonId).performClick();
		ListView list = choose.findViewById(R.id.bankListViewId);
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
		shadowOf(demo).receiveResult(new Intent(demo, MemChooseBankActivity.class), 0, shadowOf(choose).getResultIntent());
	}

	@Test
	public void bankOutsideTheAcceptedOnesIsRefused() throws Exception {
		// Position 2 is the last entry of the credit list: the bank outside the accepted ones.
		chooseCreditBank(2);
		demo.findViewById(R.id.qmoneybut).performClick();

		assertEquals("您填写的银行卡不在受理范围内\n确定\n", waitForDialog());
	}

	@Test
	public void acceptedBankAndTypeWithoutBoundCardOpensTheOrderFormForThatBank() throws Exception {
		chooseCreditBank(0);
		// The card type must match the credit list the bank was taken from.
		demo.findViewById(R.id.rb_creditId).performClick();
		demo.findViewById(R.id.qmoneybut).performClick();

		// With no bound card for that bank, the order form opens with the bank and type in its
		// text.
		assertTrue(screen(waitForNext(demo, BrilaviaOrderFormActivity.class)).contains("工商银行信用卡"));
	}
}
