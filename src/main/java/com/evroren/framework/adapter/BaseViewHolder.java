/*
 * Caches child views per holder in a SparseArray keyed by id, so a recycled holder repeats
 * findViewById only for ids it has not yet found.
 */
package com.evroren.framework.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that looks up its item's child views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<>();

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(@IdRes int id) {
		View view = mViews.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			// A missing id stores null, which get also returns, so that id is searched again on
			// every call.
			mViews.put(id, view);
		}
		// Unchecked: a view of another type fails with ClassCastException at the caller's
		// assignment.
		return (T) view;
	}

	public BaseViewHolder setText(@IdRes int id, CharSequence text) {
		TextView view = getView(id);
		view.setText(text);
		return this;
	}

	public BaseViewHolder setText2(@IdRes int id, CharSequence text) {
		return setText(id, text);
	}
}
