/*
 * Builds the CVV2 number pad as a hidden vertical LinearLayout holding four rows, each 50 px tall
 * with three equal-width keys. The keys run 1 to 9 in the first three rows, then a collapse key, 0
 * and delete. Each key gets an id from the constants below, which is how other code finds the
 * keys. The ten text keys share one ColorStateList for their text. Every key gets its own selector
 * background built from the same two pictures under FusionField.mResPath. The root starts as GONE,
 * so it stays invisible and takes no space until something sets it visible.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/** CVV2键盘对应的头文件 **/
public class KeyBoardLayout {
	/**
	 * Id of the outer container. Because the container is created GONE, other code needs this id
	 * to find it and show or hide it.
	 */
	public static final int KEYBOARDCVV2 = 73;			// CVV2键盘最外层布局
	
	/** CVV2键盘布局 **/
	public static final int  CVV2BUTTON1_1 = 74;		// 键盘按钮 1
	/**
	 * The key ids are consecutive from 74 and run row by row, so the key at row r and column c has
	 * id 74 + (r-1)*3 + (c-1). For example, row 4 column 2 gives 74 + 9 + 1 = 84, which is the 0
	 * key.
	 */
	public static final int  CVV2BUTTON1_2 = 75;		// 键盘按钮 2
	public static final int  CVV2BUTTON1_3 = 76;		// 键盘按钮 3
	public static final int  CVV2BUTTON2_1 = 77;		// 键盘按钮 4
	public static final int  CVV2BUTTON2_2 = 78;		// 键盘按钮 5
	public static final int  CVV2BUTTON2_3 = 79;		// 键盘按钮 6
	public static final int  CVV2BUTTON3_1 = 80; 		// 键盘按钮 7
	public static final int  CVV2BUTTON3_2 = 81;		// 键盘按钮 8
	public static final int  CVV2BUTTON3_3 = 82;		// 键盘按钮 9
	/**
	 * The collapse key (83) and the delete key (85) are built as ImageButtons with icons. Only 0
	 * (84) in the last row is a text Button.
	 */
	public static final int  CVV2BUTTON4_1 = 83;		// 键盘按钮 收起键盘
	public static final int  CVV2BUTTON4_2 = 84;		// 键盘按钮 0
	public static final int  CVV2BUTTON4_3 = 85;		// 键盘按钮 删除
	
	
	/**
	 * Builds a new view tree on every call. Nothing is cached, so two calls give two separate
	 * keyboards with the same ids. The activity is the Context for every view and for every
	 * picture load.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity act){
		LinearLayout KeyBoardCVV2 = new LinearLayout(act);
		KeyBoardCVV2.setId(KEYBOARDCVV2);
        KeyBoardCVV2.setOrientation(LinearLayout.VERTICAL);
        // GONE, unlike INVISIBLE, takes no room in the parent, so the keyboard adds no height
        // until it is shown.
        KeyBoardCVV2.setVisibility(View.GONE);
        
        // One ColorStateList is built here and passed to all ten text keys. The two ImageButtons
        // never use it.
        ColorStateList csl = MySelector.createColorStateList(0xffffffff, 0xffff0000, 0xffffffff, 0xffa6a6a6 );
		
		/**键盘*/
        LinearLayout.LayoutParams keyboard_Layout = null;
		// The row keeps LinearLayout's default horizontal orientation, so its three keys sit side
		// by side.
		LinearLayout keyboard = new LinearLayout(act);
		// The row height is a fixed 50 pixels, not a dp value, so the four rows always make 200 px
		// whatever the screen density. The width follows the keyboard container.
		keyboard_Layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,50);
		KeyBoardCVV2.addView(keyboard,keyboard_Layout);
		
		//键盘按钮 1
		Button cvv2Button1 = new Button(act);
		cvv2Button1.setId(CVV2BUTTON1_1);				
		cvv2Button1.setTextSize(12.0F);
		cvv2Button1.setTextColor(csl);				
		// Loads the same two pictures again for every key and gives them to
		// MySelector.newSelector. The other two selector slots are passed as null.
		StateListDrawable loginBg = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button1.setBackgroundDrawable(loginBg);
		
		// A width of 0 with weight 1 tells LinearLayout to split the row width evenly among the
		// three keys. For example, a 320 px row gives each key about 106 px.
		keyboard_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard_Layout.weight = 1;
		keyboard.addView(cvv2Button1,keyboard_Layout);

		//键盘按钮 2
		Button cvv2Button2 = new Button(act);
		cvv2Button2.setId(CVV2BUTTON1_2);					
		cvv2Button2.setTextSize(12.0F);
		cvv2Button2.setTextColor(csl);					
		StateListDrawable loginBg2 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button2.setBackgroundDrawable(loginBg2);
	
		// A new LayoutParams object is made for each key instead of reusing the last one. addView
		// keeps a reference to the params object, so changing a shared one later would resize
		// every key that holds it.
		keyboard_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard_Layout.weight = 1;
		
		keyboard.addView(cvv2Button2,keyboard_Layout);
		
		//键盘按钮 3
		Button cvv2Button3 = new Button(act);
		cvv2Button3.setId(CVV2BUTTON1_3);				
		cvv2Button3.setTextSize(12.0F);
		cvv2Button3.setTextColor(csl);				
		StateListDrawable loginBg3 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button3.setBackgroundDrawable(loginBg3);
		
		keyboard_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard_Layout.weight = 1;
		keyboard.addView(cvv2Button3,keyboard_Layout);
		
		/**键盘第二行****/
		/**键盘*/
        LinearLayout.LayoutParams keyboard2_Layout = null;
		// The second row repeats the pattern of the first, with ids 77 to 79 for keys 4 to 6.
		LinearLayout keyboard2 = new LinearLayout(act);
		keyboard2_Layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,50);
		KeyBoardCVV2.addView(keyboard2,keyboard2_Layout);
		
		//键盘按钮 1
		Button cvv2Button2_1 = new Button(act);
		cvv2Button2_1.setId(CVV2BUTTON2_1);				
		cvv2Button2_1.setTextSize(12.0F);
		cvv2Button2_1.setTextColor(csl);				
		StateListDrawable keyBg2_1 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button2_1.setBackgroundDrawable(keyBg2_1);
		
		keyboard2_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard2_Layout.weight = 1;
		keyboard2.addView(cvv2Button2_1,keyboard2_Layout);
		
		//键盘按钮 2
		Button cvv2Button2_2 = new Button(act);
		cvv2Button2_2.setId(CVV2BUTTON2_2);					
		cvv2Button2_2.setTextSize(12.0F);
		cvv2Button2_2.setTextColor(csl);					
		StateListDrawable keyBg2_2 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button2_2.setBackgroundDrawable(keyBg2_2);
	
		keyboard2_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard2_Layout.weight = 1;
		
		keyboard2.addView(cvv2Button2_2,keyboard2_Layout);
		
		//键盘按钮 3
		Button cvv2Button2_3 = new Button(act);
		cvv2Button2_3.setId(CVV2BUTTON2_3);				
		cvv2Button2_3.setTextSize(12.0F);
		cvv2Button2_3.setTextColor(csl);				
		StateListDrawable keyBg2_3 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button2_3.setBackgroundDrawable(keyBg2_3);
		
		keyboard2_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard2_Layout.weight = 1;
		keyboard2.addView(cvv2Button2_3,keyboard2_Layout);
		
		/**键盘第三行****/
		/**键盘*/
        LinearLayout.LayoutParams keyboard3_Layout = null;
		// The third row repeats the pattern, with ids 80 to 82 for keys 7 to 9.
		LinearLayout keyboard3 = new LinearLayout(act);
		keyboard3_Layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,50);
		KeyBoardCVV2.addView(keyboard3,keyboard3_Layout);
		
		//键盘按钮 1
		Button cvv2Button3_1 = new Button(act);
		cvv2Button3_1.setId(CVV2BUTTON3_1);				
		cvv2Button3_1.setTextSize(12.0F);
		cvv2Button3_1.setTextColor(csl);				
		StateListDrawable keyBg3_1 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button3_1.setBackgroundDrawable(keyBg3_1);
		
		keyboard3_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard3_Layout.weight = 1;
		keyboard3.addView(cvv2Button3_1,keyboard3_Layout);

		//键盘按钮 2
		Button cvv2Button3_2 = new Button(act);
		cvv2Button3_2.setId(CVV2BUTTON3_2);					
		cvv2Button3_2.setTextSize(12.0F);
		cvv2Button3_2.setTextColor(csl);					
		StateListDrawable keyBg3_2 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button3_2.setBackgroundDrawable(keyBg3_2);
	
		keyboard3_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard3_Layout.weight = 1;
		
		keyboard3.addView(cvv2Button3_2,keyboard3_Layout);
		
		//键盘按钮 3
		Button cvv2Button3_3 = new Button(act);
		cvv2Button3_3.setId(CVV2BUTTON3_3);				
		cvv2Button3_3.setTextSize(12.0F);
		cvv2Button3_3.setTextColor(csl);				
		StateListDrawable keyBg3_3 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button3_3.setBackgroundDrawable(keyBg3_3);
		
		keyboard3_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard3_Layout.weight = 1;
		keyboard3.addView(cvv2Button3_3,keyboard3_Layout);
		
		/**键盘第四行****/
		/**键盘*/
        LinearLayout.LayoutParams keyboard4_Layout = null;
		// The fourth row is added last, so it sits at the bottom of the vertical container.
		LinearLayout keyboard4 = new LinearLayout(act);
		keyboard4_Layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,50);
		KeyBoardCVV2.addView(keyboard4,keyboard4_Layout);
		
		//键盘按钮 1
		ImageButton cvv2Button4_1 = new ImageButton(act);
		cvv2Button4_1.setId(CVV2BUTTON4_1);				
		StateListDrawable keyBg4_1 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button4_1.setBackgroundDrawable(keyBg4_1);
		// The icon is loaded as a Bitmap through getBitmapPicture and drawn on top of the selector
		// background.
		cvv2Button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(act,FusionField.mResPath+ "a00000keyboard_down_btn_icon"));
		
		keyboard4_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard4_Layout.weight = 1;
		keyboard4.addView(cvv2Button4_1,keyboard4_Layout);
		
		//键盘按钮 2
		Button cvv2Button4_2 = new Button(act);
		cvv2Button4_2.setId(CVV2BUTTON4_2);				
		cvv2Button4_2.setTextSize(12.0F);
		cvv2Button4_2.setTextColor(csl);				
		StateListDrawable keyBg4_2 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button4_2.setBackgroundDrawable(keyBg4_2);

		keyboard4_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard4_Layout.weight = 1;
		
		keyboard4.addView(cvv2Button4_2,keyboard4_Layout);
		
		//键盘按钮 3
		ImageButton cvv2Button4_3 = new ImageButton(act);
		cvv2Button4_3.setId(CVV2BUTTON4_3);				
		StateListDrawable keyBg4_3 = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"),	
				null,		
				null);	
		cvv2Button4_3.setBackgroundDrawable(keyBg4_3);
		// The delete key uses the same setup as the collapse key, with a different icon resource.
		cvv2Button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(act,FusionField.mResPath+ "a00000keyboard_delete_btn_icon"));
		
		keyboard4_Layout = new LinearLayout.LayoutParams(0,LayoutParams.FILL_PARENT);
		keyboard4_Layout.weight = 1;
		keyboard4.addView(cvv2Button4_3,keyboard4_Layout);
		
		
		// The root is returned still GONE and not yet attached. The caller chooses its parent and
		// its LayoutParams.
		return KeyBoardCVV2;
	}
	
}
