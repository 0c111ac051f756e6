/*
 * Request for a pay-result query. The service writes orderId and termTxnTime into the signed
 * message body in that order, each only when it is non-null.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.BaseRequest;

public class QueryPayResultRequest extends BaseRequest {
	private String orderId;			
	private String termTxnTime;		
	
	public String getTermTxnTime() {
		return termTxnTime;
	}
	public void setTermTxnTime(String termTxnTime) {
		this.termTxnTime = termTxnTime;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
