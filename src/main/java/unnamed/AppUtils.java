/*
 * Static helpers shared across the app: tiered price and text formatting (countdowns, dates,
 * distances, masking, digit grouping, pinyin), Toast display, JSON parsing, device and package
 * queries, and screen openers that each build an explicit Intent, attach extras under fixed string
 * keys and start an activity. The only shared state is lastBackPressTime, which exitApp reads and
 * updates so that two back presses within two seconds are needed to leave. On that second press it
 * finishes the activity, then calls stopBackgroundServices and ShareSDK.stopSDK. Several openers
 * cast the Context to Activity and call startActivityForResult with request code 0, so their
 * callers must pass an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.soldavio.www.AboutActivity;
import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.DealAbout;
import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.LoginActivity;
import com.soldavio.www.LotteryResult;
import com.soldavio.www.MainTabActivityb;
import com.soldavio.www.MyAccountActivity;
import com.soldavio.www.MyCouponsActivity;
import com.soldavio.www.PayResultActivity;
import com.soldavio.www.PrizeListActivity;
import com.soldavio.www.PrizeResultActivity;
import com.soldavio.www.R;
import com.soldavio.www.RegisterActivity;
import com.soldavio.www.SubmitOrderActivity;
import com.soldavio.www.citylist.CityListActivity;
import com.soldavio.www.collection.CollectionListActivity;
import com.soldavio.www.dealsearch.DealSearchActivity;
import com.soldavio.www.function.account.UserModifyPassword;
import com.soldavio.www.function.adress.AddConsigneeActivity;
import com.soldavio.www.function.adress.ConsigneeList;
import com.soldavio.www.function.adress.ExpresesActivirty;
import com.soldavio.www.function.album.DealAlbumActivity;
import com.soldavio.www.function.feedback.FeedBackActivity;
import com.soldavio.www.function.order.OrderDetailActivity;
import com.soldavio.www.function.search.SearchListTabActivity;
import com.soldavio.www.function.share.RebateDetailActivity;
import com.soldavio.www.function.share.ShareInvitationActivity;
import com.soldavio.www.function.share.ShareOuthActivity;
import com.soldavio.www.qrcode.CouponQRScanning;
import com.soldavio.www.service.GetAppConstantsService;
import com.soldavio.www.service.GetLocationService;
import com.soldavio.www.telbind.OrderPhoneBindActivity;
import com.soldavio.www.telbind.TelBingActivity;

import desire.JacksonMapper;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {

	/**
	 * Milliseconds of the last back press that showed the exit prompt. The starting value 0 makes
	 * the first press always prompt, because the current time minus 0 is far above 2000.
	 */
	private static long lastBackPressTime = 0;

	/**
	 * 分级价格计算
	 * @param couponItem
	 * @param buyCounts
	 * @return
	 */
	public static double tieredPrice(CouponItem couponItem, int buyCounts) {
		// Up to couponItem.amount units cost rate. Each started block of count units beyond that
		// adds limit. Example: amount 5, count 3, rate 10, limit 2, buyCounts 9 gives excess 4,
		// which is two blocks, so the result is 10 + 2*2 = 14.
		double price = 0;
		// A count of 0 makes the integer modulo throw ArithmeticException. It is caught, so the
		// method returns 0 instead of throwing.
		try{
			if (buyCounts <= couponItem.amount) {
				price = couponItem.rate;
			}else {
				// Ceiling division of the excess by count: an exact multiple gives the plain
				// quotient, and any remainder adds one more block.
				int times = ((buyCounts - couponItem.amount) % couponItem.count == 0) ? ((buyCounts - couponItem.amount) / couponItem.count)
						: ((buyCounts - couponItem.amount) / couponItem.count + 1);

				price = couponItem.rate + times * couponItem.limit;
			}
		}catch(ArithmeticException e){

		}

		return price;
	}

	/**
	 * Return a safe size of a list
	 * 
	 * @param list
	 * @return
	 */
	public static <V> int safeSize(List<V> list) {
		// A null list counts as empty, so callers can loop or compare without a separate null
		// check.
		return list == null ? 0 : list.size();
	}

	public static Bitmap decodeRawBitmap(Context context, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel and no alpha, half the memory of ARGB_8888, so the
		// resource should be opaque.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Purgeable and input-shareable let the system drop the pixel data under memory pressure
		// and decode again from the kept input when the bitmap is drawn.
		options.inPurgeable = true;
		options.inInputShareable = true;

		InputStream bmpStream = context.getResources().openRawResource(drawableId);

		return BitmapFactory.decodeStream(bmpStream, null, options);
	}

	/**
	 * 格式化倒计时时间
	 * 
	 * @param second
	 * @return
	 */
	public static String formatCountdown(long second) {
		// A negative input returns this fixed zero text. Any other value is replaced by one of the
		// four formats below.
		String timeString = "还有0小时0分0秒";
		if (second < 0) {
			return timeString;
		}
		// Breaks the total into days plus the hours, minutes and seconds left within the last day.
		// Example: 90061 gives 1 day, 1 hour, 1 minute, 1 second.
		long day = second / (60 * 60 * 24);
		long hour = (second % (60 * 60 * 24)) / 3600;
		long minute = (second % (60 * 60 * 24)) % 3600 / 60;
		long remainSecond = (second % (60 * 60 * 24)) % 3600 % 60;

		// The format depends on the size of the total. Example: 3725 gives "1时2分5秒". A value of a
		// day or more drops the seconds, so 90061 gives "1天1时1分", and 0 gives "0秒".
		if (second < 60) {
			timeString = second + "秒";
		} else if (second >= 60 && second < 60 * 60) {
			timeString = minute + "分" + remainSecond + "秒";
		} else if (second >= 60 * 60 && second < 24 * 3600) {
			timeString = hour + "时" + minute + "分" + remainSecond + "秒";
		} else {
			timeString = day + "天" + hour + "时" + minute + "分";
		}

		return timeString;
	}

	public static String formatDate(long timestamp, String format) {
		// A new formatter is built on each call because SimpleDateFormat keeps mutable state. The
		// timestamp is epoch milliseconds, shown in the device's default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 使用Jackson解析Json到HashMap中
	 * 
	 * @param str
	 * @return
	 */
	public static HashMap<String, Object> parseJsonMap(String str) {
		HashMap<String, Object> dataMap = JacksonMapper.json2HashMap(str);
		return dataMap;
	}

	/**
	 * 退出应用前提示
	 * 
	 * @param activityContext
	 */
	public static void exitApp(Context activityContext) {
		// A press more than 2000 ms after the last prompt, or the first press ever, only shows the
		// prompt and restarts the window. A press inside the window exits. The cast below needs
		// activityContext to be an Activity.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			AppUtils.showToastRes(activityContext, R.string.exit_program, Toast.LENGTH_SHORT);
			lastBackPressTime = System.currentTimeMillis();
		} else {
			((Activity) activityContext).finish();
			// After the activity finishes, both background services and the ShareSDK session are
			// stopped so they do not keep running after the exit.
			stopBackgroundServices(activityContext);
			ShareSDK.stopSDK(activityContext);
		}
	}

	/**
	 * 显示Toast消息
	 * 
	 * @param context
	 * @param resId
	 * @param duration
	 */
	public static void showToastRes(Context context, int resId, int duration) {
		// Resolves the string resource in the context's locale, then delegates to showToastFor
		// with the caller's duration.
		String message = context.getString(resId);
		AppUtils.showToastFor(context, message, duration);
	}

	/**
	 * 高亮显示部分文本
	 * 
	 * @param context
	 * @param view
	 * @param content
	 * @param part
	 */
	public static void highlightText(Context context, TextView view, String content, String part) {
		SpannableStringBuilder style = new SpannableStringBuilder();
		style.clear();
		style.clearSpans();

		// part must occur in content. If it does not, indexOf gives -1 and setSpan rejects the
		// negative start. Only the first occurrence is colored. Example: "abc123" with part "123"
		// spans 3 to 6.
		int start = content.indexOf(part);
		int end = start + part.length();

		style.append(content);

		// SPAN_INCLUSIVE_INCLUSIVE means text later inserted at either edge of the span is colored
		// as well.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.verify_text_red)), start, end,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		view.setText(style);
	}

	/**
	 * 安装Apk
	 * 
	 * @param context
	 * @param file
	 */
	public static void installApk(Context context, File file) {
		Uri uri = Uri.fromFile(file);
		Intent installer = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as a service or
		// the application context.
		installer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installer.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(installer);
	}

	/**
	 * 显示Toast消息，有较长的持续时间
	 * 
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		// Always uses LENGTH_LONG. Use showToastFor to pick the duration.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示Toast消息，持续时间由参数决定
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showToastFor(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	/**
	 * 打开摇奖结果页面
	 * 
	 * @param context
	 * @param productId
	 * @param imgPath
	 * @param productName
	 */
	public static void openLotteryResult(Context context, String productId, String imgPath, String productName) {
		// The three values travel as separate string extras, so these keys must match the ones the
		// lottery result screen reads.
		Intent lotteryResultIntent = new Intent(context, LotteryResult.class);
		lotteryResultIntent.putExtra("com.soldavio.www.intent.extra.DEALID", productId);
		lotteryResultIntent.putExtra("com.soldavio.www.intent.extra.EXTRA_IMAGE", imgPath);
		lotteryResultIntent.putExtra("com.soldavio.www.intent.extra.EXTRA_TITLE", productName);
		context.startActivity(lotteryResultIntent);
	}

	/**
	 * 打开摇奖结果页面
	 * 
	 * @param context
	 * @param id
	 * @param flag
	 * @param prizeId
	 * @param prizeResult
	 */
	public static void openPrizeResult(Context context, String id, String flag, String prizeId, int prizeResult) {
		// id is sent under the PRIZE_RESULT key and prizeId under the PRIZE_NUM key.
		Intent intent = new Intent(context, PrizeResultActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_PRIZE_RESULT", id);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_FLAG", flag);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_PRIZE_NUM", prizeId);
		context.startActivity(intent);
	}

	/**
	 * 打开物流界面
	 * 
	 * @param context
	 * @param orderId
	 * @param orderItem
	 */
	public static void openExpress(Context context, String orderId, CouponItem orderItem) {
		// context must be an Activity, because startActivityForResult with code 0 returns the
		// outcome to its onActivityResult. The CouponItem extra needs CouponItem to be
		// Serializable or Parcelable.
		Intent intent = new Intent(context, ExpresesActivirty.class);
		intent.putExtra("com.soldavio.www.intent.extra.ORDER", orderId);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_EXPRESS", orderItem);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开收货地址列表页面
	 * 
	 * @param context
	 * @param consignee
	 * @param flag
	 */
	public static void openConsigneeList(Context context, Consignee consignee, int flag) {
		// flag is sent under the TYPE key, which lets the list screen choose its mode. context
		// must be an Activity for the result call.
		Intent intent = new Intent(context, ConsigneeList.class);
		intent.putExtra("com.soldavio.www.intent.extra.TYPE", flag);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE", consignee);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开相册页面
	 * 
	 * @param context
	 * @param productInfo
	 */
	public static void openDealAlbum(Context context, ProductInfo productInfo) {
		Intent dealPhotos = new Intent(context, DealAlbumActivity.class);
		dealPhotos.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		context.startActivity(dealPhotos);
	}

	/**
	 * 打开优惠券详情页面
	 * 
	 * @param context
	 * @param productInfo
	 * @param id
	 */
	public static void openDealDetail(Context context, ProductInfo productInfo, String id) {
		// Sends both the full ProductInfo and a separate id. The result comes back to the calling
		// Activity with request code 0.
		Intent intent = new Intent(context, DealDetailActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		intent.putExtra("com.soldavio.www.intent.extra.DEALID", id);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开支付结果页面
	 * 
	 * @param context
	 * @param order
	 * @param productInfo
	 * @param buyNum
	 * @param titleName
	 */
	public static void openPayResult(Context context, Order order, ProductInfo productInfo, int buyNum, String titleName) {
		// buyNum is sent under the TYPE key and titleName under ARG1, so the receiver must read
		// them by those keys.
		Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.ORDER", order);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		intent.putExtra("com.soldavio.www.intent.extra.TYPE", buyNum);
		intent.putExtra("com.soldavio.www.intent.extra.ARG1", titleName);
		context.startActivity(intent);
	}

	/**
	 * 打开订单确认页面
	 * 
	 * @param context
	 * @param order
	 * @param productInfo
	 * @param itemList
	 */
	public static void openConfirmOrder(Context context, Order order, ProductInfo productInfo,
			ArrayList<OrderItem> itemList) {
		// The ArrayList matches the Serializable putExtra overload, so every OrderItem in it must
		// be serializable when the intent is sent.
		Intent intent = new Intent(context, ConfirmOrderActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.ORDER", order);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		intent.putExtra("com.soldavio.www.intent.extra.TYPE", itemList);
		context.startActivity(intent);
	}

	/**
	 * 打开订单详情页面
	 * 
	 * @param context
	 * @param order
	 * @param startMain
	 */
	public static void openOrderDetail(Context context, Order order, boolean startMain) {
		// When startMain is true, the main tab screen is started first, so the order detail
		// started after it sits on top and back leads to the main tab.
		if (startMain) {
			Intent mainIntent = new Intent(context, MainTabActivityb.class);
			context.startActivity(mainIntent);
		}

		Intent orderDetailIntent = new Intent(context, OrderDetailActivity.class);
		orderDetailIntent.putExtra("com.soldavio.www.intent.extra.ORDER", order);
		context.startActivity(orderDetailIntent);
	}

	/**
	 * 打开分享详情页面
	 * 
	 * @param context
	 * @param distributor
	 */
	public static void openRebateDetail(Context context, Distributor distributor) {
		// Only uid, phone and role are copied into extras, not the Distributor itself, so
		// Distributor need not be Serializable or Parcelable.
		Intent intent = new Intent(context, RebateDetailActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_UID", distributor.uid);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_PHONE", distributor.phone);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_ROLE", distributor.role);
		context.startActivity(intent);
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();

		// Only the read-write mounted state counts. A read-only mount reports
		// MEDIA_MOUNTED_READ_ONLY and gives false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static long toDays(long second) {
		// Integer division truncates, so 86399 seconds is 0 days and 86400 is 1.
		return second / (60 * 60 * 24);
	}

	public static String getExternalStoragePath() {
		File root = Environment.getExternalStorageDirectory();

		return root.getAbsolutePath();
	}

	/**
	 * 将字符串最后的0去除掉
	 * 
	 * @param str
	 * @return
	 */
	public static String stripTrailingZeros(String str) {
		// While the string has a '.', each call removes one trailing '0' and recurses. "12.500"
		// becomes "12.5", "3.00" becomes "3." and then "3", and "100" stays as it is. The input
		// must be non-empty, since charAt(length - 1) needs at least one character.
		if (str.indexOf(".") != -1 && str.charAt(str.length() - 1) == '0') {
			return stripTrailingZeros(str.substring(0, str.length() - 1));
		} else {
			// A trailing '.' is dropped even when no zeros were removed, so "7." gives "7".
			if (str.charAt(str.length() - 1) == '.') {
				return str.substring(0, str.length() - 1);
			} else {
				return str;
			}
		}
	}

	/**
	 * 检查网络是否可用
	 * 
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no default connection, which is reported as unavailable.
		if (connectivity.getActiveNetworkInfo() != null) {
			return connectivity.getActiveNetworkInfo().isAvailable();
		}
		return false;
	}

	/**
	 * 获取应用的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		// "" is returned when versionName is null or empty, and also when the package lookup
		// throws, because the assignment below then never runs.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	/**
	 * 打开优惠券搜索页面
	 * 
	 * @param context
	 */
	public static void openDealSearch(Context context) {
		Intent dealSearchIntent = new Intent(context, DealSearchActivity.class);
		context.startActivity(dealSearchIntent);
	}

	/**
	 * 打开搜索结果页面
	 * 
	 * @param context
	 * @param searchName
	 */
	public static void openSearchList(Context context, String searchName) {
		Intent intent = new Intent(context, SearchListTabActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_SEARCH_NAME", searchName);
		context.startActivity(intent);
	}

	/**
	 * 打开添加收货人页面
	 * 
	 * @param context
	 * @param consignee
	 * @param flag
	 */
	public static void openAddConsignee(Context context, Consignee consignee, int flag) {
		Intent intent = new Intent(context, AddConsigneeActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.TYPE", flag);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE", consignee);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开提交订单页面
	 * 
	 * @param context
	 * @param productInfo
	 */
	public static void openSubmitOrder(Context context, ProductInfo productInfo) {
		Intent intent = new Intent(context, SubmitOrderActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		context.startActivity(intent);
	}

	/**
	 * 打开优惠券说明页面
	 * 
	 * @param context
	 * @param productInfo
	 * @param id
	 */
	public static void openDealAbout(Context context, ProductInfo productInfo, String id) {
		Intent intent = new Intent(context, DealAbout.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", productInfo);
		intent.putExtra("com.soldavio.www.intent.extra.DEALID", id);
		((Activity) context).startActivityForResult(intent, 0);
	}

	public static String formatDotDate(long timestamp) {
		// Pattern yyyy.MM.dd in the default time zone, with a new formatter per call for the same
		// reason as formatDate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 对距离格式化
	 * 
	 * @param sourceDistance
	 * @return
	 */
	public static String formatDistance(String sourceDistance) {
		// Returned unchanged when the text is null or not a whole number, because parseInt throws.
		String distance = "未知";
		int temp = 0;

		try {
			temp = Integer.parseInt(sourceDistance);
		} catch (Exception e) {
			return distance;
		}

		// The input is treated as meters. Below 500, including negatives, gives "<0.5km", and 500
		// to 999 gives "<1km". From 1000 up, integer division drops the remainder, so "2750" gives
		// "2km".
		if (temp < 500) {
			distance = "<0.5km";
		} else if (temp >= 500 && temp < 1000) {
			distance = "<1km";
		} else if (temp >= 1000) {
			distance = (temp / 1000 + "km");
		} else {
			distance = "未知";
		}

		return distance;
	}

	/**
	 * 打开手机绑定页面
	 * 
	 * @param context
	 */
	public static void openTelBind(Context context) {
		Intent telBindIntent = new Intent(context, TelBingActivity.class);
		((Activity) context).startActivityForResult(telBindIntent, 0);
	}

	public static String formatDashDate(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 对字符串的中间三分之一位置以*代替
	 * 
	 * @return
	 */
	public static String maskMiddle(String str) {
		// null gives "" rather than throwing.
		if (str == null)
			return "";
		// The masked length is ceil(len/3), and it is centered with any odd leftover going to the
		// tail. Example: "abcdefghijk" (11) masks 4 characters from index 3, giving "abc****hijk".
		// Length 2 gives "*b", and "" stays "".
		int strLen = str.length();
		int centerLen = 0;
		if (strLen % 3 == 0) {
			centerLen = strLen / 3;
		} else {
			centerLen = strLen / 3 + 1;
		}

		int startIndex = (strLen - centerLen) / 2;
		String beforeStr = str.substring(0, startIndex);
		String afterStr = str.substring(startIndex + centerLen, strLen);
		for (int i = 0; i < centerLen; i++) {
			beforeStr += "*";
		}
		String after = beforeStr + afterStr;

		return after;
	}

	/**
	 * 打开订单手机绑定页面
	 * 
	 * @param context
	 */
	public static void openOrderPhoneBind(Context context) {
		Intent orderPhoneBindIntent = new Intent(context, OrderPhoneBindActivity.class);
		((Activity) context).startActivityForResult(orderPhoneBindIntent, 0);
	}

	/**
	 * 中文转拼音
	 * 
	 * @param inputString
	 * @return
	 */
	public static String toPinyin(String inputString) {
		// inputString must be non-null, since trim runs before the try block.
		String output = "";
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// Lowercase, no tone marks, and ü written as v.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);

		char[] input = inputString.trim().toCharArray();

		try {

			for (int i = 0; i < input.length; i++) {
				// Only characters in U+4E00 to U+9FA5 are converted, and each uses the first
				// reading the library returns. Other characters are copied as they are, so "北京A"
				// gives "beijingA".
				if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					output += temp[0];
				} else
					output += java.lang.Character.toString(input[i]);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// On any exception the loop stops and the pinyin built so far is returned, so the
			// result may be partial.
			e.printStackTrace();
		} catch (Exception e) {

		}
		return output;
	}

	/**
	 * 打开修改密码界面
	 * 
	 * @param context
	 */
	public static void openModifyPassword(Context context) {
		Intent intent = new Intent(context, UserModifyPassword.class);
		context.startActivity(intent);
	}

	/**
	 * 取字符串第一个字符的首字母
	 * 
	 * @param sourcestr
	 * @return
	 */
	public static String firstLetter(String sourcestr) {
		// Empty input returns "". A character above 128 with no pinyin reading, such as an
		// accented Latin letter, also returns "" because the array is null.
		String letter = "";
		String[] pinyinarray;
		char pinyin;
		char[] sourcestrarray = sourcestr.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		// Uppercase output, so "上海" gives "S".
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		if (sourcestrarray.length > 0) {
			// 如果ASCll码大于128，即非ASCLL可显示字符，那么就取拼音的第一个字符
			if (sourcestrarray[0] > 128) {
				try {
					pinyinarray = PinyinHelper.toHanyuPinyinStringArray(sourcestrarray[0], format);
					if (pinyinarray != null) {
						pinyin = PinyinHelper.toHanyuPinyinStringArray(sourcestrarray[0], format)[0].charAt(0);
						letter += pinyin;
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				// 如果是ASCLL可显示字符，那么就取它本身
				letter += sourcestrarray[0];
			}

		}
		return letter;
	}

	public static void openMainTab(Context context) {
		Intent mainTabIntent = new Intent(context, MainTabActivityb.class);
		context.startActivity(mainTabIntent);
	}

	/**
	 * 对id号三个数字空两格
	 * 
	 * @param s
	 * @return
	 */
	public static String spaceEveryThree(String s) {
		// Strings of 3 characters or fewer are returned unchanged. Longer ones get two spaces
		// after each full group of three, with none at the end: "1234567" gives "123  456  7" and
		// "123456" gives "123  456".
		StringBuilder sb = new StringBuilder();
		if (s.length() > 3) {
			for (int i = 0; i < s.length(); i += 3) {
				if (i + 3 >= s.length()) {
					sb.append(s.substring(i, s.length()));
				} else {
					sb.append(s.substring(i, i + 3) + "  ");
				}
			}
			s = sb.toString();
		}
		return s;
	}

	/**
	 * 打开城市列表
	 * 
	 * @param context
	 */
	public static void openCityList(Context context) {
		Intent intent = new Intent(context, CityListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 解析JSONObject信息
	 * 
	 * @param json
	 */
	public static JSONObject parseJsonObject(String json) {
		JSONObject jsonObject;
		try {
			// Malformed JSON is logged and replaced by an empty object, so callers cannot tell a
			// parse failure from "{}".
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObject = new JSONObject();
		}

		return jsonObject;
	}

	/**
	 * 打开登陆界面
	 * 
	 * @param context
	 */
	public static void openLogin(Context context) {
		// context must be an Activity. Login's outcome comes back through onActivityResult with
		// request code 0.
		Intent intent = new Intent(context, LoginActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开注册界面
	 * 
	 * @param context
	 */
	public static void openRegister(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 打开我的帐号界面
	 * 
	 * @param context
	 */
	public static void openMyAccount(Context context) {
		// Started for a result with code 0, so the caller can refresh after the account screen
		// closes.
		Intent intent = new Intent(context, MyAccountActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开奖品中心界面
	 * 
	 * @param context
	 */
	public static void openPrizeList(Context context) {
		Intent intent = new Intent(context, PrizeListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 打开主页和中奖列表界面
	 * 
	 * @param context
	 */
	public static void openMainTabAndPrizeList(Context context) {
		// The main tab is started first and the prize list second, so the prize list ends on top
		// with the main tab beneath it.
		context.startActivity(new Intent(context, MainTabActivityb.class));
		context.startActivity(new Intent(context, PrizeListActivity.class));
	}
	
	/**
	 * 打开扫描二维码界面
	 * 
	 * @param context
	 */
	public static void openCouponScan(Context context) {
		Intent intent = new Intent(context, CouponQRScanning.class);
		context.startActivity(intent);
	}
	
	/**
	 * 打开我的优惠券界面
	 * @param context
	 */
	public static void openMyCoupons(Context context) {
		Intent intent = new Intent(context, MyCouponsActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 打开主页和我的优惠券界面
	 * @param context
	 */
	public static void openMainTabAndCoupons(Context context) {
		// Same ordering as openMainTabAndPrizeList: the coupons screen ends on top of the main
		// tab.
		context.startActivity(new Intent(context, MainTabActivityb.class));
		context.startActivity(new Intent(context, MyCouponsActivity.class));
	}
	
	/**
	 * 打开收藏列表界面
	 * @param context
	 */
	public static void openCollectionList(Context context) {
		context.startActivity(new Intent(context, CollectionListActivity.class));
	}
	
	/**
	 * 打开关于界面
	 * @param context
	 */
	public static void openAbout(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}
	
	/**
	 * 打开绑定帐号界面
	 * @param context
	 */
	public static void openShareOauth(Context context) {
		context.startActivity(new Intent(context, ShareOuthActivity.class));
	}
	
	/**
	 * 打开邀请好友界面
	 * @param context
	 */
	public static void openShareInvitation(Context context) {
		context.startActivity(new Intent(context, ShareInvitationActivity.class));
	}
	
	/**
	 * 打开反馈界面
	 * @param context
	 */
	public static void openFeedBack(Context context) {
		context.startActivity(new Intent(context, FeedBackActivity.class));
	}
	
	/**
	 * 停止后台服务
	 * 
	 * @param context
	 */
	public static void stopBackgroundServices(Context context) {
		// Each service is stopped by an explicit Intent. Stopping one that is not running just
		// returns false.
		context.stopService(new Intent(context, GetAppConstantsService.class));
		context.stopService(new Intent(context, GetLocationService.class));
	}
}
