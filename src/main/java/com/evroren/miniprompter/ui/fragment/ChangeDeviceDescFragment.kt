/*
 * Inflates a static description layout and does nothing else: no data is loaded and no listeners
 * are set.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.FragmentChangeDeviceDescBinding

/** The description of the change-device goods, shown inside ChangeDeviceFragment. */
class ChangeDeviceDescFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChangeDeviceDescBinding.inflate(inflater, container, false).root
}
