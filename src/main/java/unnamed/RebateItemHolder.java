/*
 * Holds a rebate row's three text views, so binding avoids repeated view lookups.
 */
package unnamed;

import android.widget.TextView;

class RebateItemHolder {
	
	TextView costTimeView;
	
	TextView costMoneyView;
	
	TextView rebateMoneyView;
	
	final RebateDetailAdapter adapter;
	
	RebateItemHolder(RebateDetailAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
