package com.zenbevio.secure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyFormLayoutTest {

	@Test
	public void formShowsItsRowsWithSubmitAndSmsDisabledAndCardRowsHidden() {
		VerifyFormLayout form = new VerifyFormLayout(RuntimeEnvironment.getApplication());

		assertEquals("安全支付", ((TextView) form.findViewById(ViewIds.titleText)).getText().toString());
		// The expiry and CVV rows and the card icon start hidden.
		assertEquals(View.GONE, form.findViewById(ViewIds.expiryRow).getVisibility());
		assertEquals(View.GONE, form.findViewById(ViewIds.cvvRow).getVisibility());
		assertEquals(View.GONE, form.findViewById(ViewIds.cardNumberIcon).getVisibility());
		// Submit and send-SMS start disabled.
		assertFalse(form.findViewById(ViewIds.submitButton).isEnabled());
		assertFalse(form.findViewById(ViewIds.sendSmsButton).isEnabled());
		assertEquals("身份证", ((TextView) form.findViewById(ViewIds.idCardValue)).getText().toString());

		EditText phone = (EditText) form.findViewById(ViewIds.cardNumberInput);
		// This field takes the 3-4-4 grouping and is capped at 13 characters, so the trailing " 9"
		// is dropped.
		phone.setText("138 1234 5678 9");
		assertEquals("138 1234 5678", phone.getText().toString());
		EditText cvv = (EditText) form.findViewById(ViewIds.cvvInput);
		// The CVV is capped at three digits.
		cvv.setText("1234");
		assertEquals("123", cvv.getText().toString());
		assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) form.findViewById(ViewIds.smsCodeInput)).getInputType());
	}
}
