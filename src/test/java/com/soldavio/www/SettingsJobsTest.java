package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.soldavio.www.function.share.RebateDetailActivity;
import com.soldavio.www.service.DownloadService;
import com.soldavio.www.service.GetAppConstantsService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;

import unnamed.AppConfig;
import unnamed.AppUtils;

/** 更多标签页：设置、版本检查和下载、意见反馈、邀请好友和返利、分享帐号 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}


	/** 首页的"更多"标签页 */
	private static MoreActivity more(Activity home) throws Exception {
		home.findViewById(R.id.settings).performClick();
		AppHost.idle(300);
		return (MoreActivity) AppHost.currentTab(home);
	}

	/** 运行启动页要求的取全局信息服务(系统会做的)，等联系方式等加载完 */
	private static void runConstantsService() throws Exception {
		// Started by hand (flags 0, startId 1), because a started service is not run on its own
		// here.
		Robolectric.buildService(GetAppConstantsService.class).create().startCommand(0, 1);
		AppHost.idle(500);
	}

	/** 开关上看得见的图：有前景图(src)时是它，否则是背景 */
	private static int shown(ImageView toggle) {
		// Compares by the resource id the drawable was made from, not by pixels.
		return shadowOf(toggle.getDrawable() != null ? toggle.getDrawable() : toggle.getBackground()).getCreatedFromResId();
	}

	@Test
	public void settingsClearCacheAndSwitches() throws Exception {
		// Stored before home starts, so the push toggle must come up off.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("com.soldavio.www.intent.setting.SETTING_NEWDEAL_PUSH", false).commit();
		// 图片加载器是进程单例：按本次(新进程)的程序重新初始化，缓存目录即本次的
		ImageLoader.getInstance().destroy();
		TTtuangouApplication.initImageLoader(RuntimeEnvironment.getApplication());
		Activity home = AppHost.startHome();
		MoreActivity more = more(home);
		File cache = StorageUtils.getCacheDirectory(more);
		// 3 × 1024 + 100 = 3172 bytes, shown as "3KB": sizes are rounded down to whole kilobytes.
		Files.write(new File(cache, "img1").toPath(), new byte[3 * 1024 + 100]);
		// Selecting the tab again recomputes the shown size.
		home.findViewById(R.id.settings).performClick();
		TextView cacheSize = (TextView) more.findViewById(R.id.cache_size);
		assertEquals("3KB", cacheSize.getText().toString());
		more.findViewById(R.id.clear_cache).performClick();
		AppHost.idle(500);
		assertEquals("0KB", cacheSize.getText().toString());
		assertFalse(new File(cache, "img1").exists());
		// After clearing, revisiting the tab must still read 0KB.
		home.findViewById(R.id.settings).performClick();
		assertEquals("0KB", cacheSize.getText().toString());

		ImageView push = (ImageView) more.findViewById(R.id.deal_toggle);
		assertEquals(R.drawable.bg_settings_drag_off, shown(push));
		// Switching on resumes push; switching off stops it and stores false.
		push.performClick();
		assertEquals(R.drawable.bg_settings_drag_on, shown(push));
		assertFalse(JPushInterface.isPushStopped(more));
		push.performClick();
		assertEquals(R.drawable.bg_settings_drag_off, shown(push));
		assertTrue(JPushInterface.isPushStopped(more));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(more)
				.getBoolean("com.soldavio.www.intent.setting.SETTING_NEWDEAL_PUSH", true));
		ImageView noPic = (ImageView) more.findViewById(R.id.no_picture_mode_toggle);
		noPic.performClick();
		assertEquals(R.drawable.bg_settings_drag_on, shown(noPic));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(more)
				.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
	}

	@Test
	public void settingsOpenPaymentHelpAndAbout() throws Exception {
		Activity home = AppHost.startHome();
		runConstantsService();
		MoreActivity more = more(home);
		more.findViewById(R.id.settings_pay).performClick();
		Activity help = AppHost.next(home);
		assertTrue(ScreenText.of(help).contains("支付帮助"));
		assertTrue(shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl()
				.startsWith(AppConfig.serverUrl + "/api.php?r=/payment/help"));
		more.findViewById(R.id.about_tiantuan).performClick();
		Activity about = AppHost.next(home);
		assertTrue(ScreenText.of(about).contains("客服QQ：800012345"));
		assertTrue(ScreenText.of(about).contains("客服电话：4000123456"));
	}

	@Test
	public void cacheSizeCountsNestedFilesInWholeKilobytes() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		File cache = StorageUtils.getCacheDirectory(more);
		new File(cache, "a").mkdirs();
		// 1500 + 1000 = 2500 bytes gives "2KB". The file inside the subfolder counts, and the
		// total is rounded once; rounding each file separately would give 1 + 0 = 1KB.
		Files.write(new File(cache, "a/1").toPath(), new byte[1500]);
		Files.write(new File(cache, "2").toPath(), new byte[1000]);
		more.updateCacheSize();
		assertEquals("2KB", ((TextView) more.findViewById(R.id.cache_size)).getText().toString());
	}

	@Test
	public void newerVersionAtStartIsDownloadedAndInstallAsked() throws Exception {
		// A release newer than the installed app makes home offer the update dialog at start.
		ShopServer.publishRelease(20150301, "1.1", "修复若干问题");
		Activity home = AppHost.startHome();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains("更新   版本: 1.1\n修复若干问题"));
		// Services started so far are cleared, so the next started service is the one the update
		// button starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		dialog.findViewById(R.id.btn1).performClick();

		Intent download = shadowOf(home).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		DownloadService service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
		File apk = new File(AppUtils.getExternalStoragePath() + "/download/tttuangou.apk");
		Intent install = null;
		// Polls for up to 200 × 20 ms = 4 s, skipping started activities other than the
		// ACTION_VIEW install request.
		for (int i = 0; i < 200 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
			AppHost.idle(20);
			install = shadowOf(home).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
		// The saved file must be the whole APK the server sends.
		assertEquals(ShopServer.APK.length, apk.length());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void manualVersionCheckSaysUpToDate() throws Exception {
		Activity home = AppHost.startHome();
		more(home).findViewById(R.id.version_update).performClick();
		AppHost.idle(500);
		assertEquals("当前应用已经是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackRefusesEmptyFieldsOffersServicePhoneAndSends() throws Exception {
		Activity home = AppHost.startHome();
		runConstantsService();
		more(home).findViewById(R.id.settings_feedback_parent).performClick();
		BaseActivity feedback = (BaseActivity) AppHost.next(home);
		assertTrue(ScreenText.of(feedback).contains("4000123456"));
		feedback.findViewById(R.id.layout_customer_service).performClick();
		Intent dial = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000123456", dial.getDataString());

		// Fields are checked in order: suggestion first, then name. The phone is filled together
		// with the name, so the third tap sends.
		feedback.titleHolder.textButton.performClick();
		assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());
		((TextView) feedback.findViewById(R.id.txt_customer_suggestion)).setText("希望多些电影券");
		feedback.titleHolder.textButton.performClick();
		assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
		((TextView) feedback.findViewById(R.id.txt_customer_name)).setText("张三");
		((TextView) feedback.findViewById(R.id.txt_customer_phone)).setText("13900000000");
		feedback.titleHolder.textButton.performClick();
		AppHost.idle(500);
		assertEquals("反馈已提交，感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void invitationShowsQrRatesFriendsAndTheirRebates() throws Exception {
		Activity home = AppHost.startHome();
		// The invitation link carries the logged-in user's id (u=1).
		AppHost.logIn("demo", "demo1234");
		more(home).findViewById(R.id.settings_invitation).performClick();
		Activity invite = AppHost.next(home);
		AppHost.idle(1000);
		// The QR bitmap is decoded back with ZXing, so the check is on the encoded text rather
		// than on the image.
		Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals(AppConfig.webUrl + "/?u=1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
		ListView list = (ListView) invite.findViewById(R.id.list);
		list.setSelection(3); // 滚到好友列表
		AppHost.idle(100);
		String text = ScreenText.of(invite);
		assertTrue(text.contains("提取5%为您的返利提成"));
		assertTrue(text.contains("提取3%为您的返利提成"));
		assertTrue(text.contains("1380000****"));
		// The first scroll loads the next page of friends; the second brings the new rows into
		// view.
		list.setSelection(list.getCount() - 1); // 滚到底部，加载下一页好友
		AppHost.idle(1000);
		list.setSelection(list.getCount() - 1);
		AppHost.idle(100);
		assertTrue(ScreenText.of(invite).contains("1390000****"));

		((TTtuangouApplication) invite.getApplication()).setLatitude(39.934);
		((TTtuangouApplication) invite.getApplication()).setLongitude(116.455);
		((GridView) invite.findViewById(R.id.app)).performItemClick(null, 4, 4);
		assertEquals("SinaWeibo", OnekeyShare.lastShown.params.get("platform"));
		assertEquals(AppConfig.webUrl + "/?u=1", OnekeyShare.lastShown.params.get("url"));
		assertEquals(39.934f, (Float) OnekeyShare.lastShown.params.get("latitude"), 0.0001);
		assertEquals(116.455f, (Float) OnekeyShare.lastShown.params.get("longitude"), 0.0001);

		// List position 3 is the first friend (138…). Their rebate is 5.90 on 118.00, i.e. 118.00
		// × 5%.
		list.performItemClick(null, 3, 3);
		Activity detail = AppHost.next(invite);
		AppHost.idle(1000);
		assertTrue(detail instanceof RebateDetailActivity);
		text = ScreenText.of(detail);
		assertTrue(text.contains("1380000****"));
		assertFalse(text.contains("13800000002"));
		assertTrue(text.contains("118.00元\n5.90元"));
	}

	@Test
	public void rebateDetailMasksThePhoneOrSaysItIsWrong() throws Exception {
		// An 11-digit number keeps its first 7 digits and masks the last 4. A 7-digit number and
		// null both read 号码有误.
		String[][] cases = { { "13800000002", "1380000****" }, { "1380000", "号码有误" }, { null, "号码有误" } };
		for (String[] c : cases) {
			// 如 AppUtils.openRebateDetail 为邀请列表里的好友建的
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebateDetailActivity.class)
					.putExtra("com.soldavio.www.intent.extra.EXTRA_UID", "2").putExtra("com.soldavio.www.intent.extra.EXTRA_PHONE", c[0]);
			Activity detail = Robolectric.buildActivity(RebateDetailActivity.class, intent).setup().get();
			assertEquals(c[1], ((TextView) detail.findViewById(R.id.invite_friend_phone)).getText().toString());
		}
	}

	@Test
	public void shareAccountsBindAndUnbind() throws Exception {
		// The accounts map outlives a single test, so it is emptied before and after, to keep
		// bindings from leaking between tests.
		ShareSDK.stopSDK(null);
		ShareSDK.accounts.clear();
		Activity home = AppHost.startHome();
		more(home).findViewById(R.id.settings_notification).performClick();
		Activity oauth = AppHost.next(home);
		assertTrue(ScreenText.of(oauth).contains("QQ\n未绑定\nQQ空间\n未绑定\n新浪微博\n未绑定\n微信\n未绑定"));
		LinearLayout rows = (LinearLayout) oauth.findViewById(R.id.llshare);
		// Row 0 (QQ) has no account to authorize, so binding fails.
		rows.getChildAt(0).performClick();
		AppHost.idle(100);
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

		ShareSDK.accounts.put("SinaWeibo", "微博小王");
		// Child 4 is the Sina Weibo row. The first tap binds and shows the account name; the
		// second tap unbinds.
		rows.getChildAt(4).performClick();
		AppHost.idle(100);
		assertTrue(ScreenText.of(oauth).contains("新浪微博\n微博小王"));
		rows.getChildAt(4).performClick();
		assertTrue(ScreenText.of(oauth).contains("新浪微博\n未绑定"));
		ShareSDK.accounts.clear();
	}
}
