package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Thin wrappers over the shared ApiClient. Each call blocks until the server answers, so it must
 * run off the main thread.
 */
public class CouponProvider {
	private Context context;

	public CouponProvider(Context context) {
		this.context = context;
	}

	public TicketListResponse fetchMyCoupons(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMyCoupons(params);
	}

	public RechargeParser consumeCoupon(String number, String password) {
		return ApiClient.getInstance(context).consumeCoupon(number, password);
	}

	public TicketResponse fetchCoupon(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchCoupon(params);
	}

}
