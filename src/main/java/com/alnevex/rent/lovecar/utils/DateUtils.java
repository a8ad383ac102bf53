/*
 * Date-string helpers that read the year from characters 0 to 3, the month from 5 to 6 and the day
 * from 8 to the end, whatever the separators are. Three methods load these values into a Calendar
 * to shift by days or to name the weekday. isBeforeServerDate compares them field by field with
 * the current date string.
 */
package com.alnevex.rent.lovecar.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	public static String addDays(String date,int days,String pattern){
		int year=Integer.parseInt(date.substring(0, 4));
		int month=Integer.parseInt(date.substring(5, 7));
		// The day runs to the end of the string, so any trailing time part makes parseInt throw.
		int day=Integer.parseInt(date.substring(8, date.length()));
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		Calendar cd = Calendar.getInstance();
		// Calendar months start at 0, and the time of day stays at the current time, which the
		// format drops unless the pattern includes it.
		cd.set(year, month-1, day);
		// Overflow rolls over: adding 5 to day 28 of a 30-day month gives day 3 of the next month.
		cd.add(Calendar.DAY_OF_YEAR, days); // 在日期上加days天
		return df.format(cd.getTime());
    }
	public static String subtractDays(String date,int days,String pattern){
		int year=Integer.parseInt(date.substring(0, 4));
		int month=Integer.parseInt(date.substring(5, 7));
		int day=Integer.parseInt(date.substring(8, date.length()));
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		Calendar cd = Calendar.getInstance();
		cd.set(year, month-1, day);
		cd.add(Calendar.DAY_OF_YEAR, -days); // 在日期上减days天
		return df.format(cd.getTime());
	}
	public static String getWeekdayName(String date){
		int year=Integer.parseInt(date.substring(0, 4));
		int month=Integer.parseInt(date.substring(5, 7));
		int day=Integer.parseInt(date.substring(8, date.length()));
		Calendar cal=Calendar.getInstance();
		cal.set(year, month-1, day);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		int intWeekDay=cal.get(Calendar.DAY_OF_WEEK);
		String weekName="";
		switch (intWeekDay) {
		case 1:
			weekName="星期天";
			break;
		case 2:
			weekName="星期一";
			break;
		case 3:
			weekName="星期二";
			break;
		case 4:
			weekName="星期三";
			break;
		case 5:
			weekName="星期四";
			break;
		case 6:
			weekName="星期五";
			break;
		case 7:
			weekName="星期六";
			break;
		default:
			break;
		}
    	return weekName;
    }
	public static boolean isBeforeServerDate(String dateB){
		boolean isBefore = true;
		int yearB=Integer.parseInt(dateB.substring(0, 4));
		int monthB=Integer.parseInt(dateB.substring(5, 7));
		int dayB=Integer.parseInt(dateB.substring(8, dateB.length()));
		// The current date string is cut at the same positions, so it must use the same layout.
		String strCurrentDate = com.alnevex.nutil.comm.DateUtils.formatNow(1);
		int yearServer=Integer.parseInt(strCurrentDate.substring(0, 4));
		int monthServer=Integer.parseInt(strCurrentDate.substring(5, 7));
		int dayServer=Integer.parseInt(strCurrentDate.substring(8, strCurrentDate.length()));
		// Returns true only when dateB is strictly earlier. The same day gives false, as does a
		// later year, or a later month or day once the higher fields are equal.
		if(yearB>=yearServer){
			if(yearB>yearServer){
				isBefore=false;
			}else {
				if (monthB>=monthServer) {
					if (monthB>monthServer) {
						isBefore=false;
					}else {
						if (dayB>=dayServer) {
							isBefore=false;
						}
					}
				}
			}
		}
		return isBefore;
	}
}
