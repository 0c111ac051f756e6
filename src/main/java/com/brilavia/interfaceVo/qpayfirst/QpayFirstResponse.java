/*
 * Response type for the QpayFirst call, adding nothing to BaseResponse.
 */
package com.brilavia.interfaceVo.qpayfirst;

import com.brilavia.BaseResponse;

public class QpayFirstResponse extends BaseResponse {

	
}
