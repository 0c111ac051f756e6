/*
 * Pairs a points loop view with the seller adapter it belongs to.
 */
package unnamed;

import com.soldavio.www.common.views.PointsLoopView;

public class PointsHolder {
	PointsLoopView pointsView;

	final SellerAdapter adapter;

	public PointsHolder(SellerAdapter adapter) {
		this.adapter = adapter;
	}
}
