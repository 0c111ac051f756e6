package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class CartProvider {
	private Context context;

	public CartProvider(Context context) {
		this.context = context;
	}

	public PreSaleResponse queryCartItems(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebatePercent(params);
	}

	public DistributorListParser queryCartTotal(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebateSums(params);
	}

	public CommissionListParser queryCartCheckout(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebateDetails(params);
	}

}
