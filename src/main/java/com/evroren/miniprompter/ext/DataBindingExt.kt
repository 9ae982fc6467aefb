package com.evroren.miniprompter.ext

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

const val DATA_BINDING_KEY = "DataBinding_Key"

/**
 * [Fragment]视图绑定
 * @receiver Fragment
 * @param inflater LayoutInflater
 * @param layoutId Int
 * @param group ViewGroup
 * @return T
 */
fun <T : ViewDataBinding> Fragment.inflateFragmentBinding(
    inflater: LayoutInflater,
    @LayoutRes layoutId: Int,
    group: ViewGroup?
) = let {
    // attachToParent is false so the fragment's view is not added to the container a second time.
    val binding = DataBindingUtil.inflate<T>(inflater, layoutId, group, false)
    binding
}

/**
 * Activity数据绑定
 * @receiver Activity
 * @param layoutId Int
 * @return Lazy<T>
 */
inline fun <reified T : ViewDataBinding> Activity.binding(
    @LayoutRes layoutId: Int
) = lazy {
    // Being lazy, the content view is set only on first access, so access it in onCreate before
    // using any views.
    DataBindingUtil.setContentView<T>(this, layoutId)
}
