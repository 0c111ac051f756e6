/*
 * Acts as a hand-run front end for the payment calls. On start it loads a PEM key from assets into
 * PCIKeyTool. Three click handlers read the amount, partner user id and order id from the form and
 * build an OrderInfo stamped with the current time. They store it in FusionField and then pay,
 * query bound cards or fetch the accepted bank list through PayService. The bank-list listener
 * opens MemChooseBankActivity, and its result fills bankId and the bank name field, while the
 * radio buttons set cardType. Both values feed the next pay request. Results come back through
 * onNewIntent and are shown as a toast.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.brilavia.base.MemCardInfo;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.PrintUtil;
import com.brilavia.tools.log.ShowMessage;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TestDemoActivity extends Activity implements View.OnClickListener {

	private Button mBrilaviaButton;

	private EditText mEditText;
	private EditText mPartnerEditText;
	private Button mQueryBindBtn;
	private EditText mOrderIdEditText;

	/**
	 * These are only the initial form text. Each handler declares its own local mAmt from the
	 * field, and mOrderId is overwritten with the typed order id on every click.
	 */
	private String mAmt = "100";
	private String mOrderId = "12346";
	private String mPartnerUserIdUI = "7";
	private EditText bankNumEditText;
	private EditText bankNameEditText;
	private RadioButton creditButton;
	private RadioButton debitButton;
	private RadioButton noButton;
	private Button clearButton;
	/**
	 * bankId is filled by onActivityResult and cleared by the clear button. cardType is "1" for
	 * credit, "2" for debit and "" for none, set in onClick. Both are passed only into the pay
	 * request.
	 */
	private String bankId="";
	private String cardType="";

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		initView();
		initData();
		initListener();
	}

	/*
	 * 测试方法：获取当前手机的分辨率
	 */
	private void testOne() {
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		PrintUtil.print(" 当前屏幕的高宽度 = "
				+ getWindowManager().getDefaultDisplay().getWidth() + "x"
				+ getWindowManager().getDefaultDisplay().getHeight());
		ShowMessage.show(TestDemoActivity.this, screenWidth + " x "
				+ screenHeight);
	}

	private void initView() {
		mBrilaviaButton = (Button) this.findViewById(R.id.qmoneybut);
		mEditText = (EditText) this.findViewById(R.id.amt);
		mEditText.setText(mAmt);
		mPartnerEditText = (EditText) this.findViewById(R.id.partuserid);
		mPartnerEditText.setText(mPartnerUserIdUI);
	
		mQueryBindBtn = (Button) this.findViewById(R.id.query_bind_cards);
		
		mOrderIdEditText = (EditText) this.findViewById(R.id.orderId);
		mOrderIdEditText.setText(mOrderId);
		
		bankNumEditText=(EditText) this.findViewById(R.id.inputBankNumId);
		bankNameEditText=(EditText) this.findViewById(R.id.inputBanknameId);
		// Being unfocusable, a tap on the bank name field runs its click listener (the bank-list
		// request) instead of opening text entry.
		bankNameEditText.setFocusable(false);
		
		creditButton=(RadioButton) this.findViewById(R.id.rb_creditId);
		creditButton.setOnClickListener(this);
		debitButton=(RadioButton) this.findViewById(R.id.rb_debitId);
		debitButton.setOnClickListener(this);
		noButton=(RadioButton) this.findViewById(R.id.rb_noId);
		noButton.setOnClickListener(this);
		
		clearButton=(Button) this.findViewById(R.id.clearButtonId);
		clearButton.setOnClickListener(this);
		
	}

	private void initData() {

		initTestKey();
	}

	// 初始化测试密钥
	private void initTestKey() {
		try {
			// An IOException, such as a missing asset, is only printed; the activity still starts
			// and PCIKeyTool.init is never called.
			PCIKeyTool.init(getAssets().open("keys/PrivateKey_Produce.pem"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	private void initListener() {
		mBrilaviaButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String mAmt = mEditText.getText().toString();
				String partnerUserId = mPartnerEditText.getText().toString();
				mOrderId=mOrderIdEditText.getText().toString();
		
				// An empty partner user id is the only input checked. The amount and order id go
				// through as typed, even if empty.
				if (TextUtils.isEmpty(partnerUserId)) {
					Toast.makeText(TestDemoActivity.this,
							"PartnerUserId is null!", Toast.LENGTH_SHORT).show();

				} else {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					// A 14-digit local timestamp, from year down to second, used as the order
					// time.
					String date = sDateFormat.format(new java.util.Date());
					OrderInfo orderInfo = new OrderInfo("雪之花手机专卖",
							"htc野火手机", "1", "1", mAmt, date,
							mOrderId, "", "", "");

					// FusionField.orderInfo is shared static state. It is set before each
					// PayService call, and each handler overwrites it.
					FusionField.orderInfo = orderInfo;
					
					String  cardFullPan=bankNumEditText.getText().toString();

					MemCardInfo memCardInfo = new MemCardInfo();
					memCardInfo.setCardName(bankNameEditText.getText().toString());
					FusionField.memCardInfo = memCardInfo;

					//测试回调
					String callbackPackageName="com.brilavia.ui";
					// The callback class here is this activity, so the result can come back
					// through onNewIntent. The other two handlers name a different callback
					// package and class.
					String callbackClassName="com.brilavia.ui.TestDemoActivity";
					
					// bankId and cardType come from the bank picker and the radio buttons; the
					// typed card number is passed as cardFullPan.
					PayService.pay(new PayRequest(TestDemoActivity.this,
							TestDemoActivity.class, mBrilaviaButton,
							callbackPackageName, callbackClassName, "MEMBER_CODE_PLACEHOLDER",
							"MERCHANT_ID_PLACEHOLDER", partnerUserId,bankId,cardType,null,
							cardFullPan,
							FusionField.mGatewayUrl, orderInfo));

				}
				

			}
		});
		
		mQueryBindBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String mAmt = mEditText.getText().toString(); 
				String partnerUserId = mPartnerEditText.getText().toString();
				mOrderId=mOrderIdEditText.getText().toString();
			
				if (TextUtils.isEmpty(partnerUserId)) {
					Toast.makeText(TestDemoActivity.this,
							"PartnerUserId is null!", Toast.LENGTH_SHORT).show();

				} else {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					String date = sDateFormat.format(new java.util.Date());
					
					OrderInfo orderInfo = new OrderInfo("雪之花手机专卖",
							"htc野火手机", "1", "1", mAmt, date,
							mOrderId, "", "", "");
					FusionField.orderInfo = orderInfo;
					
					String callbackPackageName="com.bill99mpp.demo";
					String callbackClassName="com.bill99mpp.demo.MainActivity";
					
					// The bound-card query passes null for bank id, card type and card number, and
					// no listener.
					PayService.getBindedCardsList(new PayRequest(TestDemoActivity.this,
							TestDemoActivity.class, mBrilaviaButton, callbackPackageName,
							callbackClassName, "MEMBER_CODE_PLACEHOLDER",
							"MERCHANT_ID_PLACEHOLDER", partnerUserId,null,null,null,null,
							FusionField.mGatewayUrl, orderInfo));

					}
				

			}
		});
		
		
		bankNameEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String mAmt = mEditText.getText().toString(); 
				String partnerUserId = mPartnerEditText.getText().toString();
				mOrderId=mOrderIdEditText.getText().toString();
			
				if (TextUtils.isEmpty(partnerUserId)) {
					Toast.makeText(TestDemoActivity.this,
							"PartnerUserId is null!", Toast.LENGTH_SHORT).show();

				} else {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					String date = sDateFormat.format(new java.util.Date());
					
					OrderInfo orderInfo = new OrderInfo("雪之花手机专卖",
							"htc野火手机", "1", "1", mAmt, date,
							mOrderId, "", "", "");
					FusionField.orderInfo = orderInfo;
					
					String callbackPackageName="com.bill99mpp.demo";
					String callbackClassName="com.bill99mpp.demo.MainActivity";
					
					PayRequest  payRequest=new PayRequest(TestDemoActivity.this,
							TestDemoActivity.class, mBrilaviaButton, callbackPackageName,
							callbackClassName, "MEMBER_CODE_PLACEHOLDER",
							"MERCHANT_ID_PLACEHOLDER", partnerUserId,null,null,null,null,
							FusionField.mGatewayUrl, orderInfo);
					
					// Only this call passes requestListener, whose onFinish opens the bank picker.
					PayService.getAcceptBankList(payRequest,requestListener);
					}

			}
		});
		
	}
	
	

	
	  OnRequestListener requestListener=new OnRequestListener()
      {
		@Override
		public void onFinish(String[] paramArrayOfStrings1, String[] paramArrayOfStrings2) {
			// The picker opens when either array is non-null; the arrays themselves are not passed
			// to it.
			if((paramArrayOfStrings1!=null) || (paramArrayOfStrings2!= null)){
				Intent  intent=new Intent(TestDemoActivity.this,MemChooseBankActivity.class);
				   startActivityForResult(intent,0);
			}
		}

		@Override
		public void onFinish(HashMap<String, String> paramHashMap1, HashMap<String, String> paramHashMap2) {
			if(paramHashMap1!=null){
				Set<Map.Entry<String, String>>set1=paramHashMap1.entrySet();
				for(Iterator<Map.Entry<String, String>> itor=set1.iterator();itor.hasNext();)
				{
					
					Map.Entry<String, String> en=itor.next();
				}
			}
		}
		
      };

      

	@Override
	protected void onNewIntent(Intent intent) {
		// BrilaviaPayResultActivity sends these extras with FLAG_ACTIVITY_CLEAR_TOP. Nothing is
		// shown unless both are non-empty.
		String orderId = intent.getStringExtra("orderId");
		String payResult = intent.getStringExtra("payResult");

		if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payResult)) {
			int payResultTemp = Integer.parseInt(payResult);
			String result = "";
			// 0：取消，1：成功，2：失败
			switch (payResultTemp) {
			case 0:
				result = "交易取消";
				break;
			case 1:
				result = "成功";
				break;
			case 2:
				result = "失败";
				break;
			default:
				break;
			}
			Toast.makeText(this, "订单号：" + orderId + "，支付结果：" + result,
					Toast.LENGTH_SHORT).show();
		}
		super.onNewIntent(intent);
	}

	private String getOrderId() {
		return (int) (Math.random() * 10000) + "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 0 with extras updates the bank; bankId is replaced by whatever the
		// "bankId" extra holds, including null.
		if(resultCode==0 && data!=null && data.getExtras()!=null)
		{
		String bankName=data.getExtras().getString("bankName");
		bankId=data.getExtras().getString("bankId");
		bankNameEditText.setText(bankName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Radio ids map to cardType; the clear button resets bankId and the shown bank name
		// together so they stay in step.
		switch(v.getId())
		{
		case R.id.rb_creditId:
			cardType="1";
			break;
		case R.id.rb_debitId:
			cardType="2";
			break;
		case R.id.rb_noId:
			cardType="";
			break;
		case R.id.clearButtonId:
			bankId="";
			bankNameEditText.setText("");
			break;
		}
	}
	


	@Override
	protected void onStop() {
		// CommonUtils.closeDialog is called at each of start, resume, pause and stop.
		CommonUtils.closeDialog();
		super.onStop();
	}

	@Override
	protected void onPause() {
		CommonUtils.closeDialog();
		super.onPause();
	}

	@Override
	protected void onStart() {
		CommonUtils.closeDialog();
		super.onStart();
	}

	@Override
	protected void onResume() {
		CommonUtils.closeDialog();
		super.onResume();
	}

}
