package com.unionpay.mobile.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the payment page: the options of its lists and the chosen one.
 */
public final class SessionData {
	public List<Option> collapsibleOptions = new ArrayList<Option>();
	public List<Option> selectableOptions = new ArrayList<Option>();
	public int selectedIndex = 0;
}
