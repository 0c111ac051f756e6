package com.soldavio.www.common.views;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soldavio.www.SubmitOrderActivity;

import unnamed.CountTextWatcher;

/**
 * 购买数量：减、输入框、加
 */
public class GoodsNumCountView extends LinearLayout implements View.OnClickListener {
	public EditText numInput;
	private Button minusButton, plusButton;
	private SubmitOrderActivity owner;
	private int minCount = 1;
	// 0 表示不限
	private int maxCount = 0;
	private int count;

	public static int getMaxCount(GoodsNumCountView view) {
		return view.maxCount;
	}

	public static int getCount(GoodsNumCountView view) {
		return view.count;
	}

	public static void setCount(GoodsNumCountView view, int count) {
		view.count = count;
	}

	public static SubmitOrderActivity getOwner(GoodsNumCountView view) {
		return view.owner;
	}

	/** 按当前数量启用/禁用加减按钮 */
	public static void updateState(GoodsNumCountView view) {
		view.minusButton.setEnabled(view.count > view.minCount);
		view.plusButton.setEnabled(view.maxCount <= 0 || view.count < view.maxCount);
	}

	public GoodsNumCountView(SubmitOrderActivity owner, double price) {
		super(owner);
		this.owner = owner;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		minusButton = new Button(owner);
		minusButton.setText("-");
		minusButton.setOnClickListener(this);
		numInput = new EditText(owner);
		numInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		numInput.setGravity(Gravity.CENTER);
		numInput.setMinEms(3);
		plusButton = new Button(owner);
		plusButton.setText("+");
		plusButton.setOnClickListener(this);
		addView(minusButton);
		addView(numInput);
		addView(plusButton);
		numInput.addTextChangedListener(new CountTextWatcher(this));
	}

	/**
	 * 设置最少、最多购买数和库存(0 为不限)，并显示最少购买数
	 */
	public void setLimits(int min, int max, int stock) {
		minCount = min > 0 ? min : 1;
		maxCount = max;
		if (stock > 0 && (maxCount <= 0 || stock < maxCount)) {
			maxCount = stock;
		}
		numInput.setText(String.valueOf(minCount));
	}

	public int getNumber() {
		return count;
	}

	@Override
	public void onClick(View v) {
		if (v == minusButton && count > minCount) {
			numInput.setText(String.valueOf(count - 1));
		} else if (v == plusButton && (maxCount <= 0 || count < maxCount)) {
			numInput.setText(String.valueOf(count + 1));
		}
	}
}
