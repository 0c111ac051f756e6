package com.brilavia.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 受理银行名称列表，最后一项为不在受理范围内的银行
 */
public class BankNameAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mBankNames;

	public BankNameAdapter(Context context, String[] bankNames) {
		mContext = context;
		mBankNames = bankNames;
	}

	@Override
	public int getCount() {
		return mBankNames.length + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < mBankNames.length ? mBankNames[position] : "不在受理范围内的银行";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.bankname_style, parent, false);
		}
		((TextView) convertView.findViewById(R.id.bankNameTextId)).setText((String) getItem(position));
		return convertView;
	}
}
