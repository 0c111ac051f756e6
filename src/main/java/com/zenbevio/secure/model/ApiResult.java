package com.zenbevio.secure.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * API统一返回值结果模型
 * 
 */
public class ApiResult implements Serializable {

	/** 返回码 */
	private String retCode = "";

	/** 返回码说明 */
	private String retMsg = "";

	/** 原始JSON返回串 */
	private String rawResponse = "";

	/**
	 * 构造函数
	 * 
	 * @param response
	 */
	public ApiResult(String response) {

		try {

			JSONObject jsonResult = new JSONObject(response);

			retCode = jsonResult.optString("ret_code", "");

			retMsg = jsonResult.optString("ret_msg", "");

		} catch (Exception e) {

			new ApiResult("{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}");

		}

		rawResponse = response;

	}

	/**
	 * 封装返回结果
	 * 
	 * @return
	 */
	public static ApiResult paramError(String retMsg) {
		return new ApiResult(String.format("{'ret_code':'1004','ret_msg':'商户请求参数校验错误[%s]'}", retMsg));
	}

	/**
	 * 原始返回JSON报文
	 * 
	 * @return
	 */
	public String getRawResponse() {
		return rawResponse;
	}

	/**
	 * 6位返回码去掉前两位
	 * 
	 * @return
	 */
	private String stripCodePrefix(String s) {
		 
		if (TextUtils.isEmpty(s) || s.length() != 6)
			return s;
		
		return s.substring(2);
		
	}
	
	/**
	 * 标准化JSON，去掉多余的前缀
	 * @return
	 */
	public String getNormalizedJson() {
		
		String jsonString = "";
		
		try {
			
			JSONObject jsonResult = new JSONObject(rawResponse);
			
			retCode = jsonResult.optString("ret_code", "");

			jsonResult.put("ret_code", stripCodePrefix(retCode));
			
			jsonString = jsonResult.toString(); 

		} catch (Exception e) {

			jsonString = new ApiResult("{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}").getRawResponse();

		}
		
		return jsonString;
	
	}

	/**
	 * 返回码说明
	 * 
	 * @return
	 */
	public String getRetMsg() {
		return retMsg;
	}

}
