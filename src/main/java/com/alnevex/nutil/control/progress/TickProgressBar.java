/*
 * A View that animates a stroked circle growing outward and then draws a filled pie slice for the
 * progress value. setProgress stores the value and posts a message to TickProgressHandler, which
 * invalidates the view. Each onDraw enlarges the circle by one step and schedules another message
 * until the circle reaches its target radius. It then schedules a final message that fires the
 * TickProgressCallback. Sizes and colours come from a TickProgressStyle read from XML attributes,
 * and with autoSize they are recomputed from the view size on each draw.
 */
package com.alnevex.nutil.control.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alnevex.until.R;

public class TickProgressBar extends View {
    private int mProgress;//当前进度
    private int maxProgress=100;//最大进度
    /**
     * Set by setProgress and not cleared in this class; together with idle it decides whether the
     * custom drawing runs.
     */
    private boolean animating=false;
    private Context mContext=null;
    private TickProgressStyle style=null;
    private Paint mCirclePaint;//画外面大圆颜色
    private Paint progressPaint;
    private Paint textPaint;
    private String text=null;
    /**
     * False while the circle is still growing; the progress arc is drawn only when it is true.
     */
    private boolean idle=true;
    private boolean enabled=true;
    /**
     * Stays at the target radius once reached, so later setProgress calls draw the full circle at
     * once, without growth or callback.
     */
    private float animRadius=0;
    private float textHeight;
    private int centerX;
    private int centerY;

    /**
     * Package-private so TickProgressHandler can invoke it when growth ends; may be null.
     */
    TickProgressCallback callBack = null;

    /**
     * The handler is bound to the looper of the thread that builds the view, normally the UI
     * thread.
     */
    private Handler mHandler=new TickProgressHandler(this);

    public void setCallBack(TickProgressCallback callBack) {
        this.callBack = callBack;
    }

    public TickProgressBar(Context context)
    {
        this(context,null);
    }

    public TickProgressBar(Context context, AttributeSet attrs)
    {
        this(context,attrs,0);
    }

    public TickProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        loadAttributes(context,attrs);
        mContext=context;
    }

    private void loadAttributes(Context context, AttributeSet attrs){
        //初始化
        TickProgressStyle style=new TickProgressStyle();

        // The indices 0 to 5 are positions within R.styleable.ImageLoadingView, so they must match
        // that declaration's attribute order.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ImageLoadingView, 0, 0);
        style.radius=a.getDimension(5, style.radius);
        style.mStrokeWidth=a.getDimension(4, style.mStrokeWidth);
        style.circleColor=a.getColor(1, style.circleColor);
        style.progressColor=a.getColor(0, style.progressColor);
        style.backgroundColor=a.getColor(2, style.backgroundColor);
        style.autoSize=a.getBoolean(3, style.autoSize);
        a.recycle();
        this.style=style;
        initPaints();
    }

    private void initPaints() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(style.circleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(style.mStrokeWidth);

        progressPaint=new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(style.progressColor);
        progressPaint.setStyle(Paint.Style.FILL);

        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
        // Text size is half the style radius, for example 30 for the default radius of 60.
        textPaint.setTextSize(style.radius / 2);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Before the first setProgress, animating is false and idle is true, so the plain View
        // drawing runs.
        if(animating||!idle){

            if(style==null){
                style=new TickProgressStyle();
            }
            if(style.autoSize)
            {
                // With autoSize, every frame recomputes radius and stroke from the current size,
                // overriding the values from XML.
                style.set(getWidth(),getHeight());
                mCirclePaint.setStrokeWidth(style.mStrokeWidth);
            }

            centerX=getWidth()/2;
            centerY=getHeight()/2;
            canvas.drawColor(style.backgroundColor);

            if(animating||!idle)
            {
                // With the defaults the target is 60 + 15 = 75, so each step adds about 4.17.
                float targetRadius = style.radius + style.tickSize;
                // the circle grows to its full radius in 18 steps
                animRadius+=targetRadius/18;
                // One step per frame, each frame queued 25 ms after the last, gives about 18
                // frames (roughly 450 ms) until the circle is full.
                if (animRadius <= targetRadius) {
                    canvas.drawCircle(centerX, centerY, animRadius, mCirclePaint);
                    mHandler.sendEmptyMessageDelayed(3, 25);
                    idle=false;
                } else {
                    // idle is false only if at least one growth frame ran, so the end message and
                    // callback fire once per animation.
                    if(!idle){
                        mHandler.sendEmptyMessageDelayed(2, 25);
                    }
                    animRadius=targetRadius;
                    canvas.drawCircle(centerX, centerY, animRadius, mCirclePaint);
                    idle=true;
                }
            }

            if(mProgress>0&&idle){
                RectF oval = new RectF(centerX - style.radius, centerY - style.radius, centerX + style.radius, centerY + style.radius);
                // For example, 25 of 100 sweeps 90 degrees clockwise from twelve o'clock, since
                // the arc starts at -90.
                float degress=360*((float)mProgress/(float)maxProgress);
                canvas.drawArc(oval, -90, degress, true, progressPaint);
            }

        }else{
            super.onDraw(canvas);
        }

    }




    /**
     * Stores the value, starts the circle and queues a redraw; the arc shows it once the circle is full.
     */
    public void setProgress(int progress) {
        mProgress=progress;
        animating=true;
        mHandler.sendEmptyMessage(1);
    }



}
