/*
 * Sets the fragment's appointment time from a booking-time response that allows at least one
 * booking; otherwise it clears the choice and shows the prompt text.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.order.ResponseMinBookTimes;

class MinBookTimesUiTask implements Runnable
{
    private final ResponseMinBookTimes times;
    final MinBookTimesCallback owner;
    
    MinBookTimesUiTask(MinBookTimesCallback parent, ResponseMinBookTimes t)
    {
        owner = parent;
        times = t;
    }

    @Override
    public void run()
    {
        if (times != null && times.AllowNum != 0)
        {
            // The shown text and appointTime use the same format: the date, five spaces, then the
            // start time.
            owner.fragment.timeText.setText(times.BookDate + "" + "     " + times.BeginTime
                    + "");
            owner.fragment.appointTime = times.BookDate + "" + "     " + times.BeginTime + "";
            owner.fragment.timeChosen = true;
        }
        else
        {
            owner.fragment.timeChosen = false;
            owner.fragment.timeText.setText("请选择预约时间");
        }
    }
}
