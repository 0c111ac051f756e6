package desire;

import android.webkit.JavascriptInterface;

import com.soldavio.www.function.order.RefundOrderActivity;

/**
 * 退款网页的回调桥：退款页面完成时由页面脚本调用 demo.onWebResult()，关闭退款界面
 */
public class RefundBack
{
	private RefundOrderActivity activity;

	public RefundBack(RefundOrderActivity activity)
	{
		this.activity = activity;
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
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				activity.closeActivity();
			}
		});
	}
}
