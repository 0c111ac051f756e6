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
		return ApiClient.getInstance(context).fetchProducts(params);
	}

	public ProductDetailResponse queryOrderDetail(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchProductDetail(params);
	}

	public ProductListResponse queryOrderStatus(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRecommendedProducts(params);
	}

	public CommentListResponse queryOrderCoupon(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchComments(params);
	}

	public ResultResponse queryOrderRefund(List<NameValuePair> params) {
		return ApiClient.getInstance(context).submitComment(params);
	}

}
