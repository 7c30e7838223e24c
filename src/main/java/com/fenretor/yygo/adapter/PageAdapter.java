/*
 * Pages over a fixed list of ready-made views. Each page object is the view itself:
 * instantiateItem adds the view to the pager and returns it, and isViewFromObject compares by
 * identity. destroyItem removes the view from the pager but keeps it in the list, so it can be
 * added again. A null list gives zero pages.
 */
package com.fenretor.yygo.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 引导界面ViewPager中使用的Adapter
 */
public final class PageAdapter extends PagerAdapter {
	
	private ArrayList<View> pageViews;
	
	/**
	 * 构造函数
	 * @param pageViews ViewPager中使用的View集合
	 */
	public PageAdapter(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
	 */
	@Override
	public final void destroyItem(View view, int position, Object object) {
		((ViewPager)view).removeView(pageViews.get(position));
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public final int getCount() {
		return this.pageViews != null ? 
				this.pageViews.size() : 0;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
	 */
	@Override
	public final Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(pageViews.get(position), 0);
		// Returning the view itself is what lets isViewFromObject match pages by identity.
		return pageViews.get(position);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
