/*
 * Runs the invite-friends screen: a header with a QR code of the invite link and a grid of share
 * platforms, a rule section, and, for a logged-in user, a paged list of invited friends. onCreate
 * builds the platform list and grid adapter first, since initViews binds and sizes the grid from
 * that adapter, then writes a share image to the cache. The invite link carries "?u=" plus the
 * user id when AppInstanceHolder has an instance, and is the bare site address otherwise; the QR
 * code and the share dialog both follow that rule.
 */
package com.soldavio.www.function.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppInstanceHolder;
import unnamed.DistributorPage;
import unnamed.InviteFriendAdapter;
import unnamed.InviteListLoadTask;
import unnamed.InviteRuleClickListener;
import unnamed.SharePlatform;
import unnamed.SharePlatformItemClickListener;
import unnamed.ShareInvitationGridAdapter;
import unnamed.ShareInvitationItemClickListener;
import unnamed.ShareInvitationScrollListener;
import unnamed.ShareInvitationTask;

public class ShareInvitationActivity extends BaseActivity {

	private List<SharePlatform> platforms;
	/**
	 * Static, so the cache file path set by prepareShareImage is shared by every instance; it is
	 * null when writing the image failed.
	 */
	public static String shareImagePath;
	private ListView listView;
	private GridView gridView;
	private ImageView qrCodeView;
	private TextView inviteRuleView;
	private ShareInvitationGridAdapter gridAdapter;

	private InviteFriendAdapter		inviteAdapter;
	private DistributorPage distributorPage;

	private TextView ruleTextView1;
	private TextView ruleTextView2;
	/**
	 * QR bitmap size in pixels, both converted from 140 dp at the start of initViews, before
	 * createQrCode reads them.
	 */
	private int qrWidth;
	private int qrHeight;

	/**
	 * Fills a OnekeyShare dialog with the app name, the invite link, the cached image path and the
	 * device location. silent is passed through unchanged, and a non-null plat limits the share to
	 * that one platform name.
	 */
	private void showShareDialog(boolean silent, String plat) {
		OnekeyShare oks = new OnekeyShare();
		// 显示通知栏图标，设置应用名
		oks.setNotification(R.drawable.android_icon, getString(R.string.app_name));
		oks.setAddress("");
		oks.setTitle("我正在用" + getString(R.string.app_name) + "手机客户端");
		if (AppInstanceHolder.hasInstance(this)) {
			oks.setText("随时随地查看周边美食、电影、酒店等" + AppConfig.shareTitle + "优惠及兑换券信息。" + AppConfig.webUrl + "/?u="+ AppInstanceHolder.getInstance(this).userId);
			oks.setUrl(AppConfig.webUrl + "/?u="+ AppInstanceHolder.getInstance(this).userId);
			oks.setTitleUrl(AppConfig.webUrl + "/?u="+ AppInstanceHolder.getInstance(this).userId);
		} else {
			oks.setText("随时随地查看周边美食、电影、酒店等" + AppConfig.shareTitle + "优惠及兑换券信息。" + AppConfig.webUrl + "/");
			oks.setUrl(AppConfig.webUrl + "/");
			oks.setTitleUrl(AppConfig.webUrl + "/");
		}
		oks.setSiteUrl(AppConfig.webUrl + "/");
		// 设置图片文件路径
		oks.setImagePath(ShareInvitationActivity.shareImagePath);
		oks.setSite(getString(R.string.app_name));
		oks.setTheme(OnekeyShareTheme.SKYBLUE);
		// 非自动化分享显示对话框
		oks.setDialogMode();
		// Location is added only when the application holds a value; each value is turned into
		// text and parsed back as a float.
		if(((TTtuangouApplication)this.getApplicationContext()).getLongitude() != null)
		{
			oks.setLongitude(Float.parseFloat(String.valueOf(((TTtuangouApplication)this.getApplicationContext()).getLongitude())));
		}
		if(((TTtuangouApplication)this.getApplicationContext()).getLatitude() != null)
		{
			oks.setLatitude(Float.parseFloat(String.valueOf(((TTtuangouApplication)this.getApplicationContext()).getLatitude())));
		}
		oks.setSilent(silent);
		if (plat != null) {
			oks.setPlatform(plat);
		}
		oks.show(this);
	}

