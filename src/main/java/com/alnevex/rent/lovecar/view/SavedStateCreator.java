/*
 * Supplies the creator callbacks that take a Parcel and a ClassLoader for
 * LazyViewPager.SavedState. createFromParcel builds a state through the SavedState constructor
 * that takes both, and newArray allocates an array of the requested size; each goes through a
 * public helper.
 */
package com.alnevex.rent.lovecar.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.alnevex.rent.lovecar.view.LazyViewPager.SavedState;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks<LazyViewPager.SavedState> {
	
	public SavedState createSavedState(Parcel in, ClassLoader loader) {
		return new SavedState(in, loader);
	}

	public SavedState[] newSavedStateArray(int size) {
		return new SavedState[size];
	}

	@Override
	public SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return createSavedState(in, loader);
	}

	@Override
	public SavedState[] newArray(int size) {
		return newSavedStateArray(size);
	}

}
