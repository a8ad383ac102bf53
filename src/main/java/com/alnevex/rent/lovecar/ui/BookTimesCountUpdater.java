/*
 * Writes each remaining-booking count from the server into the appointment screen's slot labels,
 * run on the UI thread via runOnUiThread from BookTimesCallback. It reaches the activity through
 * the callback's activity field.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.order.ResponseBookTimes;

import java.util.List;

class BookTimesCountUpdater implements Runnable {

	final BookTimesCallback owner;
	
	BookTimesCountUpdater(BookTimesCallback owner, List items) {
		this.owner = owner;
		this.list = items;
	}

	/**
	 * Raw list from BookTimesCallback.onItems; each element is cast to ResponseBookTimes when
	 * read.
	 */
	private final List list;

	@Override
	public void run() {
		if (list.size() > 0) {

			// Each entry is matched by BeginTime against fourteen hour strings from 08:00 to
			// 21:00, and the label index is the hour minus 8; e.g. BeginTime "15:00" with AllowNum
			// 3 sets timeLabel7 to "3". Entries with other times are skipped, and when two entries
			// share a time the later count is the one that stays.
			for (int i = 0; i < list.size(); i++) {
				if (((ResponseBookTimes) list.get(i)).BeginTime.equals("08:00")) {
					// AllowNum + "" turns the count into text, which AppointTimeClickListener
					// compares with "0" to decide whether the slot can be chosen.
					owner.activity.timeLabel0.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");
				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("09:00")) {
					owner.activity.timeLabel1.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("10:00")) {
					owner.activity.timeLabel2.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("11:00")) {
					owner.activity.timeLabel3.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("12:00")) {
					owner.activity.timeLabel4.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("13:00")) {
					owner.activity.timeLabel5.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("14:00")) {
					owner.activity.timeLabel6.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("15:00")) {
					owner.activity.timeLabel7.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("16:00")) {
					owner.activity.timeLabel8.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("17:00")) {
					owner.activity.timeLabel9.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("18:00")) {
					owner.activity.timeLabel10.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("19:00")) {
					owner.activity.timeLabel11.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("20:00")) {
					owner.activity.timeLabel12.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				} else if (((ResponseBookTimes) list.get(i)).BeginTime.equals("21:00")) {
					owner.activity.timeLabel13.setText(((ResponseBookTimes) list.get(i)).AllowNum + "");

				}

			}

		}
	}

}
