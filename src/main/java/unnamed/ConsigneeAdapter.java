/*
 * List adapter that shows each consignee of an AddressList page as a row with name, phone, region
 * text, address, zip code and a radio button. Rows are reused through a ConsigneeViewHolder stored
 * in the view tag. Callers replace the data with setPage and then call notifyDataSetChanged, as
 * the load and delete tasks do. page must be non-null before the list asks for a count.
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

public class ConsigneeAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Display mode. 0 shows the radio button bound to each consignee's checked flag; any other
     * value hides it.
     */
    private int mode = 0;
    private AddressList page;

    public ConsigneeAdapter(Context context, AddressList page, int mode)
    {
        this.context = context;
        this.page = page;
        this.mode = mode;
    }

    public Consignee getConsignee(int position)
    {
        return page.items.get(position);
    }

    public void setPage(AddressList page)
    {
        this.page = page;
    }

    @Override
    public int getCount()
    {
        return page.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getConsignee(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the row id, so ids shift when an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflate the row and look up its child views only for a new row; a recycled row already
        // carries its holder in the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_address, null);
            ConsigneeViewHolder viewHolder = new ConsigneeViewHolder(this);
            viewHolder.checked = (RadioButton) convertView.findViewById(R.id.checked);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone_number);
            viewHolder.region = (TextView) convertView.findViewById(R.id.region);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.zipcode = (TextView) convertView.findViewById(R.id.zipcode);
            convertView.setTag(viewHolder);
        }
        ConsigneeViewHolder holder = (ConsigneeViewHolder) convertView.getTag();
        // mode 0 lets the user pick one consignee
        if (mode == 0)
        {
            holder.checked.setVisibility(View.VISIBLE);
            // The radio state is set on every bind, so a recycled row does not keep the previous
            // item's check mark.
            holder.checked.setChecked(getConsignee(position).checked);
        }
        else
            holder.checked.setVisibility(View.GONE);
        holder.name.setText(getConsignee(position).name);
        holder.phone.setText(getConsignee(position).phone);
        // The region column shows regionLoc, the display text, not the region field.
        holder.region.setText(getConsignee(position).regionLoc);
        holder.address.setText(getConsignee(position).address);
        holder.zipcode.setText(getConsignee(position).zipcode);
        return convertView;
    }
}
