package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.InterFansDetailFragmentBinding

/**
 * The inter-fans detail (inter_fans_detail_fragment) of a dycar_ id (argument "id").
 */
class FlightDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InterFansDetailFragmentBinding.inflate(inflater, container, false).root
}
