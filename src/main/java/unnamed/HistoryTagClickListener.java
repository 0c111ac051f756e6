/*
 * Opens the deal detail for the row whose index is stored on the clicked view as an Integer tag,
 * looking the deal up in the adapter.
 */
package unnamed;

import android.view.View;

class HistoryTagClickListener implements View.OnClickListener {
	final ItemListAdapter adapter;

	HistoryTagClickListener(ItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		int index = (Integer) view.getTag();

		AppUtils.openDealDetail(adapter.context, adapter.getDeal(index), adapter.getDeal(index).id);
	}
}
