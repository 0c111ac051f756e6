/*
 * Sends HTTP GET, URL-encoded form POST, client-certificate HTTPS POST and multipart POST requests
 * through Apache HttpClient, returning the response body as a String. Each call builds a fresh
 * DefaultHttpClient with getDefaultHttpClient, runs it through the shared responseHandler, then
 * shuts it down in abortConnection. The static fields DEFAULT_CHAESET, RESPONSE_MODE and
 * m_onResponse are shared by every call, so setCharset, setResponseMode and setResponse affect all
 * later requests process-wide. Errors are printed, not thrown: I/O failures usually yield "600"
 * and other failures yield null.
 */
package desire.net;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.SSLHandshakeException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.apache.james.mime4j.util.CharsetUtil;

/**
 * 该类是HTTP通讯层的封装，处理常用Http请求，方便工作使用
 */
public class HttpUtil
{
	// 默认字符集
	static String DEFAULT_CHAESET = "UTF-8";

	// 指定输出字符集
	private static final String CHARSET_GBK = "GBK";
	private static final String CHARSET_UTF8 = "UTF-8";
	// 标记上传内容 如果存在文本域属性为 __file__ ,value为要上传的文件路径
	public static final String FLG_FILES = "__file__";
	/**
	 * Port and scheme name are paired into the Scheme registered by the client-certificate post,
	 * so only https URLs on port 443 use the supplied keystores.
	 */
	private static final int SSL_DEFAULT_PORT = 443;
	private static final String SSL_DEFAULT_SCHEME = "https";

	// 如果有网络异常返回状态码
	private static final String RESPONSE_CODE = "555";
	/**
	 * Returned as the String "600" by get, both plain posts and postData when execution throws an
	 * IOException other than ClientProtocolException.
	 */
	private static final int STATUS_OUT_TIME = 600;

	/**
	 * 1 decodes the entity to text and 16 hands the raw response to m_onResponse; setResponseMode
	 * only ever stores one of these two values.
	 */
	static int RESPONSE_MODE = 1;
	// 设置网络连接超时时间 1000为1秒 无限大为0
	public static int TIME_OUT = 30000;
	// 储存网络响应的 Header 与状态码
	public static Map<String, String> mapResponse = new HashMap<String, String>();
	/**
	 * Only consulted in mode 16; if it is still null in that mode, every request returns null.
	 */
	static onResponse m_onResponse;

	/**
	 * Decides whether HttpClient re-sends after an IOException; i is the execution count so far,
	 * so a request is tried at most three times.
	 */
	private static HttpRequestRetryHandler requestRetryHandler = new HttpRequestRetryHandler()
	{
		public boolean retryRequest(IOException ioexception, int i, HttpContext httpcontext)
		{
			// Do not retry if over max retry count
			if (i >= 3)
				return false;

			// Retry if the server dropped the connection
			if (ioexception instanceof NoHttpResponseException)
				return true;

			// Do not retry on SSL handshake failures
			if (ioexception instanceof SSLHandshakeException)
				return false;

			// HttpClient stores the request under the "http.request" context attribute. Requests
			// with a body (the POSTs) are not retried, while GETs are retried for any other
			// IOException.
			HttpRequest httprequest = (HttpRequest)httpcontext.getAttribute("http.request");

			// Only retry requests without an enclosed entity
			return !(httprequest instanceof HttpEntityEnclosingRequest);
		}
	};

