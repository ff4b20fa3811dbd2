/*
 * Shows a ViewPager of page views with a row of three indicator dots, sharing its state with
 * helper classes through package-private fields. setPages stores the views and then installs a
 * SignPagerAdapter and a PageChangeListener, which tracks currentPage and the highlighted dot.
 * AutoScrollTask reads pageViews, currentPage and handler, so setPages and setHandler must both be
 * called before it runs.
 */
package com.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fennevo.qzl.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerSign extends LinearLayout {

	/**
	 * These package-private fields are read and written directly by AutoScrollTask and
	 * PageChangeListener.
	 */
	ViewPager viewPager;

	List<View> pageViews;
	List<View> dots;
	
	int currentPage = 0;

	private Context context;

	private View firstDot;
	private View secondDot;
	private View thirdDot;
	
	private Runnable autoScrollTask = new AutoScrollTask(this);
	
	/**
	 * Supplied through setHandler; AutoScrollTask posts itself on it.
	 */
	Handler handler;

	public ViewPagerSign(Context context) {
		super(context);
		init(context);
	}

	public ViewPagerSign(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void initPager(){
		// setPages assigns pageViews before calling this, so the adapter is built after the pages
		// exist.
		PagerAdapter viewPagerAdapter = new SignPagerAdapter(this);
		viewPager.setAdapter(viewPagerAdapter);
		PageChangeListener pageChangeListener = new PageChangeListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	private void init(Context context) {
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(R.layout.layout_viewpager_sign, this);
		firstDot = view.findViewById(R.id.tv_sign1);
		secondDot = view.findViewById(R.id.tv_sign2);
		thirdDot = view.findViewById(R.id.tv_sign3);
		this.viewPager = (ViewPager) view.findViewById(R.id.vp_index);
		
		// Exactly three dots, indexed by page position in PageChangeListener.
		dots = new ArrayList<View>();
		dots.add(firstDot);
		dots.add(secondDot);
		dots.add(thirdDot);
	}
	
	public void setPages(List pageViews){
		this.pageViews = pageViews;
		initPager();
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
}
