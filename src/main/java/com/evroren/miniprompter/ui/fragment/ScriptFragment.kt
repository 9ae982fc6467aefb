package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.FragmentPullRefreshRecyclerviewScriptBinding

/**
 * The script list (fragment_pull_refresh_recyclerview_script), opened by PermissionHelper.openScriptList.
 */
class ScriptFragment : Fragment() {

    /** Receives the script actions that ScriptRecyclerViewAdapter sends. */
    class ScriptHandler : Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPullRefreshRecyclerviewScriptBinding.inflate(inflater, container, false).root
}
