/*
 * Carries an order check result: the BaseResponse fields plus the verifyResult text copied from
 * the reply.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.BaseResponse;

public class OrderCheckResponse   extends BaseResponse{
    private String verifyResult; 
	public String getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(String verifyResult) {
		this.verifyResult = verifyResult;
	}

}
