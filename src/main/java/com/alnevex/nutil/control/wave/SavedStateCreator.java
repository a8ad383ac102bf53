/*
 * Lets the Parcelable framework rebuild WaveView.SavedState: createFromParcel passes the parcel to
 * the state's constructor, and newArray gives a typed array.
 */
package com.alnevex.nutil.control.wave;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WaveView.SavedState from a parcel.
 */
class SavedStateCreator implements Parcelable.Creator<WaveView.SavedState> {

	@Override
	public WaveView.SavedState createFromParcel(Parcel parcel) {
		return new WaveView.SavedState(parcel);
	}

	@Override
	public WaveView.SavedState[] newArray(int size) {
		return new WaveView.SavedState[size];
	}
}
