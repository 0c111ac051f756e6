/*
 * Shows BankRule entries as a list split into a credit section and a debit section, each
 * introduced by a header row. setEntries flattens the input into ListItem entries, and getView,
 * getItemViewType and isEnabled all read that flat list, telling headers from bank rows by whether
 * the title is empty. Header rows are disabled and use their own view type, so a recycled view is
 * rebound only as the same kind of row. The PayContext given at construction decides which row
 * shows the selected tag.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.model.BankRule;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.ui.HeaderRowView;
import com.zenbevio.secure.ui.SectionRowView;
import com.zenbevio.secure.ui.UiStrings;
import com.zenbevio.secure.util.AmountFormatter;
import com.zenbevio.secure.util.BankListManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SectionedAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private Context context = null;

	private PayContext selection;

	public SectionedAdapter( Context context, PayContext selection ) {
		super();
		this.context = context;
		this.selection = selection;
	}

	/**
	 * Formats the rule's amount with AmountFormatter and inserts it into the amount-limit template
	 * using the device's default locale.
	 */
	private String formatAmount( BankRule bankrule ) {
		String minAmt = AmountFormatter.format( bankrule.amount );
		String ret = String.format( Locale.getDefault(), UiStrings.AMOUNT_LIMIT_FORMAT, minAmt );
		return ret;
	}

	private void bindSectionRow( SectionViewHolder viewHolder, ListItem item ) {

		BankRule bankrule = item.info;

		viewHolder.titleView.setText( bankrule.bankName );
		viewHolder.amountView.setText( formatAmount( bankrule ) );
		// The selected tag takes precedence, so a rule that is both selected and unsupported shows
		// only the selected tag; rows with neither status hide the view so no text from a recycled
		// row stays visible.
		if ( selection != null && BankListManager.isSelected( selection.getSelected(), bankrule ) ) {
			viewHolder.statusView.setVisibility( View.VISIBLE );
			viewHolder.statusView.setText( UiStrings.SELECTED_TAG );
		} else if ( BankListManager.isUnsupportedRule( bankrule ) ) {
			viewHolder.statusView.setVisibility( View.VISIBLE );
			viewHolder.statusView.setText( UiStrings.FLAGGED_TAG );
		} else {
			viewHolder.statusView.setVisibility( View.GONE );
		}

	}

	private void bindHeaderRow( HeaderViewHolder headerViewHolder, ListItem item ) {
		headerViewHolder.headerView.setText( item.title );
	}

	public ListItem getEntry( int index ) {
		return (ListItem) items.get( index );
	}

	public void setEntries( List input ) {
		items.clear();

		List cc = new ArrayList();
		List dc = new ArrayList();
		// Builds the list as credit header, credit rows, debit header, debit rows; e.g. two rules
		// flagged "1" and one other give five entries. A section with no rules gets no header, and
		// an empty input leaves the list empty.
		for ( int i = 0; i < input.size(); i++ ) {
			BankRule bankrule = (BankRule) input.get( i );
			// card type "1" goes to the first section, everything else to the second
			if ( bankrule.creditFlag.equals( "1" ) ) {
				cc.add( new ListItem( "", bankrule ) );
			} else {
				dc.add( new ListItem( "", bankrule ) );
			}
		}
		if ( cc.size() != 0 ) {
			items.add( new ListItem( UiStrings.CREDIT_SECTION_TITLE, null ) );
			items.addAll( cc );
		}
		if ( dc.size() != 0 ) {
			items.add( new ListItem( UiStrings.DEBIT_SECTION_TITLE, null ) );
			items.addAll( dc );
		}
		cc.clear();
		dc.clear();

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ( items == null ? 0 : items.size() );
	}

	@Override
	public Object getItem( int position ) {
		return getEntry( position );
	}

	@Override
	public long getItemId( int position ) {
		return position;
	}

	@Override
	public int getItemViewType( int position ) {
		// Bank rows are built with an empty title, so they get type 1 and headers get type 0,
		// which keeps both within the two types from getViewTypeCount.
		return ( ( TextUtils.isEmpty( getEntry( position ).title ) ? 1 : 0 ) );
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		SectionViewHolder viewHolder;
		HeaderViewHolder headerViewHolder;

		ListItem item = getEntry( position );

		if ( TextUtils.isEmpty( item.title ) ) {
			// A recycled view is reused only when its tag is a SectionViewHolder; a header view
			// passed in is dropped and a new bank row is built in its place.
			if ( convertView == null || convertView.getTag() == null || !( convertView.getTag() instanceof SectionViewHolder ) ) {
				SectionRowView row = new SectionRowView( context );
				convertView = row;
				viewHolder = new SectionViewHolder( row );
				convertView.setTag( viewHolder );
			} else {
				viewHolder = (SectionViewHolder) convertView.getTag();
			}
			bindSectionRow( viewHolder, item );
		} else {
			if ( convertView == null || convertView.getTag() == null || !( convertView.getTag() instanceof HeaderViewHolder ) ) {
				convertView = new HeaderRowView( context );
				headerViewHolder = new HeaderViewHolder( convertView );
				convertView.setTag( headerViewHolder );
			} else {
				headerViewHolder = (HeaderViewHolder) convertView.getTag();
			}
			bindHeaderRow( headerViewHolder, item );
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled( int position ) {
		// Only bank rows carry a BankRule, so header rows cannot be clicked or selected.
		return getEntry( position ).info != null;
	}

}
