package com.brilavia.base;

import com.brilavia.BaseRequest;
import com.brilavia.BaseResponse;
import com.brilavia.tools.FusionCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把请求转成XML报文POST到服务器，返回的报文交给extractResult解析
 */
public abstract class BaseXmlOaBrokerService<Q extends BaseRequest, S extends BaseResponse> {

	/**
	 * Used for both the connect and the read timeout. The read timeout limits each blocking read,
	 * not the whole response.
	 */
	private static final int TIME_OUT = 30 * 1000;

	protected S sendRequest(Q request, String url) throws CommException {
		String xml = convertToXml(request);
		HttpURLConnection conn = null;
		String result;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(xml.getBytes("UTF-8"));
			os.close();
			// Any status other than 200 is treated as a network failure and ends in the same
			// CommException as an I/O error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			is.close();
			result = bos.toString("UTF-8");
		} catch (IOException e) {
			// Every I/O failure becomes this one code and message, and the cause is dropped.
			throw new CommException(String.valueOf(FusionCode.NET_ERROE_ID), "网络连接错误，请稍候重新尝试");
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Runs after disconnect and outside the try, so exceptions from extractResult are not
		// reported as network errors.
		return extractResult(result);
	}

	/**
	 * null becomes the text "null". '&' is replaced first so the entities added by later
	 * replacements are not escaped again.
	 */
	protected static String escapeXml(Object value) {
		String s = String.valueOf(value);
		return s.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	protected abstract String convertToXml(Q request);

	protected abstract S extractResult(String xml) throws CommException;
}
