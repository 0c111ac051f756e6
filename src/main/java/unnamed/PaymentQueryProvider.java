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
		return ApiClient.getInstance(context).fetchUnusedVouchers(params);
	}

	public RechargeParser queryPaymentDetail(String account, String params) {
		return ApiClient.getInstance(context).bindAccount(account, params);
	}

	public TicketResponse queryPaymentStatus(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchExpiringDeals(params);
	}

}
