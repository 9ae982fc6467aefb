/*
 * Backs a screen listing Douyin accounts: it builds a paged stream of accounts, sets one as
 * default, unbinds one, and opens a profile screen for one. Both repository actions are suspend
 * functions. On success they put a result text in message and then post a LiveEventBus event so
 * other listeners can react. Any exception, including a null repository hit by the !! operator,
 * goes to postError, so neither the message nor the event is sent.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.base.ErrorViewModel
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.data.paging_source.DouyinPagingSource
import kotlinx.coroutines.flow.Flow

class DouyinRvViewModel : ErrorViewModel() {

    private val TAG = DouyinRvViewModel::class.java.simpleName

    fun getTag(): String{
        return TAG
    }

    /**
     * Each call builds a new Pager with pages of 10 rows, initial load of 10, and no placeholders,
     * backed by a fresh DouyinPagingSource.
     */
    fun createPagingFlow(query: String?): Flow<PagingData<DouyinInfo>> {
        val pager = Pager(
            config = PagingConfig(
                pageSize = 10,       // 单页大小10
                enablePlaceholders = false,
                initialLoadSize = 10,
            ),
            pagingSourceFactory = {
                DouyinPagingSource()
            }
        )
        // cachedIn keeps loaded pages in viewModelScope, so a new collector, for example after a
        // configuration change, gets the cached data rather than a reload.
        return pager.flow.cachedIn(viewModelScope)
    }

    suspend fun setDefaultDouyin(item: DouyinInfo){
        try {
            AppContext.getRepository()!!.setDefaultDouyin(item.openid)
            message.value = "设置成功"
            // Posted only after the repository call returns, so listeners never see an unsaved
            // default.
            LiveEventBus.get("dyDefault", String::class.java).post("dyDefault")
        }catch (e: Exception){
            postError(e)
        }
    }

    fun launchDetailFragment(context: Context, item: DouyinInfo){
        try {
            // The extras carry the fragment class name, title settings and the account's openid;
            // the receiving screen needs openid to know which account to edit.
            val intent = Intent(context, BackFragmentActivity::class.java)
            val bundle = Bundle()
            bundle.putString("fragmentClassName", DouyinProfileFragment::class.java.name)
            bundle.putBoolean("hideTitle", false)
            bundle.putString("title", "补充抖音个人主页")
            bundle.putString("openid", item.openid)
            intent.putExtras(bundle)

            // If context is not an Activity, Android throws unless FLAG_ACTIVITY_NEW_TASK is set;
            // that exception is caught and posted like any other error.
            context.startActivity(intent)
        }catch (e: Exception){
            postError(e)
        }
    }

    suspend fun unbindDouyin(item: DouyinInfo){
        try {
            val result = AppContext.getRepository()!!.unbindDouyin(item.openid)
            message.value = "解绑成功"
            LiveEventBus.get("dyUnbind", String::class.java).post("dyUnbind")
        }catch (e: Exception){
            postError(e)
        }
    }
}
