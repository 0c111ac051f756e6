package com.zenbevio.secure.model;

import java.io.Serializable;

/**
 * 订单支付状态
 */
public class OrderStatus implements Serializable {

}
