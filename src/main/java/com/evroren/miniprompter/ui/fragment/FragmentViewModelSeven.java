/*
 * Empty AndroidX ViewModel subclass with no fields and only a no-argument constructor.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.lifecycle.ViewModel;

public final class FragmentViewModelSeven extends ViewModel {

    public FragmentViewModelSeven() {
    }
}
