package com.fenretor.yygo.common;

import com.fenretor.yygo.bean.SortModel;

import java.util.Comparator;

/**
 * ABCDEFG排序比较类
 */
public final class SortLetterComparator implements Comparator {
	@Override
	public final int compare(Object object1, Object object2) {
		SortModel model1 = (SortModel) object1;
		SortModel model2 = (SortModel) object2;
		int result;
		// Equal letters are equal. Item 1 "@" or item 2 "#" puts item 1 first, and the mirrored
		// case puts it after. Otherwise items compare by plain string order.
		if (model1.getSortLetters().equals(model2.getSortLetters())) {
			result = 0;
		} else if (model1.getSortLetters().equals("@")
				|| model2.getSortLetters().equals("#")) {
			result = -1;
		} else if (model1.getSortLetters().equals("#")
				|| model2.getSortLetters().equals("@")) {
			result = 1;
		} else {
			result = model1.getSortLetters().compareTo(
					model2.getSortLetters());
		}
		return result;
	}
}
