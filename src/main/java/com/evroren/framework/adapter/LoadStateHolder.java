/*
 * A plain int holder starting at 0; it gives the values no meaning.
 */
package com.evroren.framework.adapter;

/**
 * Holds the adapter's current load state.
 */
public class LoadStateHolder {
	private int mState;

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		mState = state;
	}
}
