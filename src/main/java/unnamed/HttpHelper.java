package unnamed;

import java.util.Map;

import desire.net.HttpUtil;

/**
 * HTTP请求助手：自定义解析响应的请求(如下载文件)
 */
public class HttpHelper {

	/**
	 * GET请求，响应交给 callBack 处理，完成后恢复为默认的文本解析方式
	 */
	public static String getRequest(String url, Map<String, String> data, HttpUtil.onResponse callBack) {
		HttpUtil.setResponseMode(16);
		HttpUtil.setResponse(callBack);
		try {
			return HttpUtil.get(url, data);
		} finally {
			HttpUtil.setResponseMode(1);
			HttpUtil.setResponse(null);
		}
	}
}
