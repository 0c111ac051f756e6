/*
 * Lets the user pick a bank from credit or debit name arrays held in FusionField and returns the
 * chosen name and id as intent extras with result code 0. flag records which list a button last
 * selected, and a tapped position indexes the matching parallel names and ids arrays. The back key
 * must be pressed twice within two seconds before the current choice is returned.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.brilavia.tools.FusionField;

public class MemChooseBankActivity extends Activity implements View.OnClickListener {

	private Button creditButton;
	private Button debitButton;
	private ListView bankListView;
	BankNameAdapter adapter;
	/**
	 * true selects the credit arrays, which is also the default before any button is pressed.
	 */
	boolean flag = true;
	/**
	 * Both stay empty until an item is tapped; a double back press returns them as they are.
	 */
	String bankName="";
	String bankId="";
	/**
	 * Time of the last first back press. Starting at 0 makes the first press always show the
	 * toast.
	 */
	private long exitTime=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.choosebank);
		init();

	}

	private void init() {
		
		this.creditButton=(Button)this.findViewById(R.id.creditButtonId);
		this.creditButton.setOnClickListener(this);
		this.debitButton=(Button)this.findViewById(R.id.debitButtonId);
		debitButton.setOnClickListener(this);
		this.bankListView=(ListView)this.findViewById(R.id.bankListViewId);
		
		this.bankListView.setOnItemClickListener(itemClickListene);
	}

	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.creditButtonId:
			towardToCredit();
			flag=true;
			break;
		case R.id.debitButtonId:
			towardToDebit();
			flag=false;
			break;
		default:
			break;
		
		}
		
	}
	private void towardToCredit(){
		// When the names array is null, the list keeps whatever adapter it had before.
		if(FusionField.mCreditBankNames!=null){
			 adapter =new BankNameAdapter(this, FusionField.mCreditBankNames);
			bankListView.setAdapter(adapter);
		}
	}
	private void towardToDebit(){
		if(FusionField.mDebitBankNames!=null){
			adapter =new BankNameAdapter(this, FusionField.mDebitBankNames);
			bankListView.setAdapter(adapter);
		}
	}
	private AdapterView.OnItemClickListener itemClickListene = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			
			// 列表末尾一项表示不在受理范围内的银行
			if (flag) {
				if(FusionField.mCreditBankNames!=null){
					// A position equal to the array length is the trailing entry for banks outside
					// the accepted range, with id "ABHC". With 5 names, position 5 gives that
					// entry and position 2 gives names[2] and ids[2], so the ids array must line
					// up with the names array.
					if(position==FusionField.mCreditBankNames.length){
					    bankName="不在受理范围内的银行";
						bankId="ABHC";
					}else{
						bankName = FusionField.mCreditBankNames[position];
						bankId = FusionField.mCreditBankIds[position];
					}
				}
			} else {
				if(FusionField.mDebitBankNames!=null){
					if(position==FusionField.mDebitBankNames.length){
						
						bankName="不在受理范围内的银行";
						bankId="ABHC";
					}else{
						bankName = FusionField.mDebitBankNames[position];
						bankId = FusionField.mDebitBankIds[position];
					}
				}
				
			}
			Intent intent=new Intent(MemChooseBankActivity.this,TestDemoActivity.class);
			intent.putExtra("bankName", bankName);
			intent.putExtra("bankId", bankId);
			setResult(0, intent);
			finish();
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			
				// 两秒内再次按返回键才关闭
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(this,"请选择银行", Toast.LENGTH_SHORT)
							.show();
					exitTime = System.currentTimeMillis();
				} else {
					Intent intent=new Intent(MemChooseBankActivity.this,TestDemoActivity.class);
					intent.putExtra("bankName", bankName);
					intent.putExtra("bankId", bankId);
					setResult(0, intent);
					finish();
				} 
				// Returning true consumes the back key so the default finish does not run; other
				// keys go to super.
				return true;	
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
