package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import desire.net.HttpUtil;

/**
 * 服务器接口：按路由拼接地址(ApiUrls)，带参数时以表单POST、不带参数时GET，
 * 用对应的解析类解析返回内容。方法名沿用调用处的名称。
 */
public class ApiClient {
	/**
	 * The context comes from whichever caller creates the shared instance first; later getInstance
	 * calls ignore their argument.
	 */
	private Context context;
	private static ApiClient instance;

	public ApiClient(Context context) {
		this.context = context;
	}

	/**
	 * Lazily builds one client shared by every caller. The first caller's context is used for all
	 * later ApiUrls lookups.
	 */
	public static ApiClient getInstance(Context context) {
		if (instance == null)
			instance = new ApiClient(context);
		return instance;
	}

	/**
	 * ApiUrls is fetched again on each request rather than held in a field.
	 */
	private ApiUrls urls() {
		return ApiUrls.getInstance(context);
	}

	/**
	 * 发送请求并解析；相对路由补全为 api.php?r=<route>&appcode=…&token=…
	 */
	private <T extends BaseResponse2> T request(String url, List<NameValuePair> params, T response) {
		// Anything starting with "http" goes out unchanged. Any other string is treated as a route
		// and expanded by getApiUrl.
		if (!url.startsWith("http"))
			url = urls().getApiUrl(url);
		String body;
		// Null or empty params means a GET. Calls that put their params into the URL pass null
		// here on purpose: createOrder, updateOrder, fetchMyOrders and payByGateway.
		if (params == null || params.isEmpty()) {
			body = HttpUtil.get(url);
		} else {
			// LinkedHashMap keeps the list's field order. A repeated name keeps its first position
			// but takes its last value: [a=1, b=2, a=3] posts a=3, b=2.
			Map<String, String> data = new LinkedHashMap<String, String>();
			for (NameValuePair pair : params)
				data.put(pair.getName(), pair.getValue());
			body = HttpUtil.post(url, data);
		}
		// When the body is null, parsing is skipped and the response comes back as it was
		// constructed.
		if (body != null)
			response.parseResponse(body);
		return response;
	}

