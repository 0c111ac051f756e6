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
		return ApiClient.getInstance(context).fetchOrderDetail(params);
	}

	public StatusResponse queryCouponByCode(String code) {
		return ApiClient.getInstance(context).payByYeepay(code);
	}

	public EmptyParser queryAddressList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).updateOrder(params);
	}

	public PayOrderResponse queryInvoiceList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).rechargeMobile(params);
	}

	public TextResultResponse queryShippingList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchWallet(params);
	}

	public LinkerResponse queryPaymentMethods(List<NameValuePair> params) {
		return ApiClient.getInstance(context).payByGateway(params);
	}

	public ResultResponse2 queryBankList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).verifyPayment(params);
	}

	public OrderListParser queryGiftList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchMyOrders(params);
	}

	public FreightRuleResponse queryRegionList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchExpressList(params);
	}

	public OrderDetailParser queryTimeSlots(List<NameValuePair> params) {
		return ApiClient.getInstance(context).createOrder(params);
	}

}
