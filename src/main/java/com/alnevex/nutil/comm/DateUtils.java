/*
 * Date helpers: shared formatters, Chinese weekday names, and formatNow for the current time.
 */
package com.alnevex.nutil.comm;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DateUtils.java
 * 作用：日期的一些转换方法
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Index 0 is Sunday, so a Calendar DAY_OF_WEEK value needs 1 subtracted before lookup.
	 */
	public static String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };

	public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static String formatNow(int type) {
		java.util.Date now = new Date();
		String result = "";
		// Types 1, 2 and 3 pick the day, minute and second formats; any other type returns an
		// empty string.
		if (type == 1)
			result = dayFormat.format(now);
		else if (type == 2)
			result = minuteFormat.format(now);
		else if (type == 3)
			result = secondFormat.format(now);
		return result;
	}

}
