/*
 * Handles every click on the appointment-time screen: stepping the shown date back or forward,
 * choosing one of fourteen hourly slots, and confirming. Date moves rewrite currentDate and the
 * date and weekday labels, then call requestBookTimes, whose response fills timeLabel0 to
 * timeLabel13 through BookTimesCallback and BookTimesCountUpdater. Slot clicks read those labels,
 * so a slot can be picked only when its count text is not "0". Confirm reads selectedHour and
 * currentDate and returns them to the caller with result code 1.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.utils.DateUtils;

import java.util.Calendar;

class AppointTimeClickListener implements View.OnClickListener {
	
	final AppointTimeActivity activity;
	
	AppointTimeClickListener(AppointTimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_last_date:
			// The day before currentDate is tested first; when it falls before the server date the
			// step is refused and only lastDateText is marked selected, so stepping back stops at
			// that day.
			String preDate = DateUtils.subtractDays(activity.currentDate, 1, "yyyy-MM-dd");
			if (!DateUtils.isBeforeServerDate(preDate)) {
				// The labels are reset before the new request because BookTimesCountUpdater only
				// overwrites labels whose BeginTime appears in the response, so a slot missing
				// from it would otherwise keep the previous day's text.
				activity.resetTimeLabels();
				activity.currentDate = DateUtils.subtractDays(activity.currentDate, 1, "yyyy-MM-dd");
				activity.dateText.setText(activity.currentDate + "");
				activity.weekdayText.setText(DateUtils.getWeekdayName(activity.currentDate));
				activity.requestBookTimes(activity.currentDate);
			} else {
				activity.lastDateText.setSelected(true);
			}
			break;
		case R.id.tv_next_date:
			// Moving forward has no date check, and it clears the selected mark that a refused
			// backward step put on lastDateText.
			if (activity.lastDateText.isSelected())
				activity.lastDateText.setSelected(false);
			activity.resetTimeLabels();
			activity.currentDate = DateUtils.addDays(activity.currentDate, 1, "yyyy-MM-dd");
			activity.dateText.setText(activity.currentDate);
			activity.weekdayText.setText(DateUtils.getWeekdayName(activity.currentDate));
			activity.requestBookTimes(activity.currentDate);
			break;
		// Slot index i reads the label that BookTimesCountUpdater fills for BeginTime 8+i o'clock,
		// e.g. cb_time5 reads timeLabel5, the 13:00 count; text "0" means no bookings remain, and
		// the toast asks the user to choose again.
		case R.id.cb_time0:
			if (!"0".equals(activity.timeLabel0.getText().toString()))
				activity.selectTimeSlot(0);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time1:
			if (!"0".equals(activity.timeLabel1.getText().toString()))
				activity.selectTimeSlot(1);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time2:
			if (!"0".equals(activity.timeLabel2.getText().toString()))
				activity.selectTimeSlot(2);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time3:
			if (!"0".equals(activity.timeLabel3.getText().toString()))
				activity.selectTimeSlot(3);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time4:
			if (!"0".equals(activity.timeLabel4.getText().toString()))
				activity.selectTimeSlot(4);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time5:
			if (!"0".equals(activity.timeLabel5.getText().toString()))
				activity.selectTimeSlot(5);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time6:
			if (!"0".equals(activity.timeLabel6.getText().toString()))
				activity.selectTimeSlot(6);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time7:
			if (!"0".equals(activity.timeLabel7.getText().toString()))
				activity.selectTimeSlot(7);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time8:
			if (!"0".equals(activity.timeLabel8.getText().toString()))
				activity.selectTimeSlot(8);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time9:
			if (!"0".equals(activity.timeLabel9.getText().toString()))
				activity.selectTimeSlot(9);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time10:
			if (!"0".equals(activity.timeLabel10.getText().toString()))
				activity.selectTimeSlot(10);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time11:
			if (!"0".equals(activity.timeLabel11.getText().toString()))
				activity.selectTimeSlot(11);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time12:
			if (!"0".equals(activity.timeLabel12.getText().toString()))
				activity.selectTimeSlot(12);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_time13:
			if (!"0".equals(activity.timeLabel13.getText().toString()))
				activity.selectTimeSlot(13);
			else
				Toast.makeText(activity, "当前剩余预约数为0，请重新选择", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_confirm_time:
			// An empty selectedHour means no slot was chosen, which leads to the final toast
			// asking the user to choose a time.
			if (!"".equals(activity.selectedHour)) {
				Calendar calendar = Calendar.getInstance();
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				Log.e("当前的小时数是：    ", hour + "");
				// selectedHour must hold a plain integer hour for parseInt; the parsed value is
				// compared with the device clock's HOUR_OF_DAY only when the shown date equals
				// formatNow(1).
				int appointTime = Integer.parseInt(activity.selectedHour);
				Log.e("预约的小时数是：    ", appointTime + "");
				// A currentDate that differs from formatNow(1) is accepted without any hour check.
				if (!com.alnevex.nutil.comm.DateUtils.formatNow(1)
						.equals(activity.currentDate)) {
					Intent intent = new Intent();		
					// The result string is the date, eight spaces, the hour and ":00", so a
					// selected "9" ends in "9:00".
					intent.putExtra("appoint_time", activity.currentDate+"        "+activity.selectedHour+":00");
					activity.setResult(1, intent);
					activity.finish();
				} else {
					if (com.alnevex.nutil.comm.DateUtils
							.formatNow(1)
							.equals(activity.currentDate)
							&& appointTime >= hour) {
						Intent intent = new Intent();
						intent.putExtra("appoint_time", activity.currentDate+"        "+activity.selectedHour+":00");
						activity.setResult(1, intent);
						activity.finish();

					} else {
						Toast.makeText(activity, "预约时间已过，请重新选择",
								Toast.LENGTH_SHORT).show();
					}
				}

			} else {
				Toast.makeText(activity, "请选择预约时间", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
	}

}
