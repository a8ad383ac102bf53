/*
 * Injects views by reflection. If the host class carries ContentView, the host's public
 * setContentView(int) is called with that layout id. Then each field declared on the target
 * object's class that carries ViewById is assigned the result of the host's findViewById(int). The
 * host can be any object that exposes those public methods.
 */
package com.alnevex.nutil;

import android.util.Log;
import android.view.View;

import com.alnevex.nutil.inject.ContentView;
import com.alnevex.nutil.inject.ViewById;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewInjector {

	public static void inject(Object view, Object object) {
		ContentView contentView = view.getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			try {
				Method setContentView = view.getClass().getMethod("setContentView", int.class);
				setContentView.invoke(view, contentView.layoutId());
			} catch (Throwable e) {
				e.printStackTrace();
				Log.e("Error", "设置布局文件出错");
			}
		}
		if (object == null || view == null) {
			return;
		}
		// getDeclaredFields returns only the object's own class members, so annotated fields
		// inherited from a superclass are not filled.
		Field[] fields = object.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			ViewById viewById = fields[i].getAnnotation(ViewById.class);
			if (viewById != null) {
				View v;
				try {
					Method method = view.getClass().getMethod("findViewById", int.class);
					v = (View) method.invoke(view, viewById.viewId());
					// setAccessible lets private fields be written; a reflection failure on one
					// field is printed and the loop moves on to the next.
					fields[i].setAccessible(true);
					fields[i].set(object, v);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
