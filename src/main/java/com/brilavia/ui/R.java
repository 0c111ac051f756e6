package com.brilavia.ui;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gray=0x7f040000;
    }
    public static final class drawable {
        public static final int credit_selector=0x7f020000;
        public static final int debit_selector=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int no_selector=0x7f020003;
        public static final int shaixuan01=0x7f020004;
        public static final int shaixuan01_01=0x7f020005;
        public static final int shaixuan02=0x7f020006;
        public static final int shaixuan02_02=0x7f020007;
        public static final int shaixuan03=0x7f020008;
        public static final int shaixuan03_03=0x7f020009;
    }
    public static final class id {
        public static final int amt=0x7f060005;
        public static final int bankListViewId=0x7f060003;
        public static final int bankNameTextId=0x7f060000;
        public static final int creditButtonId=0x7f060001;
        public static final int debitButtonId=0x7f060002;
        public static final int inputBankNumId=0x7f060008;
        public static final int inputBanknameId=0x7f060009;
        public static final int orderId=0x7f060007;
        public static final int partuserid=0x7f060006;
        public static final int qmoneybut=0x7f060004;
        public static final int cardTypeLayoutId=0x7f06000b;
        public static final int clearButtonId=0x7f06000a;
        public static final int query_bind_cards=0x7f06000f;
        public static final int rb_creditId=0x7f06000c;
        public static final int rb_debitId=0x7f06000d;
        public static final int rb_noId=0x7f06000e;
    }
    public static final class layout {
        public static final int bankname_style=0x7f030000;
        public static final int choosebank=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class style {
        public static final int move_button_style=0x7f050000;
    }
}
