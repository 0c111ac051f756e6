package com.zenbevio.secure.model;

import java.io.Serializable;

public class PayContext implements Serializable {

	private BankConfig config = null;

	private OrderInfo2 order = null;

	private ApiResult result = null;

	private OrderStatus status = null;

	private BankRule selected = null;

	public BankRule getSelected() {
		return selected;
	}

	public void setSelected(BankRule selected) {
		this.selected = selected;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public void setConfig(BankConfig config) {
		this.config = config;
	}

	public void setOrder(OrderInfo2 order) {
		this.order = order;
	}

	public void setResult(ApiResult result) {
		this.result = result;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	public BankConfig getConfig() {
		return config;
	}

	public ApiResult getResult() {
		return result;
	}

	public OrderInfo2 getOrder() {
		return order;
	}

	public void clearOrderAndResult() {
		order = null;
		result = null;
	}

}
