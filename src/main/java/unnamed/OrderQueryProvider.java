package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class OrderQueryProvider {
	private Context context;

	public OrderQueryProvider(Context context) {
		this.context = context;
	}

	public ProductListResponse queryOrderList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMyOrders(params);
	}

	public ProductDetailResponse queryOrderDetail(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchSearch(params);
	}

	public ProductListResponse queryOrderStatus(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchBuyers(params);
	}

	public CommentListResponse queryOrderCoupon(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMessages(params);
	}

	public ResultResponse queryOrderRefund(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRatings(params);
	}

}
