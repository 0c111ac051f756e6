package com.brilavia.interfaceVo.bankbind;

import com.brilavia.BaseResponse;

/**
 *
 * @Description:银行卡绑定的响应对象
 *
 */
public class BankBindResponse extends BaseResponse {

}
