package desire;

import android.webkit.JavascriptInterface;

/**
 * 网页到Java的回调桥：支付页面完成时由页面脚本调用 demo.onWebResult()
 */
public class Web2Java
{
	private OnWebResponse onWebResponse;

	public interface OnWebResponse
	{
		void onWebResult();
	}

	public void setOnWebResponse(OnWebResponse onWebResponse)
	{
		this.onWebResponse = onWebResponse;
	}

	/**
	 * 加入WebView的脚本对象
	 */
	public Object getObj()
	{
		return this;
	}

	@JavascriptInterface
	public void onWebResult()
	{
		if (onWebResponse != null)
			onWebResponse.onWebResult();
	}
}
