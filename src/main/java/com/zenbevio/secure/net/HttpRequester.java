/*
 * Gathers device details for a payment request and posts signed JSON to the payment server through
 * the Apache HttpClient. buildParams puts device identifiers, app and SDK versions, screen size,
 * network and OS details into a JSON object. sendRequest sets the transaction code, picks the
 * server URL and signing key from the order's testMode flag, signs the parameters with SignUtils,
 * posts them and parses the reply. sendRequest returns null only when params is null; network and
 * parse failures come back as JSON objects holding ret_code and ret_msg, and request and response
 * bodies are logged only in test mode.
 */
package com.zenbevio.secure.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.zenbevio.secure.model.OrderInfo2;
import com.zenbevio.secure.transaction.TransactionParams;
import com.zenbevio.secure.util.ByteEncoder;
import com.zenbevio.secure.util.DeviceInfo;
import com.zenbevio.secure.util.ServerUrls;
import com.zenbevio.secure.util.SignUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求器，只作为Http请求使用
 */
public class HttpRequester {

	public static JSONObject buildParams( Context context, OrderInfo2 pOrderInfo ) {

		Map params = new HashMap();

		// Null or blank identifiers are stored as "" below, so the three identifier keys are
		// present in every request.
		String macReq = DeviceInfo.getInstance( context ).getMacAddress2();
		String imei = DeviceInfo.getInstance( context ).getDeviceId();
		String imsi = DeviceInfo.getInstance( context ).getSubscriberId();

		String vername = DeviceInfo.getInstance( context ).getAppVersionCode( context );

		params.put( "imei_request", TextUtils.isEmpty( imei ) ? "" : imei );
		params.put( "imsi_request", TextUtils.isEmpty( imsi ) ? "" : imsi );
		params.put( "mac_request", TextUtils.isEmpty( macReq ) ? "" : macReq );
		// 请求渠道标识
		params.put( "flag_chn", "1" );
		// 应用版本号（当前app版本号）
		params.put( "ver_app", vername );
		// sdk版本号
		params.put( "ver_sdk", "2.3.2" );
		params.put( "pay_chnl", "10" );
		// 屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE );
		// The screen key is added only when a window manager is available; its value is
		// width*height in pixels, e.g. 480*800.
		if ( wm != null ) {
			Display display = wm.getDefaultDisplay();
			display.getMetrics( dm );
			params.put( "screen", new StringBuilder().append( dm.widthPixels ).append( "*" ).append( dm.heightPixels ).toString() );// 例如800*480
		}
		params.put( "net_work", DeviceInfo.getInstance( context ).getOperatorCode() );
		params.put( "net_type", new StringBuilder().append( DeviceInfo.getInstance( context ).getNetworkType() ).toString() );
		// 设备厂商
		params.put( "manufacturer", Build.MANUFACTURER );
		// 设备型号
		params.put( "os_model", Build.MODEL );
		// 系统版本号
		params.put( "os_sdk", Build.VERSION.SDK );
		params.put( "os_release", Build.VERSION.RELEASE );

		// With a user ID, the machine ID is the ByteEncoder output of partnerId followed by userId
		// as UTF-8 bytes; without one, or when that output is empty, the device ID with every
		// hyphen removed is used instead.
		String machinID = "";
		// 有用户ID时由商户号和用户ID生成机器ID，否则使用设备ID
		if ( pOrderInfo != null && !TextUtils.isEmpty( pOrderInfo.userId ) ) {
			try {
				machinID = new ByteEncoder().encode( ( new StringBuilder().append( pOrderInfo.partnerId ).append( pOrderInfo.userId ).toString() )
						.getBytes( "UTF-8" ) );
			} catch ( UnsupportedEncodingException e ) {
			}
		}
		params.put( "machine_id", TextUtils.isEmpty( machinID ) ? DeviceInfo.getInstance( context ).getDeviceId().replaceAll( "-", "" ) : machinID );

		JSONObject jsonObj = new JSONObject( params );
		return jsonObj;
	}

