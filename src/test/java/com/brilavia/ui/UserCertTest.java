package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavia.bean.UserInfo;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayServer;

/** 新用户取证书并保存，老用户用保存的证书和私钥签名 */
@RunWith(RobolectricTestRunner.class)
public class UserCertTest {

	@Test
	public void firstPayStoresTheUserCertAndLaterPaysSignWithIt() throws Exception {
		GatewayServer gateway = GatewayServer.start();
		reset(gateway.url());
		TestDemoActivity demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(FusionCode.USERF_INFO_PREFRENCE_FILE_NAME, Context.MODE_PRIVATE);
		// The certificate number is stored under this string followed by
		// FusionCode.SHARED_PREFRENCE_CERT_NO_ID.
		String certKey = "7MERCHANT_ID_PLACEHOLDER" + FusionCode.SHARED_PREFRENCE_CERT_NO_ID;

		demo.findViewById(R.id.qmoneybut).performClick();
		waitForNext(demo, BrilaviaOrderFormActivity.class);
		assertEquals("CERT1", prefs.getString(certKey, null));

		// 重新启动：内存中没有用户信息，从本地取回证书，不再申请(网关只认用户私钥签名的报文)
		FusionField.mUserInfo = new UserInfo();
		demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		demo.findViewById(R.id.qmoneybut).performClick();
		waitForNext(demo, BrilaviaOrderFormActivity.class);
		// The stored value is unchanged after the second payment.
		assertEquals("CERT1", prefs.getString(certKey, null));
		// The user info in memory now carries the certificate read back from preferences.
		assertEquals("CERT1", FusionField.mUserInfo.getCertNo());
		gateway.stop();
	}
}