	private static ResponseHandler<String> responseHandler = new ResponseHandler<String>()
	{

		// Builds the String that execute returns to every public method, choosing the strategy
		// from RESPONSE_MODE at the time the response arrives.
		public String readResponse(HttpResponse response) throws IOException
		{
			String response_text = null;

			// 判断结果处理方式
			switch (RESPONSE_MODE)
			{
				case 1:
					final int code = response.getStatusLine().getStatusCode();

					// 取返回结果实体
					HttpEntity entity = response.getEntity();
					if (entity != null)
					{
						// The charset comes from the Content-Type header, e.g. "text/html;
						// charset=GBK" gives GBK; without one, whatever DEFAULT_CHAESET holds now
						// is used.
						String charset = EntityUtils.getContentCharSet(entity) == null
								? DEFAULT_CHAESET
								: EntityUtils.getContentCharSet(entity);
						// The whole body is buffered in memory before decoding; a response without
						// an entity leaves the result null.
						response_text = new String(EntityUtils.toByteArray(entity), charset);
					}
					break;
				// The callback gets the unread response and its return value, null included,
				// becomes the result.
				case 16:
					// 使用用户自定义解构方式
					if (m_onResponse != null)
						response_text = m_onResponse.parseResponse(response);

					break;
			}
			return response_text;
		}

		// Entry point HttpClient calls inside execute; it only forwards to readResponse.
		public String handleResponse(HttpResponse response) throws IOException
		{
			return readResponse(response);
		}
	};

	/**
	 * 指定GET方式提交请求，不带参数
	 * 
	 * @param URL
	 * @return
	 */
	public static String get(String URL)
	{
		// Passing a null charset makes the three-argument get fall back to DEFAULT_CHAESET.
		return get(URL, null, null);
	}

	/**
	 * 指定GET方式提交请求 默认采用 UFT8 编码集
	 * 
	 * @param URL
	 * @param data
	 * @return
	 */
	public static String get(String URL, Map<String, String> data)
	{
		return get(URL, data, null);
	}

