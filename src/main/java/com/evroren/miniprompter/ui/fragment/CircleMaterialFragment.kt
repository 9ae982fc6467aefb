package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.FragmentTabBinding

/**
 * The promotion materials (fragment_tab), opened by AppUIUtils.openCircleMaterials.
 */
class CircleMaterialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTabBinding.inflate(inflater, container, false).root
}
