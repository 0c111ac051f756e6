/*
 * Fetches an order's details after payment and decides what the payment-result screen shows. A
 * paid order for a deal whose type is not "stuff" hands off to a coupon-list fetch, which finishes
 * the screen. Otherwise this task cancels the progress dialog and shows the result layout itself,
 * so every branch ends with the dialog dismissed, here or in the coupon task.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.PayResultActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayStatusTask extends AsyncTask<List<NameValuePair>, Void, String> {

	final PayResultActivity activity;
	public PayStatusTask(PayResultActivity activity){
		this.activity=activity;
	}
	private OrderDetailParser response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiManager.getInstance(activity).fetchOrderDetail(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String status) {
		if (status.equals("ok")) {
			// payMoney is a string: a value above zero, for example "12.5", counts as paid, while
			// "0" takes the unpaid branch.
			if (Double.parseDouble(response.order.payMoney) > 0) {
				if (!PayResultActivity.getDeal(activity).type.equals("stuff")) {
					PayResultActivity.getResultText(activity).setVisibility(View.VISIBLE);
					List<NameValuePair> p2 = new ArrayList<NameValuePair>();
					p2.add(new BasicNameValuePair("status", "all"));
					p2.add(new BasicNameValuePair("order", PayResultActivity.getOrderInfo(activity).orderId));
					p2.add(new BasicNameValuePair("rps-fields", "productid"));
					// The coupon task cancels the progress dialog itself, so this branch leaves it
					// open.
					new CouponListTask2(activity).execute(p2);
				} else {
					PayResultActivity.getViewButton(activity).setText("查看我的订单");
					PayResultActivity.getProgressDialog(activity).cancel();
					PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
				}
			} else {
				PayResultActivity.getProgressDialog(activity).cancel();
				// Only result type 6 has its text replaced; other types keep the text the screen
				// already had.
				if (PayResultActivity.getResultType(activity) == 6) {
					PayResultActivity.getResultText(activity).setText("购买失败");
				}
				
				PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
			}
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(activity, R.string.error_netover,Toast.LENGTH_SHORT);
			PayResultActivity.getProgressDialog(activity).cancel();
			PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
		} else {
			PayResultActivity.getProgressDialog(activity).cancel();
			PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
		}
	}
}
