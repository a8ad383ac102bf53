/*
 * Holds the colours and sizes a TickProgressBar draws with; set rescales them from the smaller
 * view dimension.
 */
package com.alnevex.nutil.control.progress;

import android.graphics.Color;

public  class TickProgressStyle {
    public int circleColor= Color.argb(255, 156, 32, 50);
    public int progressColor= Color.argb(255, 255, 177, 181);
    public int backgroundColor= Color.argb(0, 0, 0, 0);
    public float radius=60;
    public float mStrokeWidth=8;
    public float tickSize=15;
    private int baseSize=120;
    public boolean autoSize=true;
    public float tickScale=15;
    public void set(int width, int height)
    {
        // For example, 300 by 200 gives size 200, radius 80, stroke int(8 * 80 / 120) + 1 = 6, and
        // tick 80 / 120 * 15 = 10, with the tick floored at 3.
        int size=width>height?height:width;
        radius=size/2;
        radius=size/2;
        radius=(float) (radius-radius*0.2);
        mStrokeWidth=8*(radius/baseSize);
        mStrokeWidth=(int)mStrokeWidth+1;
        tickSize=(radius/baseSize)*tickScale;
        if(tickSize<3)
            tickSize=3;
    }
}
