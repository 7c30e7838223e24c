/*
 * Builds rows from two parallel ValueItem lists without extending any adapter class. getCount
 * limits rows to the shorter list, and getView inflates a new row that shows a time cut from the
 * max list's datetime and the max list's value passed through removeDecimalPart.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenretor.yygo.bussiness.weather.ValueItem;

import java.util.List;

public final class ValueItemAdapter {
	private LayoutInflater inflater;
	/**
	 * Both lists are kept by reference, so any changes the caller makes to them show in later
	 * getCount and getView calls.
	 */
	private List<ValueItem> minItems, maxItems;

	public ValueItemAdapter(Context context, List<ValueItem> minList, List<ValueItem> maxList) {
		inflater = LayoutInflater.from(context);
		minItems = minList;
		maxItems = maxList;
	}

	public final int getCount() {
		// The smaller size keeps every valid position in range for both lists; for example, sizes
		// 8 and 6 give 6 rows.
		return Math.min(minItems.size(), maxItems.size());
	}

	/**
	 * Inflates a fresh row on every call and ignores the passed view. position indexes both lists,
	 * so each needs at least position+1 items.
	 */
	public final View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();

		view = inflater.inflate(2130903088, parent, false);
		view.findViewById(2131034314);

		holder.timeView = (TextView) view.findViewById(2131034313);
		holder.valueView = (TextView) view.findViewById(2131034315);
		view.setTag(holder);

		String minText = minItems.get(position).getValue();
		String timeStr = maxItems.get(position).getDatetime();
		// Keeps everything from index 11 on; a 16-character datetime yields its last 5 characters,
		// and one shorter than 11 characters throws StringIndexOutOfBoundsException.
		holder.timeView.setText(timeStr.substring(11, timeStr.length()));

		String valueStr = maxItems.get(position).getValue();
		holder.valueView.setText(com.jeremyfeinstein.slidingmenu.lib.CommonUtils.removeDecimalPart(valueStr));

		return view;
	}

	private class ViewHolder {
		TextView timeView;
		TextView valueView;

		private ViewHolder() {
		}
	}
}