	/**
	 * Maps a ShareSDK platform id to its share icon; any id not listed returns null.
	 */
	private Drawable getPlatformIcon(int platformId) {
		Drawable drawable = null;
		switch (platformId) {
		case 10:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_email);
			break;
		case 20:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_sms);
			break;
		case 30:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_qq);
			break;
		case 40:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_qq_zone);
			break;
		case 50:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_weibo);
			break;
		case 70:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_weixin_friends);
			break;
		case 80:
			drawable = getResources().getDrawable(R.drawable.ic_social_share_120_weixin);
			break;
		}
		return drawable;
	}
	
	/**
	 * Encodes the text as UTF-8 with no quiet margin and the highest error correction, then writes
	 * each module into an ARGB pixel array in row-major order at index y * qrWidth + x: opaque
	 * black for set modules, opaque white otherwise. Returns null if encoding throws
	 * WriterException.
	 */
	private Bitmap createQrCode(String string){
		Bitmap bitmap = null;
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hints.put(EncodeHintType.MARGIN, 0);
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			QRCodeWriter qrCodeWriter = new QRCodeWriter();
			BitMatrix bitMatrix = qrCodeWriter.encode(string, BarcodeFormat.QR_CODE,
					qrWidth, qrHeight, hints);
			int[] pixels = new int[qrWidth * qrHeight];
			for (int y = 0; y < qrHeight; y++) {
				for (int x = 0; x < qrWidth; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * qrWidth + x] = 0xff000000;
					} else {
						pixels[y * qrWidth + x] = 0xffffffff;
					}
				}
			}
			bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private void initViews() {
		qrWidth = cn.sharesdk.framework.utils.R.dipToPx(this, 140);
		qrHeight = cn.sharesdk.framework.utils.R.dipToPx(this, 140);

		LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.invite_friends_share,
				null);

		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(cn.sharesdk.framework.utils.R.getScreenWidth(this),
				AbsListView.LayoutParams.FILL_PARENT);

		headerLayout.setLayoutParams(layoutParams);

		qrCodeView = (ImageView) headerLayout.findViewById(R.id.qrcode);
		inviteRuleView = (TextView)headerLayout.findViewById(R.id.invite_to_rule);
		inviteRuleView.setOnClickListener(new InviteRuleClickListener(this));

		gridView = (GridView) headerLayout.findViewById(R.id.app);

		gridView.setAdapter(gridAdapter);

		gridView.setOnItemClickListener(new SharePlatformItemClickListener(this));

		ViewGroup.LayoutParams gridParams = gridView.getLayoutParams();
		// Height is rows times 100 dp, with rows worked out from groups of four: 7 platforms give
		// 7/4 = 1, which is not 0, so 1 + 1 = 2 rows; 3 platforms give 0, so the height stays 0
		// and the next step raises it to one 100 dp row.
		gridParams.height = ((gridAdapter.getCount() / 4 == 0) ? gridAdapter.getCount() / 4 : gridAdapter.getCount() / 4 + 1)
				* cn.sharesdk.framework.utils.R.dipToPx(this, 100);
		if (gridParams.height == 0) {
			gridParams.height += cn.sharesdk.framework.utils.R.dipToPx(this, 100);
		}

		gridView.setLayoutParams(gridParams);

		listView = (ListView) findViewById(R.id.list);

		listView.setOnItemClickListener(new ShareInvitationItemClickListener(this));
		listView.setOnScrollListener(new ShareInvitationScrollListener(this));

		// Headers are added with isSelectable false so taps on them don't act as list items; all
		// headers go in before setAdapter below, which older ListView versions require.
		listView.addHeaderView(headerLayout, null, false);
		
		LinearLayout ruleLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.invite_rule,
				null);

		AbsListView.LayoutParams baseParams = new AbsListView.LayoutParams(cn.sharesdk.framework.utils.R.getScreenWidth(this),
				AbsListView.LayoutParams.FILL_PARENT);
		ruleLayout.setLayoutParams(baseParams);
		ruleTextView1 = (TextView)ruleLayout.findViewById(R.id.invite_rule_tv1);
		ruleTextView2 = (TextView)ruleLayout.findViewById(R.id.invite_rule_tv2);
		// Started after the two rule text views are looked up, with an empty argument array.
		new ShareInvitationTask(this, this).execute(new List[] {});
		listView.addHeaderView(ruleLayout, null, false);
		
		distributorPage = new DistributorPage();
		
		// Only a logged-in user gets a personal QR link, the friend list heading and a first page
		// request; otherwise no page is requested.
		if(AppInstanceHolder.hasInstance(this)){

			qrCodeView.setImageBitmap(createQrCode(AppConfig.webUrl + "/?u="+ AppInstanceHolder.getInstance(this).userId));
	
			View listHeaderLayout = LayoutInflater.from(this).inflate(R.layout.invite_friend_head,
					null);
			listHeaderLayout.setLayoutParams(new AbsListView.LayoutParams(cn.sharesdk.framework.utils.R.getScreenWidth(this),
					AbsListView.LayoutParams.FILL_PARENT));
			listView.addHeaderView(listHeaderLayout, null, false);
	
			// null sends only perpage=3, with no page number.
			loadPage(null);
		}else{
			qrCodeView.setImageBitmap(createQrCode(AppConfig.webUrl + "/"));
		}
		
		inviteAdapter = new InviteFriendAdapter(this, distributorPage);
		listView.setAdapter(inviteAdapter);
	}

	/**
	 * Wraps every platform ShareSDK reports into a SharePlatform with its id, icon (null for
	 * unmapped ids), localized label and raw name. The grid adapter is created here because
	 * initViews reads its count.
	 */
	private void initPlatforms() {
		platforms = new ArrayList<SharePlatform>();
		Platform[] works = ShareSDK.getPlatformList(this);
		for (Platform platform : works) {
			platforms.add(new SharePlatform(platform.getId(), getPlatformIcon(platform.getId()), getString(cn.sharesdk.framework.utils.R
					.getStringRes(this, platform.getName())), platform.getName()));
		}
		gridAdapter = new ShareInvitationGridAdapter(this);
	}

	private void prepareShareImage() {
		try {
			// The image is written only when the file is missing: the app icon is decoded and
			// saved as JPEG at quality 100. Any Throwable leaves shareImagePath null, and that
			// null then reaches setImagePath in showShareDialog.
			shareImagePath = cn.sharesdk.framework.utils.R.getCachePath(this, null) + "pic_glance_back.jpg";
			File file = new File(shareImagePath);
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.android_icon);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);

				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			shareImagePath = null;
		}
	}

	@Override
	protected void onActionBarItemClick(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
	}
	


	/**
	 * Each request puts perpage=3 first; nothing is sent once hasMore is false, which setLoading
	 * controls.
	 */
	public void loadPage(List<NameValuePair> params) {
		if (hasMore) {
			List<NameValuePair> _params = new ArrayList<NameValuePair>();
			_params.add(new BasicNameValuePair("perpage", "3"));
			if (params != null) {
				_params.addAll(params);
			}
			new InviteListLoadTask(this, this).execute(new List[] { _params });
		}
	}

	public List<SharePlatform> getPlatforms() {
		return platforms;
	}

	// accessors for the helper classes outside this package
	public static DistributorPage getPage(ShareInvitationActivity activity) {
		return activity.distributorPage;
	}

	public static DistributorPage setPage(ShareInvitationActivity activity, DistributorPage page) {
		activity.distributorPage = page;
		return page;
	}

	public static InviteFriendAdapter getAdapter(ShareInvitationActivity activity) {
		return activity.inviteAdapter;
	}

	/**
	 * Returns the same value it stored.
	 */
	public static boolean setLoading(ShareInvitationActivity activity, boolean hasMore) {
		activity.hasMore = hasMore;
		return hasMore;
	}

	public static TextView getUserTipView(ShareInvitationActivity activity) {
		return activity.ruleTextView1;
	}

	public static TextView getShopTipView(ShareInvitationActivity activity) {
		return activity.ruleTextView2;
	}

	public static ListView getListView(ShareInvitationActivity activity) {
		return activity.listView;
	}

	public static void showShareDialog(ShareInvitationActivity activity, boolean silent, String plat) {
		activity.showShareDialog(silent, plat);
	}

	private boolean hasMore = true;

	/**
	 * Unlike the rebate screen, no base parameters are copied, only the page number: pageNow 1
	 * asks for page 2.
	 */
	public void loadNextPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", (distributorPage.pageNow + 1) + ""));
		loadPage(params);
	}



	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.invite_friends);
		super.setTitleText(R.string.settings_share_invita);

		// Order matters: initViews needs gridAdapter from initPlatforms, and the share image path
		// is set last, before a share dialog can be opened by a grid click.
		initPlatforms();
		initViews();
		prepareShareImage();
	}

}
