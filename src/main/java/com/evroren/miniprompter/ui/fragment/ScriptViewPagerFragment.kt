package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.TabhostViewpagerBinding

/**
 * The script list tabs (tabhost_viewpager), opened by PermissionHelper.getScriptListIntent.
 */
class ScriptViewPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TabhostViewpagerBinding.inflate(inflater, container, false).root
}
