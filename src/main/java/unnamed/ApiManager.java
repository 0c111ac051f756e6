/*
 * Facade that holds one instance each of nine request providers, all built from the same Context,
 * and passes every public call unchanged to one of them, returning what that provider returns.
 * Most calls go to a provider field. Address listing, favorite deletion, version, cities, contact
 * and geo instead go through ApiClient.getInstance(context) on each call. The DataStore field
 * serves login, registration, token and account calls alike, so those operations share one object.
 * Callers normally obtain the shared instance through getInstance, which the task classes here
 * call on every request.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

// Single entry point that forwards requests to the individual providers.
public class ApiManager {

	/**
	 * Read only by the ApiClient-backed methods, which look that client up again on each call.
	 */
	private Context context;

	private CategoryProvider categoryApi;
	private DealProvider dealApi;
	private LocationProvider locationApi;
	/**
	 * Handles login, registration, logout, password, token, account, feedback, favorites listing
	 * and address save/delete, so most account work goes through this one field.
	 */
	private DataStore commonApi;
	private CouponProvider couponApi;
	private ApiRequestProvider orderApi;
	private PrizeProvider prizeApi;
	private FavoriteProvider favoriteApi;
	private RebateProvider rebateApi;

	/**
	 * Set lazily by getInstance; once set, later Context arguments have no effect.
	 */
	private static ApiManager instance = null;

	/**
	 * Builds the instance on the first call only. Every later call returns that same object,
	 * whatever Context is passed.
	 */
	public static ApiManager getInstance(Context context) {
		if (instance == null)
			instance = new ApiManager(context);

		return instance;
	}

	/**
	 * Public, so separate managers can also be built; each one constructs its own full set of nine
	 * providers from the given Context.
	 */
	public ApiManager(Context context) {
		this.context = context;

		categoryApi = new CategoryProvider(context);
		dealApi = new DealProvider(context);
		locationApi = new LocationProvider(context);
		commonApi = new DataStore(context);
		couponApi = new CouponProvider(context);
		orderApi = new ApiRequestProvider(context);
		prizeApi = new PrizeProvider(context);
		favoriteApi = new FavoriteProvider(context);
		rebateApi = new RebateProvider(context);
	}

	/**
	 * Adding a favorite uses favoriteApi, while deleteFavorite below goes through ApiClient and
	 * fetchFavorites through commonApi.
	 */
	public ResultResponse addFavorite(List<NameValuePair> param) {
		return favoriteApi.addFavorite(param);
	}

	public PreSaleResponse fetchRebatePercent(List<NameValuePair> param) {
		return rebateApi.fetchRebatePercent(param);
	}

	public DistributorListParser fetchRebateSums(List<NameValuePair> param) {
		return rebateApi.fetchRebateSums(param);
	}

	public CommissionListParser fetchRebateDetails(List<NameValuePair> param) {
		return rebateApi.fetchRebateDetails(param);
	}

	/**
	 * Both strings go straight to DataStore.login. EmailRegisterTask passes the email first and
	 * the password second.
	 */
	public LoginResponse login(String param1, String param2) {
		return commonApi.login(param1, param2);
	}

	public PointResponse translateLocation(double lat, double lng) {
		return locationApi.translateLocation(lat, lng);
	}

	public ResultResponse changePassword(List<NameValuePair> param) {
		return commonApi.changePassword(param);
	}

	/**
	 * Forwards the five strings in order to DataStore.register; EmailRegisterSubmitTask supplies
	 * them by position from its execute arguments.
	 */
	public UserIdParser registerEmail(String param1, String param2,
			String param3, String param4, String param5) {
		return commonApi.register(param1, param2, param3, param4, param5);
	}

	/**
	 * Only commonApi is closed; the other eight providers are not touched.
	 */
	public void closeDatabase() {
		commonApi.close();
	}

	public void saveToken(String param) {
		commonApi.saveToken(param);
	}

	public void saveUser(UserInfo2 user) {
		commonApi.saveAccount(user);
	}

	public EmptyResponse checkPrizeCode(String param1, String param2) {
		return prizeApi.checkPrizeCode(param1, param2);
	}

	public LoginResponse tencentLogin(List<NameValuePair> param) {
		return commonApi.tencentLogin(param);
	}

	public EmptyResponse2 sendPrizeCode(String param) {
		return prizeApi.sendPrizeCode(param);
	}

	public UserInfo2 loadAccount() {
		return commonApi.loadAccount();
	}

	/**
	 * Returns whatever DataStore.loadToken returns; no request is built here.
	 */
	public String getSessionToken() {
		return commonApi.loadToken();
	}

	/**
	 * Unlike the provider-backed calls, this looks up ApiClient.getInstance(context) on every call
	 * instead of holding a field.
	 */
	public AddressListResponse fetchAddressList(List<NameValuePair> param) {
		return ApiClient.getInstance(context).fetchAddressList(param);
	}

	public ResultResponse deleteFavorite(List<NameValuePair> param) {
		return ApiClient.getInstance(context).deleteFavorite(param);
	}

	public RechargeParser consumeCoupon(String param1, String param2) {
		return couponApi.consumeCoupon(param1, param2);
	}

	public LogoutResponse logout() {
		return commonApi.logout();
	}

	public ResultResponse submitFeedback(List<NameValuePair> param) {
		return commonApi.submitFeedback(param);
	}

	public LotteryResultParser joinPrizeDraw(String param) {
		return prizeApi.joinPrizeDraw(param);
	}

	public TokenResponse fetchToken() {
		return commonApi.fetchToken();
	}

	public void clearAccount() {
		commonApi.clearAccount();
	}

	public UserInfoResponse fetchUserInfo() {
		return commonApi.fetchUserInfo();
	}

	public ProductListResponse fetchFavorites(List<NameValuePair> param) {
		return commonApi.fetchFavorites(param);
	}

	public AddressIdResponse saveAddress(List<NameValuePair> param) {
		return commonApi.saveAddress(param);
	}

	public CategoryResponse fetchCategories() {
		return categoryApi.fetchCategories();
	}

	public AddressIdResponse deleteAddress(List<NameValuePair> param) {
		return commonApi.deleteAddress(param);
	}

	public VersionResponse fetchVersion() {
		return ApiClient.getInstance(context).fetchVersion();
	}

	public ProductListResponse fetchProducts(List<NameValuePair> param) {
		return dealApi.fetchProducts(param);
	}

	public CityListResponse fetchCities() {
		return ApiClient.getInstance(context).fetchCities();
	}

	public ProductListResponse fetchRecommendedProducts(List<NameValuePair> param) {
		return dealApi.fetchRecommendedProducts(param);
	}

	public ContactResponse fetchContact() {
		return ApiClient.getInstance(context).fetchContact();
	}

	public CommentListResponse fetchComments(List<NameValuePair> param) {
		return dealApi.fetchComments(param);
	}

	public CityListParser fetchGeo() {
		return ApiClient.getInstance(context).fetchGeo();
	}

	public ProductDetailResponse fetchProductDetail(List<NameValuePair> param) {
		return dealApi.fetchProductDetail(param);
	}

	public ResultResponse submitComment(List<NameValuePair> param) {
		return dealApi.submitComment(param);
	}

	/**
	 * Express list, order creation and update, gateway payment, payment check, order detail and
	 * order list all go through orderApi.
	 */
	public FreightRuleResponse fetchExpressList(List<NameValuePair> param) {
		return orderApi.fetchExpressList(param);
	}

	public CardCheckParser fetchPrizeResult(List<NameValuePair> param) {
		return prizeApi.fetchPrizeResult(param);
	}

	public TicketListParser fetchPrizeList(List<NameValuePair> param) {
		return prizeApi.fetchPrizeList(param);
	}

	public OrderDetailParser createOrder(List<NameValuePair> param) {
		return orderApi.createOrder(param);
	}

	public EmptyParser updateOrder(List<NameValuePair> param) {
		return orderApi.updateOrder(param);
	}

	public LinkerResponse payByGateway(List<NameValuePair> param) {
		return orderApi.payByGateway(param);
	}

	public ResultResponse2 verifyPayment(List<NameValuePair> param) {
		return orderApi.verifyPayment(param);
	}

	public OrderDetailParser fetchOrderDetail(List<NameValuePair> param) {
		return orderApi.fetchOrderDetail(param);
	}

	public OrderListParser fetchMyOrders(List<NameValuePair> param) {
		return orderApi.fetchMyOrders(param);
	}

	public TicketListResponse fetchMyCoupons(List<NameValuePair> param) {
		return couponApi.fetchMyCoupons(param);
	}

	public TicketResponse fetchCoupon(List<NameValuePair> param) {
		return couponApi.fetchCoupon(param);
	}

}
