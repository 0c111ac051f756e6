package desire;

import com.soldavio.www.function.order.RefundOrderActivity;

/**
 * 退款网页的回调桥：退款页面完成时由页面脚本调用 demo.onWebResult()，关闭退款界面
 */
public class RefundBack extends Web2Java
{
	public RefundBack(final RefundOrderActivity activity)
	{
		setOnWebResponse(new OnWebResponse()
		{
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
		});
	}
}
