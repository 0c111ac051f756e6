package com.brilavia;

/**
 * 代码生成的界面中控件的id，与ui.layoutXXX中setId的值相同
 */
public final class R {
	public static final class id {
		public static final int a00000keyboard_layout = 73;
		public static final int headwidget_backbtn = 150000;
		public static final int headwidget_cancelbtn = 150001;
		public static final int headwidget_settingbtn = 150002;
		public static final int bind_cards_newcard_bankList_Scroll = 100001;
		public static final int bind_cards_newcard_bankList_linearLayout = 100002;
		public static final int bind_cards_newcard_btn_sureDelete = 100003;
		public static final int bind_cards_newcard_btn_usenewcardpay = 100004;
		public static final int bind_cards_noBindCards_msg_textview = 100006;
	}
}
