/*
 * Sorts cards by last-used time, newest first, by comparing the time strings with their arguments
 * swapped.
 */
package com.brilavia.bean;

import java.util.Comparator;

/**
 *
 * @Description: 封装了排序的方法，按最后使用时间倒序排列
 *
 */
public class ComparatorCard implements Comparator<CardInfo> {

	@Override
	public int compare(CardInfo card1, CardInfo card2) {
		String aa = card2.getCardLastUsedTime();
		String bb = card1.getCardLastUsedTime();

		return aa.compareTo(bb);
	}

}
