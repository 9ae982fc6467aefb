/*
 * Loads the country calling codes once, when the view is created, and shows them in a
 * CountryCodeAdapter list. The adapter is attached empty and filled when the request succeeds. The
 * subscription is cleared with the view.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroren.framework.RetrofitException.ErrorHandler
import com.evroren.miniprompter.adapter.CountryCodeAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.CountryCodeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Picks a country calling code (fragment_country_code): the server's list, where CountryCodeAdapter
 * hands the chosen code back to the host activity as its result.
 */
class CountryCodeFragment : Fragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CountryCodeBinding.inflate(inflater, container, false)
        val adapter = CountryCodeAdapter(requireActivity(), null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // getCountryCode(false) is subscribed with a success lambda and an error lambda. setDatas
        // returns the adapter, so the new data is followed at once by a full redraw. An error goes
        // to ErrorHandler together with the activity.
        disposables.add(AppContext.repository!!.getCountryCode(false).subscribe({
            adapter.setDatas(it).notifyDataSetChanged()
        }, { ErrorHandler.handle(requireActivity(), it, true) }))
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
