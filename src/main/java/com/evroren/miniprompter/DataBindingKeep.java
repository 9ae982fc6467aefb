/*
 * An empty class whose only content is the @BindingBuildInfo marker annotation.
 */
package com.evroren.miniprompter;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingKeep {
}
