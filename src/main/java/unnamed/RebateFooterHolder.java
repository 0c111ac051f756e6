/*
 * Holder tagged onto a rebate list footer row, keeping its loading view for reuse.
 */
package unnamed;

import com.soldavio.www.common.views.PointsLoopView;

public class RebateFooterHolder {

	PointsLoopView loadingView;
	
	final RebateDetailAdapter adapter;

	public RebateFooterHolder(RebateDetailAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
