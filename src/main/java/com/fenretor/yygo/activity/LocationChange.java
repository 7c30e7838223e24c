/*
 * Lets the user pick a city. It copies the cities from AppConfig.getCities and tags each one with
 * the upper-case first letter of its pinyin, or "#" when that letter is not A to Z. It then sorts
 * them with SortLetterComparator and shows them through SortModelAdapter beside a letter side bar.
 * Item clicks go to LocationItemClickListener and side-bar touches go to LocationSideBarListener;
 * both get this activity, and cityList, cityAdapter and cities are package-visible. Tapping the
 * header bar returns RESULT_OK and closes the screen with a slide-out transition.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.adapter.SortModelAdapter;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bean.SortModel;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.CharacterParser;
import com.fenretor.yygo.common.SortLetterComparator;
import com.fenretor.yygo.todo.AppConfig;
import com.fenretor.yygo.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationChange extends Activity implements View.OnClickListener {

	ListView cityList;
	
	private LinearLayout headerLayout;
	
	private TextView titleView;
	
	private SideBar sideBar;
	
	private TextView letterHint;
	
	SortModelAdapter cityAdapter;
	
	private CharacterParser pinyinConverter;
	
	private SortLetterComparator sortComparator;
	
	private List<SortModel> sortedCities;
	
	

	/**
	 * Holds the tagged copies of the configured cities. It is filled once in onCreate.
	 */
	List<SortModel> cities = new ArrayList<SortModel>();
	
	Intent resultIntent;
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The header bar is the only view whose click is handled.
		case R.id.setting_bar_layout: {
			this.setResult(RESULT_OK);
			this.finish();
			break;
		}
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city_layout);
		this.headerLayout = (LinearLayout)this.findViewById(R.id.setting_bar_layout);
		this.headerLayout.setOnClickListener(this);
		this.titleView = (TextView)this.findViewById(R.id.setting_bar_title);
		this.titleView.setText(R.string.choose_city);
		
		this.pinyinConverter = CharacterParser.getInstance();
		this.sortComparator = new SortLetterComparator();
		
		this.sideBar = (SideBar)this.findViewById(R.id.city_sidrbar);
		this.letterHint = (TextView)this.findViewById(R.id.city_dialog);
		this.sideBar.setTextView(this.letterHint);
		this.sideBar.setOnTouchingLetterChangedListener(new LocationSideBarListener(this));
		
		this.cityList = (ListView)this.findViewById(R.id.city_listview);
		this.cityList.setOnItemClickListener(new LocationItemClickListener(this));
		//得到数据  
	    List<SortModel> markers = AppConfig.getCities();
	    
	    for (int i = 0; i < markers.size(); i++) {  
	    	// Each city is copied into a new SortModel, so setting sort letters leaves the
	    	// AppConfig entries unchanged.
	    	SortModel model = new SortModel();
	    	model.setName(markers.get(i).getName());
	    	model.setLat(markers.get(i).getLat());
	    	model.setLng(markers.get(i).getLng());
	    	String pinyin = this.pinyinConverter.convert(markers.get(i).getName());
	    	// For example, a pinyin starting with "b" gives "B", and one starting with a digit
	    	// gives "#". The pinyin must not be empty, since substring(0, 1) needs one character.
	    	String sortString = pinyin.substring(0, 1).toUpperCase();
	    	if(sortString.matches("[A-Z]")){
	    		model.setSortLetters(sortString.toUpperCase());
	        }else{
	        	model.setSortLetters("#");
	        }
	    	this.cities.add(model);
	    }  
	    
		// This is the same list object as cities, not a copy, so sorting it reorders cities too.
		this.sortedCities = this.cities;  
		
		// Sorting must come before the adapter is built: the adapter shows a letter header only
		// above the first item of each letter.
		Collections.sort(this.sortedCities, this.sortComparator);
		
		this.cityAdapter = new SortModelAdapter(this, this.sortedCities);
		this.cityList.setAdapter(this.cityAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("LocationChange");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		StatsTracker.pageEnd("LocationChange");
	}
}
