/*
 * Shows each UserGarageEntity as a list row with its e-bike brand and add date. getView inflates
 * garage_item only when no recycled row is offered. It keeps the row's two text views in a
 * GarageViewHolder stored as the row's tag, so recycled rows skip the view lookups. The list is
 * held by reference rather than copied.
 */
package com.fenretor.yygo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.bean.UserGarageEntity;

import java.util.List;

/**
 * Adapter for user's garage
 */
public final class GarageAdapter extends BaseAdapter {
	
	private Context context;

	private List<UserGarageEntity> garages;

	/**
	 * Constructor
	 * @param context
	 * @param garages
	 */
	public GarageAdapter(Context context, List<UserGarageEntity> garages) {
		this.context = context;
		this.garages = garages;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return this.garages.size();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return this.garages.get(position);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		// Row ids are plain positions, so an id follows the slot, not the garage, when the list
		// changes.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GarageViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GarageViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.garage_item, null);
			viewHolder.brandText = (TextView)convertView.findViewById(R.id.garage_brand_text);
			viewHolder.dateText = (TextView)convertView.findViewById(R.id.garage_date_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GarageViewHolder)convertView.getTag();
		}
		// Both texts are set on every call, because a recycled row still shows the previous item's
		// values.
		viewHolder.brandText.setText(this.garages.get(position).getEbike_brand());
		viewHolder.dateText.setText(this.garages.get(position).getAdd_date());
		return convertView;
	}
}