	/**
	 * 指定GET方式提交请求 默认采用 UFT8 编码集
	 * 
	 * @param URL
	 * @param data
	 * @param charset
	 * @return
	 */
	public static String get(String URL, Map<String, String> data, String charset)
	{
		// A null or empty URL returns null without building a client.
		String result_info = null;

		if (URL == null || StringUtils.isEmpty(URL))
			return result_info;

		// 取出所有参数
		List<NameValuePair> NVPs = getParamsList(data);

		String string_param;

		// 将参数格式化为标准格式 并使用指定字符编码进行编码
		if (NVPs != null && NVPs.size() > 0)
		{
			if (charset == null)
				charset = DEFAULT_CHAESET;

			string_param = URLEncodedUtils.format(NVPs, charset);

			// 判断请求URL尾部是否已经存在?号
			if (URL.indexOf("?") < 0)
				URL += ("?" + string_param);
			else
				URL += ((URL.endsWith("?") || URL.endsWith("&")) ? "" : "&") + string_param;

			// Prints the final URL, query string included, to standard output.
			System.out.println("SSSS------------->" + URL);
		}

		DefaultHttpClient httpClient = getDefaultHttpClient(charset);
		// 设置连接超时和 Socket 超时
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIME_OUT);
		// Both connect and read timeouts use the current TIME_OUT in milliseconds, 30000 by
		// default; 0 means no limit.
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIME_OUT);

		HttpGet httpGet = new HttpGet(URL);

		// ClientProtocolException is a subclass of IOException, so it must be caught first; a
		// protocol error leaves the result null, while other I/O errors turn it into "600".
		try
		{
			// 发送GET请求
			result_info = httpClient.execute(httpGet, responseHandler);
		}
		catch (ClientProtocolException e)
		{
			try
			{
				// The wrapper exception is thrown and caught on the spot, so its only effect is a
				// printed stack trace; the caller never sees an exception.
				throw new Exception("客户端连接协议错误", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (IOException e)
		{
			result_info = String.valueOf(STATUS_OUT_TIME);
			try
			{
				throw new Exception("IO操作异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		finally
		{
			// Runs on every path: aborting the request and shutting down the manager closes the
			// connection, so the client is never reused.
			HttpUtil.abortConnection(httpGet, httpClient);
		}

		return result_info;
	}

	/**
	 * Each call gets its own client: HTTP/1.1, a fixed browser User-Agent, Expect: 100-continue
	 * off, and the shared retry handler.
	 */
	private static DefaultHttpClient getDefaultHttpClient(String charset)
	{
		DefaultHttpClient client = new DefaultHttpClient();

		// 设置版本
		client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		// 设置Agent参数
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
				"Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 5.1)");
		// 设置参数
		client.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, Boolean.FALSE);
		// A null charset falls back to DEFAULT_CHAESET, so get without parameters still configures
		// one.
		client.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, charset == null ? DEFAULT_CHAESET
				: charset);
		// 设置重试 handler
		client.setHttpRequestRetryHandler(requestRetryHandler);

		return client;

	}

	/**
	 * 将Map类型的参数列表转换为NV List类型集合，返回该集合
	 */
	private static List<NameValuePair> getParamsList(Map<String, String> data)
	{
		// 判断参数是否存在
		if (data == null || data.size() == 0)
			return new ArrayList<NameValuePair>();

		// Returns an empty list rather than null for a null or empty map, so callers can encode it
		// directly; entry order follows the map's iteration order.
		List<NameValuePair> NVPs = new ArrayList<NameValuePair>();
		for (Entry<String, String> entry : data.entrySet())
		{
			NVPs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		return NVPs;
	}

	/**
	 * 解析网络响应Heaer，并保存到Map中
	 */
	private static void parseHeader(HttpResponse response)
	{
		// Writes into the shared static mapResponse; a repeated header name keeps only its last
		// value, and the status code is stored under "Status", e.g. "200".
		Header[] headers = response.getAllHeaders();
		for (int i = 0, count = headers.length; i < count; i++)
		{
			mapResponse.put(headers[i].getName(), headers[i].getValue());
		}
		int code = response.getStatusLine().getStatusCode();
		mapResponse.put("Status", code + "");
	}

	/**
	 * 使用默认字符集提交
	 * 
	 * @param URL
	 * @param data
	 * @return
	 */
	public static String post(String URL, Map<String, String> data)
	{
		// Delegates with the current DEFAULT_CHAESET, read at call time.
		return post(URL, data, DEFAULT_CHAESET);
	}

	/**
	 * 使用指定字符集提交 GBK，UFT-8 ..
	 * 
	 * @param URL
	 * @param data
	 * @param charset
	 * @return
	 */
	public static String post(String URL, Map<String, String> data, String charset)
	{
		String result_info = null;
		if (URL == null || StringUtils.isEmpty(URL))
			return result_info;

		// 判断字符集是否存在
		if (charset == null)
			charset = DEFAULT_CHAESET;

		DefaultHttpClient httpClient = getDefaultHttpClient(charset);
		// 设置超时时间
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIME_OUT);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIME_OUT);

		// 使用字符集编码NV参数
		UrlEncodedFormEntity entity = null;
		try
		{
			// If the charset is unsupported, entity stays null and the request below is sent with
			// no body.
			entity = new UrlEncodedFormEntity(getParamsList(data), charset);
		}
		catch (UnsupportedEncodingException e)
		{
			try
			{
				throw new Exception("不支持的编码集", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}

		HttpPost httpPost = new HttpPost(URL);
		httpPost.setEntity(entity);

		try
		{
			// 发送Post请求
			result_info = httpClient.execute(httpPost, responseHandler);
		}
		catch (ClientProtocolException e)
		{
			try
			{
				throw new Exception("客户端连接协议错误", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (IOException e)
		{
			// Same I/O outcome as get: the caller receives "600".
			result_info = String.valueOf(STATUS_OUT_TIME);
			try
			{
				throw new Exception("IO操作异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		finally
		{
			HttpUtil.abortConnection(httpPost, httpClient);
		}
		return result_info;
	}

	/**
	 * 指定提交编码集以及客户端SSL证书
	 * 
	 * @param URL
	 * @param data
	 * @param charset
	 * @param keyStoreUrl
	 * @param keyStorePassword
	 * @param trustStoreUrl
	 * @param trustPassword
	 * @return
	 */
	public static String post(String URL, Map<String, String> data, String charset, URL keyStoreUrl,
			String keyStorePassword, URL trustStoreUrl, String trustPassword)
	{
		// The keystore and truststore are loaded on every call; unlike the plain post, no TIME_OUT
		// is applied to this client.
		String result_info = null;

		if (URL == null || StringUtils.isEmpty(URL))
			return result_info;

		if (charset == null)
			charset = DEFAULT_CHAESET;

		DefaultHttpClient httpClient = getDefaultHttpClient(charset);

		// 使用字符集编码NV参数
		UrlEncodedFormEntity entity = null;
		try
		{
			entity = new UrlEncodedFormEntity(getParamsList(data), charset);
		}
		catch (UnsupportedEncodingException e)
		{
			try
			{
				throw new Exception("不支持的编码集", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}

		HttpPost httpPost = null;

		try
		{
			// A null keyStoreUrl or trustStoreUrl makes createKeyStore throw
			// IllegalArgumentException, which none of the catch blocks below handles, so it leaves
			// this method.
			KeyStore keyStore = HttpUtil.createKeyStore(keyStoreUrl, keyStorePassword);
			KeyStore trustStore = HttpUtil.createKeyStore(trustStoreUrl, trustPassword);
			// keyStorePassword opens the keystore file and also unlocks the client's private key
			// inside it.
			SSLSocketFactory factory = new SSLSocketFactory(keyStore, keyStorePassword, trustStore);
			// 设置与协议相关的初始化
			Scheme scheme = new Scheme(SSL_DEFAULT_SCHEME, factory, SSL_DEFAULT_PORT);

			// 注册方案
			httpClient.getConnectionManager().getSchemeRegistry().register(scheme);

			// Built only after the SSL setup succeeds, so httpPost is still null if loading fails;
			// abortConnection accepts a null request.
			httpPost = new HttpPost(URL);
			httpPost.setEntity(entity);

			result_info = httpClient.execute(httpPost, responseHandler);
		}
		catch (NoSuchAlgorithmException e)
		{
			try
			{
				throw new Exception("指定的加密算法不可用", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (KeyStoreException e)
		{
			try
			{
				throw new Exception("keytore解析异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (CertificateException e)
		{
			try
			{
				throw new Exception("信任证书过期或解析异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (FileNotFoundException e)
		{
			// FileNotFoundException is a subclass of IOException and must come before it; in this
			// method every I/O failure, network errors included, leaves the result null instead of
			// "600".
			try
			{
				throw new Exception("keystore文件不存在", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (IOException e)
		{
			try
			{
				throw new Exception("I/O操作失败或中断 ", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (UnrecoverableKeyException e)
		{
			try
			{
				throw new Exception("keystore中的密钥无法恢复异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (KeyManagementException e)
		{
			try
			{
				throw new Exception("处理密钥管理的操作异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		finally
		{
			// Still shuts the client down when httpPost was never created.
			HttpUtil.abortConnection(httpPost, httpClient);
		}

		return result_info;

	}

	/**
	 * 创建Trust
	 * 
	 * @param url
	 * @param password
	 * @return
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws NoSuchAlgorithmException
	 * @throws CertificateException
	 */
	private static KeyStore createKeyStore(URL url, final String password) throws IOException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException
	{

		// Called twice by the HTTPS post, once for the client key material and once for the
		// trusted certificates.
		if (url == null)
		{
			throw new IllegalArgumentException("Keystore url may not be null");
		}

		// Uses the platform's default keystore type, so the files must be in that format.
		KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		InputStream is = null;
		try
		{
			is = url.openStream();
			// A null password is passed to load as a null char array.
			keystore.load(is, password != null ? password.toCharArray() : null);
		}
		finally
		{
			// Closes the stream even if load throws, then lets the exception propagate to the
			// caller.
			if (is != null)
				is.close();
		}

		return keystore;

	}

	/**
	 * 指定提交内容，使用默认编码集
	 * 
	 * @param URL
	 * @param data
	 * @return
	 */
	public static String postData(String URL, Map<String, Object> data)
	{
		// Values are Objects because the "__file__" entry carries a list rather than a String.
		return postData(URL, data, DEFAULT_CHAESET);
	}

	public static String postData(String URL, Map<String, Object> data, String charset)
	{
		String result_info = null;
		if (URL == null || StringUtils.isEmpty(URL))
			return result_info;

		// 判断字符集是否存在
		if (charset == null)
			charset = DEFAULT_CHAESET;

		// No TIME_OUT is set on this client, so the library's default timeouts apply.
		DefaultHttpClient httpClient = getDefaultHttpClient(charset);

		// BROWSER_COMPATIBLE mode writes part headers the way browsers do for form uploads.
		MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

		try
		{

			// data must be non-null; a null map throws NullPointerException here.
			for (Entry<String, Object> entry : data.entrySet())
			{

				// The "__file__" key matches in any letter case. Its value must be a
				// List<NameValuePair>, where each pair's name is the part name and its value a
				// file path, e.g. ("photo", "/sdcard/a.jpg").
				if (entry.getKey().equalsIgnoreCase(FLG_FILES))
				{
					List<NameValuePair> files = (List<NameValuePair>)entry.getValue();

					for (int i = 0; i < files.size(); i++)
					{
						multipartEntity.addPart(files.get(i).getName(), new FileBody(new File(files.get(i).getValue())));
					}
				}
				else
				{
					// Any other entry's value must be a String, or the cast throws
					// ClassCastException.
					String value = (String)entry.getValue();
					String key = entry.getKey();
					// Logs each field's name and value length, not its content.
					Log.i("info", key + "=-=-=-=-=-=-=-=");
					Log.i("info", (value == null ? 0 : value.length()) + "=-=-=-=-=-=-=-=");
					// Null or empty values are sent as an empty text part with no charset; all
					// other values are encoded with the requested charset.
					if (StringUtils.isEmpty(value))
					{
						multipartEntity.addPart(key, new StringBody(""));
					}
					else
						multipartEntity.addPart(key, new StringBody(value, CharsetUtil.getCharset(charset)));
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		HttpPost httpPost = new HttpPost(URL);

		httpPost.setEntity(multipartEntity);

		try
		{
			// 发送Post请求
			result_info = httpClient.execute(httpPost, responseHandler);
		}
		catch (ClientProtocolException e)
		{
			try
			{
				throw new Exception("客户端连接协议错误", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		catch (IOException e)
		{
			result_info = null;
			// An I/O failure here also returns "600".
			result_info = String.valueOf(STATUS_OUT_TIME);
			try
			{
				throw new Exception("IO操作异常", e);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		finally
		{
			HttpUtil.abortConnection(httpPost, httpClient);
		}

		return result_info;
	}

	/**
	 * 终止 HTTP 请求端口
	 * 
	 * @param requestBase
	 * @param client
	 */
	private static void abortConnection(HttpRequestBase requestBase, HttpClient client)
	{
		// Each argument is checked separately, so a request that was never created still lets the
		// client shut down.
		if (requestBase != null)
			requestBase.abort();
		if (client != null)
			client.getConnectionManager().shutdown();
	}

	public static void setCharset(String charset)
	{
		// Changes the default for every later call and for decoding responses that declare no
		// charset.
		DEFAULT_CHAESET = charset;
	}

	/**
	 * 改变 HTTP 返回数据处理方式
	 * 
	 * @param mode
	 */
	public static void setResponseMode(int mode)
	{
		// Any other value, e.g. 5, falls back to 1.
		RESPONSE_MODE = (mode == 1 || mode == 16) ? mode : 1;
	}

	public static void setResponse(onResponse callBack)
	{
		// The callback is stored in a static field, so one registration serves every request while
		// mode 16 is active.
		m_onResponse = callBack;
	}

	/**
	 * HTTP请求结果返回用户自定义处理解析有该接口处理
	 * 
	 * 经由HTTP拦截处理器处理解析返回HTTP请求 并返回所需处理结果 不需要解析时返回null
	 */
	public interface onResponse
	{
		/**
		 * Receives the unread response; whatever it returns, null included, becomes the result of
		 * get, post or postData.
		 */
		public String parseResponse(HttpResponse response);
	}
}
