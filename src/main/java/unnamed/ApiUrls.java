/*
 * Builds request addresses for the server's api.php endpoint. Most methods return a full URL made
 * of AppConfig.serverUrl, the route in the r parameter, the app code and the current token. Others
 * return only a bare route such as "/address/mine", which getApiUrl can turn into a full address.
 * The token and city id are read from the application object each time a URL is built, so a URL
 * carries whatever values are cached at that moment. A few builders append caller-supplied
 * name/value pairs, and getTokenUrl signs the request with a timestamp instead of sending a token.
 */
package unnamed;

import android.content.Context;

import desire.MD5Util;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApiUrls {
	/**
	 * Used only to reach the application object, through AppUtil, for the cached token and city
	 * id.
	 */
	private Context context;
	/**
	 * Shared instance created by getInstance on its first call and kept for the life of the
	 * process.
	 */
	private static ApiUrls instance;

	/**
	 * 构造方法
	 */
	public ApiUrls(Context context){
		this.context = context;
	}

	/**
	 * 获取实例
	 */
	public static ApiUrls getInstance(Context context){
		// Later calls return the existing instance and ignore the context passed in.
		if(instance == null)
			instance = new ApiUrls(context);
		return instance;
	}

	/**
	 * 在url后面追加参数
	 */
	private String appendParams(List<NameValuePair> params, String url) {
		// A null or empty list returns the url unchanged. Each pair is added as "&name=value", so
		// the base url must already contain "?". For example, pairs (a,1),(b,2) on
		// "X?r=/order/put" give "X?r=/order/put&a=1&b=2". Names and values are inserted exactly as
		// given.
		if(params != null && !params.isEmpty()) {
			String paramsUrl = "";
			for(int i = 0; i< params.size(); i++) {
				paramsUrl = paramsUrl + "&" +params.get(i).getName()+
						"=" + params.get(i).getValue();
			}
			url = url + paramsUrl;
		}
		return url;
	}

	/**
	 * 获取令牌
	 */
	private String getToken(){
		// Read on every call rather than stored, so URLs built after the cached key changes carry
		// the new token.
		return AppUtil.getTuangouApplication(context).getCachedKey();
	}

	/**
	 * 获取城市/分站
	 */
	private String getCity(){
		// Current city id, used as the city filter by getProductAllUrl and getGeoUrl.
		return AppUtil.getTuangouApplication(context).getMyCityId();
	}

	/**
	 * 相对路由的完整地址
	 */
	public String getApiUrl(String route){
		// The route is inserted as given, so it should start with "/" like the bare routes here.
		// For example, getApiUrl("/address/mine") yields serverUrl +
		// "/api.php?r=/address/mine&appcode=...&token=" followed by the current token.
		return AppConfig.serverUrl+"/api.php?r="+route+"&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 用户登录
	 */
	public String getSigninUrl(){
		// Returns only the route path, not a full URL. getApiUrl turns such a route into a
		// complete address.
		return "/signin/signin";
	}

	/**
	 * 获取个人地址信息
	 */
	public String getAddressMineUrl(){
		return "/address/mine";
	}

	/**
	 * 获取地址信息
	 */
	public String getAddressInfoUrl(){
		return "/address/info";
	}

	/**
	 * 保存地址信息
	 */
	public String getAddressSaveUrl(){
		return "/address/save";
	}

	/**
	 * 删除地址信息
	 */
	public String getAddressDeleteUrl(){
		return "/address/delete";
	}

	/**
	 * 获取可用快递列表
	 */
	public String getExpressAllUrl(){
		return "/express/all";
	}

	/**
	 * 获取优惠卷信息（"模糊"查询）
	 */
	public String getCouponMineUrl(){
		return "/coupon/mine";
	}

	/**
	 * 获取优惠卷信息（"精确"查询）
	 */
	public String getCouponInfoUrl(){
		return "/coupon/info";
	}

	/**
	 * 检查优惠券密码是否正确
	 */
	public String getCouponCheckUrl(){
		return AppConfig.serverUrl+"/api.php?r=/coupon/ckcoupon&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 发送验证码短信Url
	 */
	public String getPrizeVcodeUrl(){
		return AppConfig.serverUrl+"/api.php?r=/prize/getvcode&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 注册验证码发送URL
	 */
	public String getVfsendUrl(){
		return "/account/vfsend";
	}

	/**
	 * 检查抽奖用的验证码是否正确
	 */
	public String getPrizeCheckVcodeUrl(){
		return AppConfig.serverUrl+"/api.php?r=/prize/checkvcode&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 抽奖初始化URL
	 */
	public String getPrizeInitUrl(){
		return AppConfig.serverUrl+"/api.php?r=/prize/iniz&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取抽奖结果URL
	 */
	public String getPrizeResultUrl(){
		return AppConfig.serverUrl+"/api.php?r=/prize/presult&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 抽奖查询URL
	 */
	public String getPrizeListUrl(){
		return AppConfig.serverUrl+"/api.php?r=/prize/plist&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取电子支付方式信息
	 */
	public String getPaymentAllUrl(){
		return "/payment/all";
	}

	/**
	 * 通过快钱来充手机话费
	 */
	public String getKuaibillMobileUrl(){
		return "/payment/kuaibillmobile";
	}

	/**
	 * YeePay充点卡业务
	 */
	public String getYeepayUrl(){
		return "/payment/yeepay";
	}

	/**
	 * ID为d0的广告
	 */
	public String getAdUrl(){
		return "/ad/d0";
	}

	/**
	 * 验证支付
	 */
	public String getPaymentVerifyUrl(){
		return AppConfig.serverUrl+"/api.php?r=/payment/verify&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取订单结果
	 */
	public String getOrderInfoUrl(){
		return "/order/info";
	}
	/**
	 * 查询最新版本信息
	 */
	public String getVersionQueryUrl(){
		// Adds a fixed build parameter after the token.
		return AppConfig.serverUrl+"/api.php?r=/version/query&appcode=YOUR_APP_CODE&token="+getToken()+"&build=20150211";
	}

	/**
	 * 提交问题反馈说明
	 */
	public String getFeedbackUrl(){
		return "/feedback/dofeedback";
	}

	/**
	 * 获取联系方式信息
	 */
	public String getContactInfoUrl(){
		return AppConfig.serverUrl+"/api.php?r=/contact/info&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取支付帮助信息
	 */
	public String getPaymentHelpUrl(){
		return AppConfig.serverUrl+"/api.php?r=/payment/help&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取返利率
	 */
	public String getRebatePercentUrl(){
		return "/rebate/getpercent";
	}

	/**
	 * 获取令牌
	 */
	public String getTokenUrl() {
		// Seconds since the epoch; the same value goes into both the time parameter and the signed
		// string.
		long nowtime = System.currentTimeMillis() / 1000;
		// No token parameter is sent here. The sign is the lowercased MD5 of the time, a colon and
		// the fixed app string, so at time 1000 the hashed text begins "1000:". The time and sign
		// values must come from the same nowtime, or the pair will not match.
		return AppConfig.serverUrl+"/api.php?r=/token/get&appcode=YOUR_APP_CODE&time="+nowtime+
				"&sign="+ MD5Util.md5(nowtime+":YOUR_APP_CODE/YOUR_APP_SECRET").toLowerCase();
	}

	/**
	 * go2map回转坐标接口
	 */
	public String getTranslateUrl(double lat, double lon){
		// Uses AppConfig.mapUrl instead of serverUrl and sends no app code or token. Latitude
		// comes first in points, with default double formatting, so 39.9 and 116.4 give
		// points=39.9,116.4.
		return AppConfig.mapUrl+"/engine/api/translate/json?type=2&points="+lat+","+lon;
	}

	/**
	 * 获取客户钱包
	 */
	public String getWalletUrl(String order){
		// The order value is appended as given.
		return AppConfig.serverUrl+"/api.php?r=/payment/wallet&appcode=YOUR_APP_CODE&token="+getToken()+"&order="+order;
	}

	/**
	 * 获取产品列表
	 */
	public String getProductAllUrl(List<NameValuePair> params){
		// Requests a fixed field list through rps-fields and filters by the current city id.
		return AppConfig.serverUrl+"/api.php?r=/product/all&appcode=YOUR_APP_CODE&token="+getToken()+"&rps-fields="+
				"id,category,city,city_place_region,city_place_street,name,flag,price,nowprice,img,imgs,intro,tags,begintime,overtime,"+
				"time_remain,type,discount,sells_count,succ_buyers,surplus,gdistance,favorite,time_remain,is_countdown&city="+getCity();
	}

	/**
	 * 获取汇总数据
	 */
	public String getRebateSumListUrl(){
		return "/rebate/getsumlist";
	}

	/**
	 * 获取详细数据
	 */
	public String getRebateAnybodyListUrl(){
		return "/rebate/getanybodylist";
	}

	/**
	 * 获取产品分类列表
	 */
	public String getCatalogMixedUrl(){
		return AppConfig.serverUrl+"/api.php?r=/catalog/mixed&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取产品大图
	 */
	public String getImageUrl(String imageid){
		// Same image endpoint as getSmallImageUrl, but requests 330x200 instead of 265x160.
		return AppConfig.serverUrl+"/api.php?r=/image/get&appcode=YOUR_APP_CODE&token="+getToken()+
				"&width=330&height=200&view=image&id="+imageid;
	}

	/**
	 * 订单创建/校验接口
	 */
	public String getOrderCreateUrl(List<NameValuePair> params){
		// Extra parameters go through appendParams, so they follow the token.
		String url = AppConfig.serverUrl+"/api.php?r=/order/create&appcode=YOUR_APP_CODE&token="+getToken();
		return appendParams(params, url);
	}

	/**
	 * 获取热门产品分类
	 */
	public String getCatalogHotUrl(){
		return "/catalog/hot";
	}

	/**
	 * 获取产品小图
	 */
	public String getSmallImageUrl(String imageid){
		return AppConfig.serverUrl+"/api.php?r=/image/get&appcode=YOUR_APP_CODE&token="+getToken()+
				"&width=265&height=160&view=image&id="+imageid;
	}

	/**
	 * 填写订单数据
	 */
	public String getOrderPutUrl(List<NameValuePair> params){
		String url = AppConfig.serverUrl+"/api.php?r=/order/put&appcode=YOUR_APP_CODE&token="+getToken();
		return appendParams(params, url);
	}

	/**
	 * 专题列表
	 */
	public String getSpecialAllUrl(){
		return "/special/all";
	}

	/**
	 * 通过网关来支付
	 */
	public String getPaymentGatewayUrl(List<NameValuePair> params){
		String url = AppConfig.serverUrl+"/api.php?r=/payment/gateway&appcode=YOUR_APP_CODE&token="+getToken();
		return appendParams(params, url);
	}

	/**
	 * 查看一个专题
	 */
	public String getSpecialOneUrl(){
		return "/special/one";
	}

	/**
	 * 获取订单列表
	 */
	public String getOrderMineUrl(List<NameValuePair> params){
		// The rps-join value is already percent-encoded: %3E is ">" and %7E is "~", so the map
		// clause reads productid>id~>product. The bracketed list names the product fields joined
		// into each order. Caller parameters are added after it.
		String url = AppConfig.serverUrl+"/api.php?r=/order/mine&appcode=YOUR_APP_CODE&token="+getToken()+
				"&rps-join=(/product/info)map(productid%3Eid%7E%3Eproduct)in"+
				"[flag,name,img,favorite,price,nowprice,type,intro,"+
				"weight,weightunit,time_remain,gdistance,surplus,is_countdown]";
		return appendParams(params, url);
	}

	/**
	 * 分类排序列表
	 */
	public String getSortKeysUrl(){
		return AppConfig.serverUrl+"/api.php?r=/sort/keys&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取城市列表
	 */
	public String getCitysUrl(){
		return AppConfig.serverUrl+"/api.php?r=/place/citys&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取城市区域和街道的地理信息
	 */
	public String getGeoUrl(){
		// Restricts the region and street data to the current city id.
		return AppConfig.serverUrl+"/api.php?r=/place/geo&appcode=YOUR_APP_CODE&token="+getToken()+
				"&city="+getCity();
	}

	/**
	 * 获取热门产品
	 */
	public String getProductHotUrl(){
		return "/product/hot";
	}

	/**
	 * 获取今日推荐产品
	 */
	public String getProductRecommendUrl(){
		return "/product/recommend";
	}

	/**
	 * 获取评论列表
	 */
	public String getCommentAllUrl(){
		return "/comment/all";
	}

	/**
	 * URL增加评论
	 */
	public String getCommentSaveUrl(){
		return "/comment/save";
	}

	/**
	 * 获取产品所有商家
	 */
	public String getSellerAllUrl(){
		return "/seller/all";
	}

	/**
	 * 获取商家详细内容
	 */
	public String getSellerInfoUrl(){
		return "/seller/info";
	}

	/**
	 * 获取产品详细内容
	 */
	public String getProductInfoUrl(){
		return "/product/info";
	}

	/**
	 * 获取用户收藏的产品列表
	 */
	public String getFavoriteListUrl(){
		return "/member/favoritelist";
	}

	/**
	 * 收藏产品
	 */
	public String getAddFavoriteUrl(){
		return "/member/addfavorite";
	}

	/**
	 * 取消收藏产品
	 */
	public String getDelFavoriteUrl(){
		return "/member/delfavorite";
	}

	/**
	 * 用户登录
	 */
	public String getLoginUrl(){
		return AppConfig.serverUrl+"/api.php?r=/account/login&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 腾讯账号登录
	 */
	public String getTencentLoginUrl(){
		return AppConfig.serverUrl+"/api.php?r=/account/tencentlogin&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 用户通过手机注册专用登录
	 */
	public String getPhoneUrl(){
		return AppConfig.serverUrl+"/api.php?r=/account/phone&appcode=YOUR_APP_CODE&token="+getToken();
	}
	
	/**
	 * 修改用户密码
	 */
	public String getUpdatePasswordUrl(){
		return "/member/updatepassword";
	}

	/**
	 * 通过手机注册专用URL
	 */
	public String getRegisterPhoneUrl(){
		return "/account/register_phone";
	}

	/**
	 * 用户注册URL
	 */
	public String getRegisterUrl(){
		return AppConfig.serverUrl+"/api.php?r=/account/register&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 用户登出URL
	 */
	public String getLogoutUrl(){
		return AppConfig.serverUrl+"/api.php?r=/account/logout&appcode=YOUR_APP_CODE&token="+getToken();
	}

	/**
	 * 获取用户基本信息
	 */
	public String getMemberInfoUrl(){
		return AppConfig.serverUrl+"/api.php?r=/member/info&appcode=YOUR_APP_CODE&token="+getToken();
	}
}
