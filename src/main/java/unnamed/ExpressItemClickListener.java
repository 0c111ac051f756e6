/*
 * Moves the single shipping-option selection to the tapped row. The previous mark is cleared, the
 * tapped item is stored as the selected express and flagged, and the adapter redraws. The clear
 * must come first, or two items stay flagged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.ExpresesActivirty;

public class ExpressItemClickListener implements AdapterView.OnItemClickListener
{
    final ExpresesActivirty activity;

    public ExpressItemClickListener(ExpresesActivirty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ExpresesActivirty.clearDefaultSelection(activity);
        ExpresesActivirty.setSelectedExpress(activity, ExpresesActivirty.getAdapter(activity).getExpressItem(position));
        ExpresesActivirty.getAdapter(activity).getExpressItem(position).selected = true;
        ExpresesActivirty.getAdapter(activity).notifyDataSetChanged();
    }
}
