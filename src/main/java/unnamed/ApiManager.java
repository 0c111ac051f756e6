package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

// Single entry point that forwards requests to the individual providers.
public class ApiManager {

	private Context context;

	private SettingsProvider userApi;
	private OrderQueryProvider orderApi;
	private LocationProvider locationApi;
	private DataStore commonApi;
	private PaymentQueryProvider productApi;
	private ApiRequestProvider addressApi;
	private UserProvider cartApi;
	private ProductProvider couponApi;
	private CartProvider shopApi;

	private static ApiManager instance = null;

	public static ApiManager getInstance(Context context) {
		if (instance == null)
			instance = new ApiManager(context);

		return instance;
	}

	public ApiManager(Context context) {
		this.context = context;

		userApi = new SettingsProvider(context);
		orderApi = new OrderQueryProvider(context);
		locationApi = new LocationProvider(context);
		commonApi = new DataStore(context);
		productApi = new PaymentQueryProvider(context);
		addressApi = new ApiRequestProvider(context);
		cartApi = new UserProvider(context);
		couponApi = new ProductProvider(context);
		shopApi = new CartProvider(context);
	}

	public ResultResponse submitCoupon(List<NameValuePair> param) {
		return couponApi.submitCoupon(param);
	}

	public ShopListResponse loadShopList(List<NameValuePair> param) {
		return shopApi.loadShopList(param);
	}

	public ShopDetailResponse loadShopDetail(List<NameValuePair> param) {
		return shopApi.loadShopDetail(param);
	}

	public ShopCommentListResponse loadShopComments(List<NameValuePair> param) {
		return shopApi.loadShopComments(param);
	}

	public LoginResponse login(String param1, String param2) {
		return commonApi.login(param1, param2);
	}

	public PointResponse locateNearby(double lat, double lng) {
		return locationApi.queryNearbyShops(lat, lng);
	}

	public ResultResponse loadOrderList(List<NameValuePair> param) {
		return commonApi.modifyPassword(param);
	}

	public UserIdParser registerEmail(String param1, String param2,
			String param3, String param4, String param5) {
		return commonApi.registerEmail(param1, param2, param3, param4, param5);
	}

	public void logout() {
		commonApi.logout();
	}

	public void saveUserName(String param) {
		commonApi.saveUserName(param);
	}

	public void saveUser(UserInfo user) {
		commonApi.saveUser(user);
	}

	public VerifyCodeResponse requestVerifyCode(String param1, String param2) {
		return cartApi.requestVerifyCode(param1, param2);
	}

	public LoginResponse loginWithParams(List<NameValuePair> param) {
		return commonApi.loginWithParams(param);
	}

	public UserCheckResponse checkUser(String param) {
		return commonApi.checkUser(param);
	}

	public AccountResponse loadAccount() {
		return commonApi.loadAccount();
	}

	public String getUserToken() {
		return commonApi.getUserToken();
	}

	public MessageResponse loadMessages(String param) {
		return cartApi.loadMessages(param);
	}

	public ResultResponse updateUserInfo(List<NameValuePair> param) {
		return commonApi.updateUserInfo(param);
	}

	public PaymentResponse queryPayment(String param1, String param2) {
		return productApi.queryPayment(param1, param2);
	}

	public UserProfileResponse loadUserProfile() {
		return commonApi.loadUserProfile();
	}

	public ResultResponse resetPassword(List<NameValuePair> param) {
		return commonApi.resetPassword(param);
	}

	public MessageDetailResponse loadMessageDetail(String param) {
		return cartApi.loadMessageDetail(param);
	}

	public BindResponse bindAccount(List<NameValuePair> param) {
		return commonApi.bindAccount(param);
	}

	public AddressDetailResponse loadAddressDetail(String param) {
		return addressApi.loadAddressDetail(param);
	}

	public void clearUser() {
		commonApi.clearUser();
	}

	public UserInfoResponse requestEmailCode() {
		return commonApi.loadUserInfo();
	}

	public AccountDetailResponse loadAccountDetail(List<NameValuePair> param) {
		return commonApi.loadAccountDetail(param);
	}

	public ProductListResponse loadFavorites() {
		return commonApi.loadFavorites();
	}

	public RecordListResponse loadRecords(List<NameValuePair> param) {
		return commonApi.loadRecords(param);
	}

	public SettingsResponse loadSettings() {
		return userApi.loadSettings();
	}

	public RecordListResponse loadMoreRecords(List<NameValuePair> param) {
		return commonApi.loadMoreRecords(param);
	}

	public CachedUserResponse getCachedUser() {
		return LocalCache.getInstance(context).getCachedUser();
	}

	public AddressSaveResponse saveAddress(List<NameValuePair> param) {
		return addressApi.saveAddress(param);
	}

	public ProductListResponse loadSearchHistory(List<NameValuePair> param) {
		return orderApi.queryOrderList(param);
	}

	public CachedCityResponse getCachedCities() {
		return LocalCache.getInstance(context).getCachedCities();
	}

	public ProductListResponse loadDealList(List<NameValuePair> param) {
		return orderApi.queryDealList(param);
	}

	public CachedSettingResponse getCachedSettings() {
		return LocalCache.getInstance(context).getCachedSettings();
	}

	public OrderCountResponse loadOrderCount(List<NameValuePair> param) {
		return orderApi.queryOrderCount(param);
	}

	public CachedAddressResponse getCachedAddresses() {
		return LocalCache.getInstance(context).getCachedAddresses();
	}

	public CachedCategoryResponse getCachedCategories() {
		return LocalCache.getInstance(context).getCachedCategories();
	}

	public OrderDetailResponse loadOrderDetail(List<NameValuePair> param) {
		return orderApi.queryOrderDetail(param);
	}

	public ResultResponse submitOrder(List<NameValuePair> param) {
		return orderApi.submitOrder(param);
	}

	public AddressListResponse loadAddressList(List<NameValuePair> param) {
		return addressApi.loadAddressList(param);
	}

	public MessageListResponse loadMessageList(List<NameValuePair> param) {
		return cartApi.loadMessageList(param);
	}

	public MessageCountResponse loadMessageCount(List<NameValuePair> param) {
		return cartApi.loadMessageCount(param);
	}

	public AreaListResponse loadAreaList(List<NameValuePair> param) {
		return addressApi.loadAreaList(param);
	}

	public ConsigneeResponse addConsignee(List<NameValuePair> param) {
		return addressApi.addConsignee(param);
	}

	public RegionResponse loadRegions(List<NameValuePair> param) {
		return addressApi.loadRegions(param);
	}

	public DeliveryResponse loadDelivery(List<NameValuePair> param) {
		return addressApi.loadDelivery(param);
	}

	public ZipCodeResponse loadZipCode(List<NameValuePair> param) {
		return addressApi.loadZipCode(param);
	}

	public DefaultAddressResponse setDefaultAddress(List<NameValuePair> param) {
		return addressApi.setDefaultAddress(param);
	}

	public AddressListResponse deleteAddress(List<NameValuePair> param) {
		return addressApi.deleteAddress(param);
	}

	public PaymentListResponse loadPaymentList(List<NameValuePair> param) {
		return productApi.loadPaymentList(param);
	}

	public PaymentResultResponse submitPayment(List<NameValuePair> param) {
		return productApi.submitPayment(param);
	}

}
