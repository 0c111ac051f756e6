package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.soldavio.www.R;
import com.soldavio.www.qrcode.CouponQRScanning;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 *	title: 扫描二维码后按券号和密码查询团购券，结果在对话框中显示
 */
public class CouponVerifyTask extends AsyncTask<Void, Void, String> {
	final CouponQRScanning activity;
	private Context context;
	private String number;
	private String password;
	private TicketResponse response;

	public CouponVerifyTask(CouponQRScanning activity, Context context, String number, String password) {
		this.activity = activity;
		this.context = context;
		this.number = number;
		this.password = password;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Builds the same number and password form that VerifyCouponTask receives ready-made.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("number", number));
		parameters.add(new BasicNameValuePair("password", password));
		response = ApiClient.getInstance(context).fetchCoupon(parameters);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		CouponQRScanning.getProgressDialog(activity).cancel();
		// An "ok" status with no ticket falls through to the last branch and shows the errorCode
		// message.
		if (status.equals("ok") && response.ticket != null) {
			Coupon coupon = response.ticket;
			// The text is shareDescription, then the coupon number, the product name only when
			// present, and the quantity from mutis.
			String content = AppConfig.shareDescription + "券号：" + coupon.number;
			if (coupon.product != null) {
				content = content + "\n" + coupon.product.name;
			}
			content = content + "\n数量：" + coupon.mutis;
			CouponQRScanning.showResultDialogFor(activity, "验证成功", content);
		} else if (status.equals("server.netover")) {
			CouponQRScanning.showResultDialogFor(activity, context.getString(R.string.scan_fail),
					context.getString(R.string.error_netover));
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			CouponQRScanning.showResultDialogFor(activity, context.getString(R.string.scan_fail),
					errorMessages.getMessage(response.errorCode));
		}
	}

	@Override
	protected void onCancelled() {
		CouponQRScanning.getProgressDialog(activity).cancel();
	}
}
