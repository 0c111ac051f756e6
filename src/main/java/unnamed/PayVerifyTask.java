/*
 * Asks the server to verify a payment while a progress dialog is shown, then acts on the outcome.
 * On TRADE_OK it starts a coupon fetch for deals not of type "stuff", or an order-detail check for
 * "stuff" deals, and those tasks close the dialog. A failed trade or a server error is shown
 * directly on the result screen.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.PayResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayVerifyTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final PayResultActivity activity;
	public PayVerifyTask(PayResultActivity activity){
		this.activity=activity;
	}
	private ResultResponse2 response;

	@Override
	protected void onPreExecute() {
		// The dialog is shown before the request and stays up until a follow-up task or one of the
		// failure branches cancels it.
		PayResultActivity.getProgressDialog(activity).setMessage("正在检测支付结果，请稍后");
		PayResultActivity.getProgressDialog(activity).show();
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiManager.getInstance(activity).verifyPayment(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String status) {

		// An ok status only means the server answered; the trade itself succeeded only when the
		// result field is TRADE_OK.
		if (status.equals("ok")) {
			// 服务器回应支付成功
			if (response.result.equals("TRADE_OK")) {
				PayResultActivity.getResultText(activity).setVisibility(View.VISIBLE);

				if (!PayResultActivity.getDeal(activity).type.equals("stuff")) {
					List<NameValuePair> p2 = new ArrayList<NameValuePair>();
					p2.add(new BasicNameValuePair("status", "all"));
					p2.add(new BasicNameValuePair("order", PayResultActivity.getOrderInfo(activity).orderId));
					p2.add(new BasicNameValuePair("rps-fields", "productid"));
					new CouponListTask2(activity).execute(p2);
				} else {
					List<NameValuePair> p2 = new ArrayList<NameValuePair>();

					p2.add(new BasicNameValuePair("order", PayResultActivity.getOrderInfo(activity).orderId));
					new PayStatusTask(activity).execute(p2);
				}
			} else {
				// 返回支付结果状态错误
				PayResultActivity.getResultText(activity).setText("支付失败");
				PayResultActivity.getViewButton(activity).setVisibility(View.VISIBLE);
				// The result flag is set to 0 only on this failed-trade path.
				PayResultActivity.setResultFlag(activity,0);
				PayResultActivity.getProgressDialog(activity).cancel();
				PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
			}
		} else {
			// 服务器返回错误
			
			ErrorMessages errorMessages=new ErrorMessages();
			// On a server error the toast text comes from the error code. Deals not of type
			// "stuff" also get a visible button to view coupons, while "stuff" deals get only the
			// retry text.
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
			if (PayResultActivity.getDeal(activity).type.equals("stuff")) {
				PayResultActivity.getResultText(activity).setText("验证失败，请稍后重试");
			} else {
				PayResultActivity.getResultText(activity).setText("验证失败，请稍后重试");
				PayResultActivity.getViewButton(activity).setText("查看我的" + AppConfig.shareDescription + "券");
				PayResultActivity.getViewButton(activity).setVisibility(View.VISIBLE);
			}
			PayResultActivity.getProgressDialog(activity).cancel();
			PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
		}
	}
}
