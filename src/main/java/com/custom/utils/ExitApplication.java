/*
 * Keeps one shared registry of activities so the app can close them together. Activities register
 * with addActivity and leave with removeActivity. Then exit finishes them and ends the process, or
 * finishAll finishes them and leaves the process running.
 */
package com.custom.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExitApplication extends Application {
	/**
	 * Entries are kept in registration order and may repeat. removeActivity drops only the first
	 * matching entry.
	 */
	private List<Activity> activities = new ArrayList();
	
	private static ExitApplication instance;

	private ExitApplication() {
	}

	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		this.activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		this.activities.remove(activity);
	}

	/**
	 * A null or empty list goes straight to System.exit(0). Otherwise each registered activity is
	 * asked to finish first, and the process then ends with status 0.
	 */
	public void exit() {
		if (this.activities == null) {
			System.exit(0);
		} else if (this.activities.size() < 1) {
			System.exit(0);
		} else {
			Iterator iterator = this.activities.iterator();
			while (iterator.hasNext()) {
				((Activity) iterator.next()).finish();
			}
			System.exit(0);
		}
	}

	/**
	 * The entries are not cleared here, so each finished activity stays listed until
	 * removeActivity is called for it.
	 */
	public void finishAll() {
		Iterator iterator = this.activities.iterator();
		while (iterator.hasNext()) {
			((Activity) iterator.next()).finish();
		}
	}

}
