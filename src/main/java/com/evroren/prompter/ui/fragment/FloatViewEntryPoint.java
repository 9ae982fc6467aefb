/*
 * Hilt entry point in the fragment component; PrompterHiltFragment.injectOnce calls inject here to
 * fill a FlashMsgFragment's fields.
 */
package com.evroren.prompter.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FlashMsgFragment.class
)
@GeneratedEntryPoint
public interface FloatViewEntryPoint {
  void inject(FlashMsgFragment fragment);
}
