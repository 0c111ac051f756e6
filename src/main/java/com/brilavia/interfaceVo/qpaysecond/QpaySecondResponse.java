/*
 * Response type for the QpaySecond call, adding nothing to BaseResponse.
 */
package com.brilavia.interfaceVo.qpaysecond;

import com.brilavia.BaseResponse;

public class QpaySecondResponse extends BaseResponse {

}
