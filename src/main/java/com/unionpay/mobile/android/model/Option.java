package com.unionpay.mobile.android.model;

/**
 * One choice of a list: its label and its row type (0 = normal row).
 */
public final class Option {
	private String label = null;
	private int type = 0;

	public Option(String label, int type) {
		this.label = label;
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public int getType() {
		return type;
	}
}
