/*
 * Returns (input - 1)^3 + 1, so an input of 0 gives 0, 0.5 gives 0.875 and 1 gives 1.
 */
package com.alnevex.rent.lovecar.view;

import android.view.animation.Interpolator;

/**
 * Cubic ease-out curve.
 */
class EaseOutInterpolator implements Interpolator {
	public float getInterpolation(float input) {
		float t = input - 1.0f;
		return t * t * t + 1.0f;
	}
}
