package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.InputDouyinHomeFragmentBinding

/** Where the user fills in the home page of the Douyin account given by the argument "openid". */
class DouyinProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InputDouyinHomeFragmentBinding.inflate(inflater, container, false).root
}
