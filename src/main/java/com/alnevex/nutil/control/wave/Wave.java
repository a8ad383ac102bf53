/*
 * Animates two filled sine waves that scroll sideways across the view. A FrameTask runs about
 * every 16 ms: it moves both phases forward, rebuilds both paths and calls invalidate, and onDraw
 * then paints the back path before the front one. Each time window visibility changes to anything
 * but GONE, the loop is restarted with a new task, and on GONE its callbacks are removed. The
 * wavelength, edges and sampling limit are set once by initWaveSize, on the first focus gain where
 * the view has a nonzero width.
 */
package com.alnevex.nutil.control.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alnevex.until.R;

class Wave extends View {
	private final int frameInterval = 16;//间隔
	private final int visibilityGone = View.GONE;
	private FrameTask frameTask;//定长更新
	
	private final int stepCount = 5;
	private final float firstWaveScale=1.5f;
	private final float secondWaveScale=1f;
	private final float halfScale = 0.5f;//一半缩放
	private final float mediumWaveRatio = 0.13f;//中等宽度
	private final float smallWaveRatio = 0.09f;//短
	private final float tinyWaveRatio = 0.05f;//短
	public final int defaultWaveHeight = 50;
	public final int	defaultProgressHeight = 30;
	private float waveWidth;//波长
	/**
	 * Distance between sampled points: 5 * 4 = 20 px, so each wave is drawn as straight segments
	 * 20 px wide.
	 */
	private final float lineStep = 1f*stepCount*4;
	private double angularFrequency;
	private float widthRatio;
	private float speed;
	private float xLimit;
	private float secondPhase;
	private float phase;
	private int amplitude;
	private final double TWO_PI = Math.PI + Math.PI;
	private Path frontPath;
	private Path backPath; 
	private Paint frontPaint;
	private Paint backPaint;
	private int left;
	private int right;
	private int bottom;
	
	
	public Wave(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		frontPath = new Path();
		backPath = new Path();
		frontPaint = new Paint();
		backPaint = new Paint();
		phase = 0;
		// Defaults: an opaque front wave over a half-transparent back wave a quarter period
		// behind it, one period per view width, moving at medium speed.
		frontPaint.setColor(0xff2d8cf0);
		backPaint.setColor(0x802d8cf0);
		frontPaint.setAntiAlias(true);
		backPaint.setAntiAlias(true);
		widthRatio = secondWaveScale;
		// 30 * 0.5 = 15, so each curve's y runs from 0 to 30 px down from the view's top.
		amplitude = (int) (defaultProgressHeight * halfScale);
		speed = mediumWaveRatio;
		secondPhase = (float) (Math.PI * halfScale);
	}
	
	public Wave(Context context, AttributeSet attrs)
	{
		this(context, attrs, R.attr.waveViewStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(backPath, backPaint);
		canvas.drawPath(frontPath, frontPaint);
	}
	
	private void updateWavePaths()
	{
		frontPath.reset();
		backPath.reset();
		advancePhase();
		float offset=0f;
		frontPath.moveTo(left, bottom);
		// xLimit is one step past the right edge, so the last sample lands at or beyond the edge
		// and the curve has no gap there.
		while (offset <= xLimit) {
			float x = offset;
			// Adding amplitude moves the sine from [-15, 15] into [0, 30]. Larger y is lower on
			// screen.
			float y = (float) (amplitude*Math.sin(angularFrequency*offset+phase)+amplitude);
			frontPath.lineTo(x, y);
			offset += lineStep;//线段长
		}
		// Dropping to the bottom-right corner, and filling back to the bottom-left start, closes
		// the curve into a solid area.
		frontPath.lineTo(right, bottom);//封闭
		
		backPath.moveTo(left, bottom);
		offset=0f;
		while (offset <=xLimit) {
			float x = offset;
			float y = (float) (amplitude*Math.sin(angularFrequency*offset+secondPhase)+amplitude);			
			backPath.lineTo(x, y);
			offset += lineStep;
			} 
		backPath.lineTo(right, bottom);//封闭
	}
	
	private class FrameTask implements Runnable {
		@Override
		public void run() {
			synchronized (Wave.this) {
				long start = System.currentTimeMillis();
				updateWavePaths();
				invalidate();
				// The frame's own work time is taken off the delay: if the update took 5 ms, the
				// next run is posted in 11 ms. An overrun is clamped to 0.
				long gap = frameInterval - (System.currentTimeMillis() - start);
				postDelayed(this, gap < 0 ? 0 : gap);
			}
		}
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (this.visibilityGone == visibility) {
			removeCallbacks(frameTask);
		} else {
			// Removing the old task first means at most one frame loop is queued after repeated
			// visibility changes.
			removeCallbacks(frameTask);
			frameTask = new FrameTask();
			post(frameTask);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// waveWidth stays 0 until initWaveSize finds a nonzero width, so a later focus gain tries
		// again.
		if (hasWindowFocus && waveWidth == 0) {
			initWaveSize();
		}
	}
	
	private void initWaveSize()
	{
		if (getWidth() == 0) return;
		waveWidth = widthRatio * (float) getWidth();
		left = 0;
		right = getWidth();
		bottom = getHeight();
		// For a 400 px wide view: waveWidth = 400, xLimit = 420, and angularFrequency = 2π/400, so
		// one full period spans the width.
		xLimit = (float) right + lineStep;
		angularFrequency = TWO_PI / waveWidth;
	}
	
	/**
	 * Both phases grow by the same speed each frame, so the back wave keeps its fixed lag behind
	 * the front one.
	 */
	private void advancePhase()
	{
		if (secondPhase > Float.MAX_VALUE)
			secondPhase = 0;
		else
			secondPhase += speed;
		
		if (phase > Float.MAX_VALUE)
			phase = 0;
		else
			phase += speed;
	}

}
