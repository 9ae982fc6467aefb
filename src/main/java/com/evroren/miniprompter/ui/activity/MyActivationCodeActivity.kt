/*
 * Shows the codes the user holds in a paged list under a header row. The activity fills the
 * header, which reuses the row layout, with column labels and puts MyActivationCodeFragment into
 * flFrame once. The fragment asks the repository for one page per requestData call and passes the
 * list to handleData, or the error message to onLoadFailed. It tracks its subscriptions in a
 * CompositeDisposable that is cleared with its view.
 */
package com.evroren.miniprompter.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.ActivationCodeAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ActivationItem
import com.evroren.miniprompter.databinding.ActivityMyActivationCodeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * "My activation codes": a header row over the list of the codes the user bought (MyActivationCodeFragment).
 */
class MyActivationCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMyActivationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "我的激活码"
        val header = binding.tableTitle.root
        header.findViewById<TextView>(R.id.tv_code).text = "激活码"
        header.findViewById<TextView>(R.id.tv_type).text = "类型"
        header.findViewById<TextView>(R.id.tv_state).text = "状态"
        // INVISIBLE rather than GONE keeps the copy button's space, so the header's labels stay in
        // line with the columns of the rows below.
        header.findViewById<View>(R.id.btn_copy).visibility = View.INVISIBLE
        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.flFrame.id, MyActivationCodeFragment()).commit()
        }
    }
}

/** The user's codes (getMyActivationCode) in ActivationCodeAdapter rows; the codes already copied are kept under "copied_code". */
class MyActivationCodeFragment : BaseListFragment<ActivationItem>() {

    /**
     * Subscriptions of the page requests. They are cleared in onDestroyView, so a late page is not
     * handed to a list whose view is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fifteen items per request; the same value is passed as the page size to getMyActivationCode.
     */
    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<ActivationItem> {
        // The copied codes are read once, when the adapter is made. A missing key gives null,
        // which becomes an empty set. toHashSet gives the adapter a mutable copy of its own,
        // because the set that getStringSet returns must not be changed.
        val copied = requireContext().getSharedPreferences("miniprompter", Context.MODE_PRIVATE).getStringSet("copied_code", null)
        return ActivationCodeAdapter(requireContext(), recyclerView, copied?.toHashSet() ?: HashSet())
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        // pageIndex comes from BaseListFragment and refresh is passed on unchanged, so the base
        // class decides which page is asked for.
        AppContext.getRepository()!!.getMyActivationCode(pageIndex, getPageSize(), refresh)
            .subscribe(object : ApiObserver<ListWrapper<ActivationItem>>() {
                override fun onApiError(e: ApiException) {
                    ToastUtils.showToast(activity, 3, e.getDisplayMessage())
                    onLoadFailed(e.getDisplayMessage())
                }

                override fun onNext(codes: ListWrapper<ActivationItem>) = handleData(codes.list)

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }
}
