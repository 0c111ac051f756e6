/*
 * Checks the quantity typed into a GoodsNumCountView. A value above a positive maximum shows a
 * toast and puts the previous count back in the field. An allowed value becomes the count, and
 * blank text sets it to 0. In every case the owner's total price is then recomputed and the view's
 * state updated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.soldavio.www.common.views.GoodsNumCountView;

public class CountTextWatcher implements TextWatcher{

	final GoodsNumCountView countView;
	
	public CountTextWatcher(GoodsNumCountView countView) {
		this.countView = countView;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null && !s.toString().trim().equals("")) {
    		// A maximum of 0 or less means no limit. The text must be digits only, since parseInt
    		// throws on anything else.
    		if (GoodsNumCountView.getMaxCount(countView) > 0 && Integer.parseInt(s.toString()) > GoodsNumCountView.getMaxCount(countView)) {
    			AppUtils.showToastFor(GoodsNumCountView.getOwner(countView), "最多只能购买" + GoodsNumCountView.getMaxCount(countView) + "件", Toast.LENGTH_SHORT);
    			// Setting the text starts this watcher again with the old count, which is then
    			// accepted as in range.
    			countView.numInput.setText(GoodsNumCountView.getCount(countView) + "");
    		} else {
    			GoodsNumCountView.setCount(countView, Integer.parseInt(countView.numInput.getText().toString()));
    		}
    	} else {
    		GoodsNumCountView.setCount(countView, 0);
    	}
		GoodsNumCountView.getOwner(countView).refreshTotalPrice(GoodsNumCountView.getCount(countView));
		GoodsNumCountView.updateState(countView);
	}
}