	/**
	 * 发送请求
	 * 
	 * @param params
	 *            请求参数
	 * @param pOrderInfo
	 *            订单参数
	 * @param transInfo
	 *            交易类型
	 * @return 交易请求返回数据
	 */
	public static JSONObject sendRequest( final JSONObject params, final OrderInfo2 pOrderInfo, final TransactionParams transInfo ) {

		JSONObject responseJsonObj = null;

		if ( params != null ) {
			// tc keeps any transcode already present in params, read before it is overwritten with
			// the transaction's code below.
			String tc = params.optString( "transcode", "" );

			// 设置交易类型
			try {
				// transInfo must be non-null; a JSONException from put is ignored, so the request
				// is still sent.
				params.put( "transcode", transInfo.transCode );
			} catch ( JSONException e ) {
			}

			String urlheader;
			String pdKey;

			// 测试模式的话使用测试域名
			if ( pOrderInfo.testMode == true ) {
				// 测试域名
				urlheader = ServerUrls.primaryUrl + transInfo.path;
				// 测试密钥
				pdKey = "YOUR_TEST_SIGN_KEY";
			}
			// 生产模式使用生产域名
			else {
				urlheader = ServerUrls.secondaryUrl + transInfo.path;
				pdKey = "YOUR_SIGN_KEY";
			}

			// 构建完整的请求JSON
			JSONObject reqJsonObj = SignUtils.signParams( params, pdKey );
			if ( pOrderInfo.testMode ) {
				Log.d( "HttpRequest", "发起交易[" + transInfo.transCode + "]请求报文:" + reqJsonObj.toString() );
			}

			HttpClient httpClient = HttpClientFactory.getHttpClient();

			HttpPost httpPost = new HttpPost( urlheader );
			if ( pOrderInfo.testMode == true ) {
				Log.d( "HttpRequest", "请求URL [" + urlheader + "]" );
			}
			// 以字符串方式提交
			httpPost.setHeader( "Content-Type", "application/x-www-form-urlencoded;charset=utf-8" );

			// The response body is read line by line and joined without line breaks. On failure
			// resMsg holds a fixed error JSON instead: 999997 for connect or socket timeouts and
			// 999996 for any other exception. The two timeout catches must stay ahead of the
			// general Exception catch.
			String resMsg = "";
			try {
				// String提交
				HttpEntity reqHttpEntity = new StringEntity( reqJsonObj.toString(), "UTF-8" );

				httpPost.setEntity( reqHttpEntity );
				HttpResponse httpResponse = httpClient.execute( httpPost );
				HttpEntity httpEntity = httpResponse.getEntity();
				BufferedReader reader = new BufferedReader( new InputStreamReader( httpEntity.getContent() ) );

				StringBuffer strBuff = new StringBuffer();
				String result = null;
				while ( ( result = reader.readLine() ) != null ) {
					strBuff.append( result );
				}
				resMsg = strBuff.toString();

			} catch ( org.apache.http.conn.ConnectTimeoutException ce ) {
				resMsg = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
			} catch ( SocketTimeoutException ste ) {
				resMsg = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
			} catch ( Exception ce ) {
				resMsg = "{'ret_code':'999996','ret_msg':'连接服务时发生未知错误，请稍后重试！'}";
			}
			if ( pOrderInfo.testMode ) {
				Log.d( "HttpRequest", "完成交易[" + tc + "]返回报文:" + resMsg );
			}

			// 解析返回的数据
			try {
				// org.json accepts the single-quoted error strings above, so callers also get
				// ret_code and ret_msg for those failures; a body that is not a JSON object yields
				// ret_code 999995 instead.
				responseJsonObj = new JSONObject( resMsg );
			} catch ( JSONException e ) {
				Log.e( "HttpRequest", e.getMessage(), e );
				try {
					responseJsonObj = new JSONObject( "{'ret_code':'999995','ret_msg':'返回数据格式错误'}" );
				} catch ( JSONException ce ) {
					Log.e( "HttpRequest", e.getMessage(), e );
				}
			}
		}
		return responseJsonObj;
	}

}
