/*
 * ViewModel whose only state is a private tag naming its class.
 */
package com.evroren.prompter.ui.fragment;

import androidx.lifecycle.ViewModel;

public final class TagHolderViewModel extends ViewModel {
    private final String tag = TagHolderViewModel.class.getSimpleName();
}
