/*
 * Backs a list of BankInfo2 choices by building one ChoiceRowView per row and caching its child
 * views in a ChoiceViewHolder stored as the row's tag. getView reuses or creates a row, then
 * bindRow sets the hint and the enabled state from isEnabled, shows the check mark when the row
 * matches the current selection, and sets the bank name. setItems replaces the list and refreshes
 * the view, while setSelection only stores the choice, so the check mark is redrawn on the next
 * refresh.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.model.BankInfo2;
import com.zenbevio.secure.ui.ChoiceRowView;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {
	public List items;
	public BankInfo2 selection;
	private Context context;

	public ChoiceAdapter( Context ctxt ) {
		super();
		this.context = ctxt;
	}

	/**
	 * A row counts as selected only when both bankCode and creditFlag equal the selection's, so
	 * the same bank listed once per card type shows the check on the matching card type only.
	 */
	private void bindRow( ChoiceViewHolder viewHolder, int position ) {
		BankInfo2 choice = getChoice( position );

		// 状态
		if ( isEnabled( position ) ) {
			viewHolder.hintView.setVisibility( View.GONE );
			viewHolder.rowView.setEnabled( true );
		} else {
			viewHolder.hintView.setVisibility( View.VISIBLE );
			viewHolder.rowView.setEnabled( false );
		}

		// 选中
		if ( selection != null
				&& selection.bankCode.equals( choice.bankCode )
				&& selection.creditFlag.equals( choice.creditFlag ) ) {
			viewHolder.checkView.setVisibility( View.VISIBLE );
		} else {
			viewHolder.checkView.setVisibility( View.GONE );
		}

		viewHolder.labelView.setText( choice.bankName );
	}

	/**
	 * Casts the raw list element, so items must hold only BankInfo2 objects; a null list or an
	 * out-of-range position throws.
	 */
	public BankInfo2 getChoice( int position ) {
		return (BankInfo2) items.get( position );
	}

	public void setSelection( BankInfo2 sele ) {
		selection = sele;
	}

	public void setItems( List items ) {
		this.items = items;

		notifyDataSetChanged();
	}

	public int getCount() {
		return ( items == null ? 0 : items.size() );
	}

	public Object getItem( int position ) {
		return getChoice( position );
	}

	public long getItemId( int position ) {
		return position;
	}

	public View getView( int position, View convertView, ViewGroup parent ) {

		ChoiceViewHolder viewHolder;

		if ( convertView == null ) {
			ChoiceRowView row = new ChoiceRowView( context );
			convertView = row;
			viewHolder = new ChoiceViewHolder( row );
			convertView.setTag( viewHolder );
		} else {
			viewHolder = (ChoiceViewHolder) convertView.getTag();
		}

		bindRow( viewHolder, position );

		return convertView;
	}

	/**
	 * A row is enabled only when suspendFlag is exactly "0"; any other value, e.g. "1", disables
	 * the row and shows its hint, and a null suspendFlag throws.
	 */
	public boolean isEnabled( int position ) {
		return getChoice( position ).suspendFlag.equals( "0" );
	}
}
