/*
 * Reply type adding the payResult text, filled by the pay-result parser, to the shared response
 * fields.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.BaseResponse;

public class QueryPayResultResponse extends BaseResponse{
	private String payResult;

	public String getPayResult() {
		return payResult;
	}

	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}
	
	
}
