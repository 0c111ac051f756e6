/*
 * Facade over the ApiClient singleton for product listing, product detail, recommendation and
 * comment requests. Each method forwards its name/value parameter list to the matching ApiClient
 * call for the stored context and returns the parsed response as is, with no caching or error
 * handling of its own.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class DealProvider {
	private Context context;

	public DealProvider(Context context) {
		this.context = context;
	}

	public ProductListResponse fetchProducts(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchProducts(params);
	}

	public ProductDetailResponse fetchProductDetail(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchProductDetail(params);
	}

	public ProductListResponse fetchRecommendedProducts(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRecommendedProducts(params);
	}

	public CommentListResponse fetchComments(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchComments(params);
	}

	public ResultResponse submitComment(List<NameValuePair> params) {
		return ApiClient.getInstance(context).submitComment(params);
	}

}
