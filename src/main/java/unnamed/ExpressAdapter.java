/*
 * Lists shipping options as rows, each with a radio button, a name, and first-weight and
 * additional-weight prices, backed by a list of CouponItem entries. Rows are recycled through
 * ExpressViewHolder, which is created once per inflated row and kept in the row's tag. setItems
 * swaps the backing list but does not notify the list view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

public class ExpressAdapter extends BaseAdapter {
    private Context context;
    private List<CouponItem> items;

    /**
     * Used by getItem and getView; position must be within the list.
     */
    public CouponItem getExpressItem(int position) {
        return items.get(position);
    }

    public ExpressAdapter(Context context, List<CouponItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<CouponItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getExpressItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent is passed, so the layout is inflated without parent layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_express, null);
            ExpressViewHolder holder = new ExpressViewHolder(this);
            holder.checkBox = (RadioButton) convertView.findViewById(R.id.checked);
            holder.labelName = (TextView) convertView.findViewById(R.id.label_name);
            holder.firstView = (TextView) convertView.findViewById(R.id.express_first);
            holder.continueView = (TextView) convertView.findViewById(R.id.express_continue);
            convertView.setTag(holder);
        }
        ExpressViewHolder holder2 = (ExpressViewHolder) convertView.getTag();
        // Every field is rewritten on each call because a recycled row still shows its previous
        // item.
        holder2.checkBox.setVisibility(View.VISIBLE);
        holder2.checkBox.setChecked(getExpressItem(position).selected);
        holder2.labelName.setText(getExpressItem(position).title);
        // amount is shown divided by 1000 as kilograms, so an amount of 1500 gives "1.5Kg"; rate's
        // text is first passed through AppUtils.stripTrailingZeros.
        holder2.firstView.setText("首重：" + (((double) getExpressItem(position).amount.intValue()) / 1000.0d) + "Kg/" + AppUtils.stripTrailingZeros(getExpressItem(position).rate + "") + "元");
        // The second line uses count as the weight, with the same division by 1000, and limit as
        // its price.
        holder2.continueView.setText("续重：" + (((double) getExpressItem(position).count.intValue()) / 1000.0d) + "Kg/" + AppUtils.stripTrailingZeros(getExpressItem(position).limit + "") + "元");
        return convertView;
    }
}
