package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class PaymentQueryProvider {
	private Context context;

	public PaymentQueryProvider(Context context) {
		this.context = context;
	}

	public TicketListResponse queryPaymentList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMyCoupons(params);
	}

	public RechargeParser queryPaymentDetail(String account, String params) {
		return ApiClient.getInstance(context).consumeCoupon(account, params);
	}

	public TicketResponse queryPaymentStatus(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchCoupon(params);
	}

}