	/**
	 * Takes alternating names and values. A trailing name with no value is dropped: ("a","1","b")
	 * yields only a=1. No arguments gives an empty list, which request() sends as a GET.
	 */
	private static List<NameValuePair> params(String... nameValues) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (int i = 0; i + 1 < nameValues.length; i += 2)
			list.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
		return list;
	}

	// ---------------- 令牌、版本、配置 ----------------

	public TokenResponse fetchToken() {
		return request(urls().getTokenUrl(), null, new TokenResponse());
	}

	public VersionResponse fetchVersion() {
		return request(urls().getVersionQueryUrl(), null, new VersionResponse());
	}

	public ContactResponse fetchContact() {
		return request(urls().getContactInfoUrl(), null, new ContactResponse());
	}

	public FileListResponse fetchSortKeys() {
		return request(urls().getSortKeysUrl(), null, new FileListResponse());
	}

	// ---------------- 城市、分类、广告 ----------------

	public CityListResponse fetchCities() {
		return request(urls().getCitysUrl(), null, new CityListResponse());
	}

	public CityListParser fetchGeo() {
		return request(urls().getGeoUrl(), null, new CityListParser());
	}

	public CategoryResponse fetchCategories() {
		// The two category calls share CategoryResponse and differ only in this constructor
		// argument: 0 here and 1 for the hot list.
		return request(urls().getCatalogMixedUrl(), null, new CategoryResponse(0));
	}

	public CategoryResponse fetchHotCategories(List<NameValuePair> params) {
		return request(urls().getCatalogHotUrl(), params, new CategoryResponse(1));
	}

	public BannerResponse fetchBanners() {
		return request(urls().getAdUrl(), null, new BannerResponse());
	}

	public PointResponse translateLocation(double latitude, double longitude) {
		return request(urls().getTranslateUrl(latitude, longitude), null, new PointResponse());
	}

	// ---------------- 产品、专题、商家、评论 ----------------

	public ProductListResponse fetchProducts(List<NameValuePair> params) {
		// The same params go both to the URL builder and into the POST form body.
		return request(urls().getProductAllUrl(params), params, new ProductListResponse());
	}

	public ProductListResponse fetchHotProducts(List<NameValuePair> params) {
		return request(urls().getProductHotUrl(), params, new ProductListResponse());
	}

	public ProductListResponse fetchRecommendedProducts(List<NameValuePair> params) {
		return request(urls().getProductRecommendUrl(), params, new ProductListResponse());
	}

	public ProductDetailResponse fetchProductDetail(List<NameValuePair> params) {
		return request(urls().getProductInfoUrl(), params, new ProductDetailResponse());
	}

	public TopicDetailResponse fetchTopic(List<NameValuePair> params) {
		return request(urls().getSpecialOneUrl(), params, new TopicDetailResponse());
	}

	public SellerListResponse fetchSellers(List<NameValuePair> params) {
		return request(urls().getSellerAllUrl(), params, new SellerListResponse());
	}

	public SellerDetailResponse fetchSellerDetail(List<NameValuePair> params) {
		return request(urls().getSellerInfoUrl(), params, new SellerDetailResponse());
	}

	public CommentListResponse fetchComments(List<NameValuePair> params) {
		return request(urls().getCommentAllUrl(), params, new CommentListResponse());
	}

	public ResultResponse submitComment(List<NameValuePair> params) {
		return request(urls().getCommentSaveUrl(), params, new ResultResponse());
	}

	// ---------------- 账号 ----------------

	public LoginResponse login(String username, String password) {
		// Username and password travel as form fields, not in the URL.
		return request(urls().getLoginUrl(), params("username", username, "password", password), new LoginResponse());
	}

	public LoginResponse tencentLogin(List<NameValuePair> params) {
		return request(urls().getTencentLoginUrl(), params, new LoginResponse());
	}

	public EmptyResponse loginByPhone() {
		return request(urls().getPhoneUrl(), null, new EmptyResponse());
	}

	public UserIdParser register(String platform, String model, String version, String username, String password) {
		return request(urls().getRegisterUrl(), params("platform", platform, "model", model, "version", version,
				"username", username, "password", password), new UserIdParser());
	}

	public UserIdParser registerByPhone(List<NameValuePair> params) {
		return request(urls().getRegisterPhoneUrl(), params, new UserIdParser());
	}

	/**
	 * sendVerifyCode and requestVerifyCode hit the same route with the same field. They differ
	 * only in the response class they parse into.
	 */
	public ResultResponse sendVerifyCode(String phone) {
		return request(urls().getVfsendUrl(), params("phone", phone), new ResultResponse());
	}

	public EmptyResponse3 requestVerifyCode(String phone) {
		return request(urls().getVfsendUrl(), params("phone", phone), new EmptyResponse3());
	}

	public LogoutResponse logout() {
		return request(urls().getLogoutUrl(), null, new LogoutResponse());
	}

	public UserInfoResponse fetchUserInfo() {
		return request(urls().getMemberInfoUrl(), null, new UserInfoResponse());
	}

	public ResultResponse changePassword(List<NameValuePair> params) {
		return request(urls().getUpdatePasswordUrl(), params, new ResultResponse());
	}

	/**
	 * submitSignIn and signIn send the identical request.
	 */
	public ResultResponse submitSignIn(List<NameValuePair> params) {
		return request(urls().getSigninUrl(), params, new ResultResponse());
	}

	public ResultResponse signIn(List<NameValuePair> params) {
		return request(urls().getSigninUrl(), params, new ResultResponse());
	}

	public ResultResponse submitFeedback(List<NameValuePair> params) {
		return request(urls().getFeedbackUrl(), params, new ResultResponse());
	}

	// ---------------- 收藏 ----------------

	public ProductListResponse fetchFavorites(List<NameValuePair> params) {
		return request(urls().getFavoriteListUrl(), params, new ProductListResponse());
	}

	public ResultResponse addFavorite(List<NameValuePair> params) {
		return request(urls().getAddFavoriteUrl(), params, new ResultResponse());
	}

	public ResultResponse deleteFavorite(List<NameValuePair> params) {
		return request(urls().getDelFavoriteUrl(), params, new ResultResponse());
	}

	// ---------------- 地址、快递 ----------------

	public AddressListResponse fetchAddressList(List<NameValuePair> params) {
		return request(urls().getAddressMineUrl(), params, new AddressListResponse());
	}

	public AddressResponse fetchAddress(List<NameValuePair> params) {
		return request(urls().getAddressInfoUrl(), params, new AddressResponse());
	}

	public AddressIdResponse saveAddress(List<NameValuePair> params) {
		return request(urls().getAddressSaveUrl(), params, new AddressIdResponse());
	}

	public AddressIdResponse deleteAddress(List<NameValuePair> params) {
		return request(urls().getAddressDeleteUrl(), params, new AddressIdResponse());
	}

	public FreightRuleResponse fetchExpressList(List<NameValuePair> params) {
		return request(urls().getExpressAllUrl(), params, new FreightRuleResponse());
	}

	// ---------------- 订单、支付 ----------------

	public OrderDetailParser createOrder(List<NameValuePair> params) {
		// Params are used only to build the URL. The null body makes this a GET.
		return request(urls().getOrderCreateUrl(params), null, new OrderDetailParser());
	}

	public EmptyParser updateOrder(List<NameValuePair> params) {
		return request(urls().getOrderPutUrl(params), null, new EmptyParser());
	}

	public OrderDetailParser fetchOrderDetail(List<NameValuePair> params) {
		return request(urls().getOrderInfoUrl(), params, new OrderDetailParser());
	}

	public OrderListParser fetchMyOrders(List<NameValuePair> params) {
		return request(urls().getOrderMineUrl(params), null, new OrderListParser());
	}

	public PayChannelListParser fetchPayChannels(List<NameValuePair> params) {
		return request(urls().getPaymentAllUrl(), params, new PayChannelListParser());
	}

	public LinkerResponse payByGateway(List<NameValuePair> params) {
		return request(urls().getPaymentGatewayUrl(params), null, new LinkerResponse());
	}

	public ResultResponse2 verifyPayment(List<NameValuePair> params) {
		return request(urls().getPaymentVerifyUrl(), params, new ResultResponse2());
	}

	public TextResultResponse fetchWallet(List<NameValuePair> params) {
		// This is the only route given as a literal path rather than through a named ApiUrls
		// getter.
		return request(urls().getApiUrl("/payment/wallet"), params, new TextResultResponse());
	}

	public PayOrderResponse rechargeMobile(List<NameValuePair> params) {
		return request(urls().getKuaibillMobileUrl(), params, new PayOrderResponse());
	}

	public StatusResponse payByYeepay(String order) {
		return request(urls().getYeepayUrl(), params("order", order), new StatusResponse());
	}

	// ---------------- 团购券 ----------------

	public TicketListResponse fetchMyCoupons(List<NameValuePair> params) {
		return request(urls().getCouponMineUrl(), params, new TicketListResponse());
	}

	public TicketResponse fetchCoupon(List<NameValuePair> params) {
		return request(urls().getCouponInfoUrl(), params, new TicketResponse());
	}

	/**
	 * Posts number and password to the coupon check route. fetchCoupon sends the same fields to
	 * the info route.
	 */
	public RechargeParser consumeCoupon(String number, String password) {
		return request(urls().getCouponCheckUrl(), params("number", number, "password", password), new RechargeParser());
	}

	// ---------------- 抽奖 ----------------

	public EmptyResponse2 sendPrizeCode(String phone) {
		return request(urls().getPrizeVcodeUrl(), params("phone", phone), new EmptyResponse2());
	}

	public EmptyResponse checkPrizeCode(String phone, String code) {
		// The server expects the code under the field name "vcode".
		return request(urls().getPrizeCheckVcodeUrl(), params("phone", phone, "vcode", code), new EmptyResponse());
	}

	public LotteryResultParser joinPrizeDraw(String productId) {
		// The product id is sent as the "product" field.
		return request(urls().getPrizeInitUrl(), params("product", productId), new LotteryResultParser());
	}

	public CardCheckParser fetchPrizeResult(List<NameValuePair> params) {
		return request(urls().getPrizeResultUrl(), params, new CardCheckParser());
	}

	public TicketListParser fetchPrizeList(List<NameValuePair> params) {
		return request(urls().getPrizeListUrl(), params, new TicketListParser());
	}

	// ---------------- 返利 ----------------

	public PreSaleResponse fetchRebatePercent(List<NameValuePair> params) {
		return request(urls().getRebatePercentUrl(), params, new PreSaleResponse());
	}

	public DistributorListParser fetchRebateSums(List<NameValuePair> params) {
		return request(urls().getRebateSumListUrl(), params, new DistributorListParser());
	}

	public CommissionListParser fetchRebateDetails(List<NameValuePair> params) {
		return request(urls().getRebateAnybodyListUrl(), params, new CommissionListParser());
	}
}
