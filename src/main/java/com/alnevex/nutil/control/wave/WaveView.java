/*
 * Places a Wave child in a bottom-gravity LinearLayout and shows progress as the child's top
 * margin, so higher progress raises the wave. Both setProgress and window focus gain recompute the
 * margin from the current height. The progress value is kept across state save and restore through
 * SavedState.
 */
package com.alnevex.nutil.control.wave;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class WaveView extends LinearLayout{

	private final int layoutWidth = LinearLayout.LayoutParams.FILL_PARENT;
	private final int layoutHeight = LinearLayout.LayoutParams.FILL_PARENT;
	private final int gravity = Gravity.BOTTOM;
	private Wave wave;
	private int mProgress;
	private int waveTopMargin;
	private AttributeSet attributeSet;

	public WaveView(Context context, AttributeSet attrs){
		super(context, attrs);
		attributeSet = attrs;
		// The wave fills the view and is pushed down by its top margin as progress drops.
		setGravity(gravity);
		wave = new Wave(context, attributeSet);
		addView(wave, new LinearLayout.LayoutParams(layoutWidth, layoutHeight));
	}
	
	public void setProgress(int progress) {
		// Only values above 100 are clamped. Values below 0 pass through unchanged.
		if (progress > 100) progress = 100;
		mProgress = progress;
		updateWavePosition();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// getHeight() is 0 before layout, so the margin is applied again once the window has
		// focus.
		if (hasWindowFocus)
			updateWavePosition();
	}

	private void updateWavePosition() {
		// With a height of 200 and progress 25: 200 * 0.75 = 150 px of margin, leaving the lower
		// quarter showing the wave.
		waveTopMargin = (int)(getHeight() * (1f - mProgress / 100f));
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wave.getLayoutParams();
		if (layoutParams != null) layoutParams.topMargin = waveTopMargin;
		wave.setLayoutParams(layoutParams);
	}

	public Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.progress = mProgress;
		return savedState;
	}
	public void onRestoreInstanceState(Parcelable state)
	{
		// The state must be the SavedState produced by onSaveInstanceState, or the cast fails.
		SavedState savedState = (SavedState)state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setProgress(savedState.progress);
	}

	static class SavedState extends BaseSavedState
	{
		int progress;

		SavedState(Parcelable superState) { super(superState); }

		SavedState(Parcel parcel)
		{
			super(parcel);
			// Reads progress after the superclass fields, in the same order that writeToParcel
			// writes them.
			this.progress = parcel.readInt();
		}


		public void writeToParcel(Parcel parcel, int flags)
		{
			super.writeToParcel(parcel, flags);
			parcel.writeInt(this.progress);
		}

		public static final Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
