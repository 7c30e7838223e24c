/*
 * Lists SortModel items by name, with a letter header above the first item of each sort letter. A
 * section is the upper-case char code of the sort letter. getPositionForSection scans for the
 * first item with that letter, and getView shows the header only when the row's position equals
 * that result. The list should already be grouped by letter so each header sits at the start of
 * its group. getSections returns null.
 */
package com.fenretor.yygo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.bean.SortModel;

import java.util.List;

/**
 * SortModelAdapter
 *
 */
public final class SortModelAdapter extends BaseAdapter implements SectionIndexer {
	
	private List<SortModel> sortModels = null;
	
	private Context context;
	
	/**
	 * Constructor
	 * @param context
	 * @param sortModels
	 */
	public SortModelAdapter(Context context, List<SortModel> sortModels) {
		this.context = context;
		this.sortModels = sortModels;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return this.sortModels.size();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return this.sortModels.get(position);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		SortViewHolder viewHolder = null;
		final SortModel model = sortModels.get(position);
		if (convertView == null) {
			viewHolder = new SortViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.city_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.city_name);
			viewHolder.letterText = (TextView) convertView.findViewById(R.id.city_letter);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SortViewHolder) convertView.getTag();
		}

		// For example, with "Beijing" (B) at 0 and "Baoding" (B) at 1, both rows give section 66.
		// getPositionForSection(66) returns 0, so only row 0 shows the "B" header.
		int section = getSectionForPosition(position);

		if (position == getPositionForSection(section)) {
			viewHolder.letterText.setVisibility(View.VISIBLE);
			viewHolder.letterText.setText(model.getSortLetters());
		} else {
			// The header is hidden explicitly because a recycled row may have shown one before.
			viewHolder.letterText.setVisibility(View.GONE);
		}

		viewHolder.nameText.setText(this.sortModels.get(position).getName());
		return convertView;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.SectionIndexer#getSectionForPosition(int)
	 */
	@Override
	public final int getSectionForPosition(int position) {
		// Returns the upper-cased char code, e.g. sort letter "B" or "b" gives section 66. The sort
		// letter must not be empty.
		return sortModels.get(position).getSortLetters().toUpperCase().charAt(0);
	}

	/* (non-Javadoc)
	 * @see android.widget.SectionIndexer#getPositionForSection(int)
	 */
	@Override
	public final int getPositionForSection(int sectionIndex) {
		// Scans from the start on every call, so each getView costs time in proportion to the list
		// length.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sortModels.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		// Returns -1 when no item has that letter, such as a side-bar letter with no cities.
		return -1;
	}

	/* (non-Javadoc)
	 * @see android.widget.SectionIndexer#getSections()
	 */
	@Override
	public final Object[] getSections() {
		return null;
	}
}
