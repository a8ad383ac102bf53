/*
 * Keeps a process-wide registry of live BaseActivity instances in registration order, with the
 * newest at the end. Activities are added and removed individually, and the first one added
 * supplies the application context. getTopActivity scans from the end for the newest entry that is
 * not finishing. finishAllExcept finishes every entry whose class name is not on the exclusion
 * list. Mutations and scans lock on the list itself.
 */
package com.alnevex.nutil.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.BaseGciActivtiyGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
	private LinkedList<BaseActivity> activities = new LinkedList<BaseActivity>();
	private BaseActivity currentActivity = null;
	private BaseActivity lastActivity = null;
	private Context mContext = null;
	private Context mAppContext = null;
	private static ActivityStack instance;

	private ActivityStack()
	{
	}

	/**
	 * Lazily creates the single instance on the first call.
	 */
	public static ActivityStack getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(BaseActivity activity)
	{
		synchronized (activities) {
			// Only the first registered activity supplies the application context, which is the
			// same for the whole app.
			if (mAppContext == null) {
				mAppContext = activity.getApplicationContext();
			}
			activities.add(activity);
		}
	}
	
	public Context getAppContext() {
		return mAppContext;
	}

	public void removeActivity(BaseActivity activity)
	{
		synchronized (activities) {
			if (activities.size() > 0) {
				activities.remove(activity);
				Log.e("T", String.valueOf(activities.size()));
			}
		}
	}

	public BaseActivity getTopActivity()
	{
		if (activities.size() > 0) {
			BaseActivity topActivity = null;
			synchronized (activities) {
				// Walks backwards past null or finishing entries; for example, [A, B finishing]
				// yields A, and a list where every entry is finishing yields null.
				for (int i = activities.size() - 1; i >= 0; i--) {
					if (activities.get(i) == null || activities.get(i).isFinishing()) {
						continue;
					}
					topActivity = activities.get(i);
					break;
				}
				if (topActivity == null) {
					return null;
				}
				Activity parent = topActivity.getParent();
				// When the top activity is hosted inside a BaseGciActivtiyGroup, the group is
				// returned instead of the child.
				if (parent != null && BaseGciActivtiyGroup.class.isAssignableFrom(parent.getClass())) {
					return BaseActivity.class.cast(parent);
				}
				return topActivity;
			}
		}
		else {
			return null;
		}
	}

	public int getCount()
	{
		return activities.size();
	}

	/**
	 * finish activities that not in except list
	 * @param except
	 */
	public void finishAllExcept(List<String> except)
	{
		// A null list is treated as empty, so every registered activity is finished.
		if (except == null) {
			except = new ArrayList<String>();
		}

		synchronized (activities) {
			for (int i = 0; i < activities.size(); i++) {
				// Matching uses the fully qualified name from getName(), not the simple class
				// name.
				if (!except.contains(activities.get(i).getClass().getName())) {
					activities.get(i).finish();
				}
			}
		}
	}

	public void setCurrentActivity(BaseActivity currentActivity) {
		this.currentActivity = currentActivity;
	}

}
