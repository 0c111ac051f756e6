package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApiRequestProvider {
	private Context context;

	public ApiRequestProvider(Context context) {
		this.context = context;
	}

	public OrderDetailParser queryCartList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchSearchResult(params);
	}

	public StatusResponse queryCouponByCode(String code) {
		return ApiClient.getInstance(context).fetchTopic(code);
	}

	public EmptyParser queryAddressList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRegionsFilter(params);
	}

	public PayOrderResponse queryInvoiceList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchHomeData(params);
	}

	public TextResultResponse queryShippingList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchCategories(params);
	}

	public LinkerResponse queryPaymentMethods(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchProductList(params);
	}

	public ResultResponse2 queryBankList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchStreamOrders(params);
	}

	public OrderListParser queryGiftList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchShopList(params);
	}

	public FreightRuleResponse queryRegionList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).payOrder(params);
	}

	public OrderDetailParser queryTimeSlots(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchProductDetail(params);
	}

}
