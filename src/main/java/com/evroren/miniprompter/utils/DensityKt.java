/*
 * Converts between density-independent pixels and physical pixels using the system display
 * density, multiplying for dp to px and dividing for px to dp, then rounding to the nearest int;
 * the six methods differ only in input type.
 */
package com.evroren.miniprompter.utils;

import android.content.res.Resources;

import kotlin.math.MathKt;

/**
 * Density conversions
 */
public final class DensityKt {

	/**
	 * With a density of 2.75, 10 dp gives 27.5, which roundToInt rounds up to 28 px.
	 */
	public static final int dpToPxFloat(float receiver) {
		float value = receiver * Resources.getSystem().getDisplayMetrics().density;
		return MathKt.roundToInt(value);
	}

	public static final int dpToPxInt(int receiver) {
		float value = receiver * Resources.getSystem().getDisplayMetrics().density;
		return MathKt.roundToInt(value);
	}

	public static final int dpToPxDouble(double receiver) {
		double value = receiver * Resources.getSystem().getDisplayMetrics().density;
		return MathKt.roundToInt(value);
	}

	public static final int pxToDpFloat(float receiver) {
		float value = receiver / Resources.getSystem().getDisplayMetrics().density;
		return MathKt.roundToInt(value);
	}

	/**
	 * An int divided by a float gives float division, so 5 px at density 2 is 2.5, which rounds to
	 * 3, not integer division's 2.
	 */
	public static final int pxToDpInt(int receiver) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		float value = receiver / density;
		return MathKt.roundToInt(value);
	}

	public static final int pxToDpDouble(double receiver) {
		double value = receiver / Resources.getSystem().getDisplayMetrics().density;
		return MathKt.roundToInt(value);
	}
}
