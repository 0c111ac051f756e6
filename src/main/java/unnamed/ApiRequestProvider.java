/*
 * Thin facade over the ApiClient singleton for order, payment, wallet, freight and recharge
 * requests. Each method takes its request parameters as name/value pairs, looks up ApiClient for
 * the stored context on every call, and returns the parsed response unchanged. It keeps no state
 * beyond the context and adds no caching or error handling, so any blocking or failure behavior
 * comes from ApiClient itself.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApiRequestProvider {
	private Context context;

	public ApiRequestProvider(Context context) {
		this.context = context;
	}

	public OrderDetailParser fetchOrderDetail(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchOrderDetail(params);
	}

	/**
	 * Unlike the other methods, this one passes a single order string rather than a parameter
	 * list.
	 */
	public StatusResponse payByYeepay(String order) {
		return ApiClient.getInstance(context).payByYeepay(order);
	}

	public EmptyParser updateOrder(List<NameValuePair> params) {
		return ApiClient.getInstance(context).updateOrder(params);
	}

	public PayOrderResponse rechargeMobile(List<NameValuePair> params) {
		return ApiClient.getInstance(context).rechargeMobile(params);
	}

	public TextResultResponse fetchWallet(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchWallet(params);
	}

	public LinkerResponse payByGateway(List<NameValuePair> params) {
		return ApiClient.getInstance(context).payByGateway(params);
	}

	public ResultResponse2 verifyPayment(List<NameValuePair> params) {
		return ApiClient.getInstance(context).verifyPayment(params);
	}

	public OrderListParser fetchMyOrders(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMyOrders(params);
	}

	public FreightRuleResponse fetchExpressList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchExpressList(params);
	}

	public OrderDetailParser createOrder(List<NameValuePair> params) {
		return ApiClient.getInstance(context).createOrder(params);
	}

}
