/*
 * Loads one fan-interaction record and then prepares payment data. The next step depends on
 * whether the user is already in it. If so, it checks the user's own privacy state; if not, it
 * picks a Douyin account to pay with. Either path then loads the first purchasable good.
 * getInterFansDetail is the entry point: it needs extraInfo from PayViewModel and fills
 * interFansItem, which getStateText and the privacy check read. Each step runs in its own
 * viewModelScope coroutine and starts the next only after storing its result, and any exception,
 * including a failed forced unwrap, goes to postError.
 */
package com.evroren.miniprompter.ui.fragment

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.viewmodel.PayViewModel
import kotlinx.coroutines.launch

/**
 * Shared view model for the fan-interaction detail screen; payment state such as extraInfo,
 * balance and curMemberGood comes from PayViewModel.
 */
class InterFansDetailViewModel : PayViewModel() {
    private val tag = InterFansDetailViewModel::class.simpleName

    /**
     * Filled by getInterFansDetail and read by getStateText and checkMySelfIfPrivacy.
     */
    val interFansItem: MutableLiveData<InterFansItem> = MutableLiveData()

    /**
     * Set only when the user is in_car, to the first entry of item.user whose follow_ab is 0.
     */
    val dyInfo: MutableLiveData<DouyinInfo> = MutableLiveData()

    /**
     * Starts false and becomes true only when checkDyPrivacy answers code 1.
     */
    val ifSelfPrivacy: MutableLiveData<Boolean> = MutableLiveData(false)
    // The Douyin account chosen to pay with, as the layout reads it.
    val curDyInfo: MutableLiveData<DouyinInfo> get() = douyinInfo

    /**
     * Takes cost_cut from the chosen good's extra_info and can be set to null when the good has
     * none.
     */
    var costCutLiveData: MutableLiveData<Double> = MutableLiveData()

    /**
     * Needs both interFansItem and dyInfo set first; a null in either throws
     * inside the try and goes to postError.
     */
    private fun checkMySelfIfPrivacy() {
        viewModelScope.launch {
            try {
                val repository = AppContext.repository!!
                val res = repository.checkDyPrivacy(interFansItem.value!!.car_id, dyInfo.value!!.openid)
                // Code 1: the account is private, so the user cannot ask for verification.
                ifSelfPrivacy.value = res.code == 1
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /**
     * For example, "start" with an in_car item whose check_state is non-blank gives the verified
     * text, a blank check_state gives the follow prompt, and a null item gives the plain started
     * text.
     */
    fun getStateText(status: String?): String {
        return when (status) {
            "waiting" -> "待起飞"
            "start" -> {
                val item = interFansItem.value
                if (item != null && item.in_car) {
                    if (!interFansItem.value?.check_state.isNullOrBlank()
                    ) {
                        "已起飞 已验证"
                    } else {
                        "已起飞 请关注同班次用户"
                    }
                } else {
                    "已起飞"
                }
            }
            "finish" -> "已结束"
            else -> "---"
        }
    }

    /**
     * connection receives a progress message before the request and null once it ends, whether it
     * succeeds or fails, so the caller can show and hide a waiting state.
     */
    fun getInterFansDetail(userId: String? = null, connection: Consumer<String>? = null) {
        viewModelScope.launch {
            try {
                connection?.accept("正在验证，请稍后")
                val repository = AppContext.repository!!
                val item = repository.getInterFansDetail(extraInfo!!, userId)
                connection?.accept(null)
                interFansItem.value = item
                if (item.in_car) {
                    // first throws if no user has follow_ab 0, and that exception is caught below
                    // and posted.
                    dyInfo.value = item.user?.first { it.follow_ab == 0 }
                    // Launched after dyInfo is assigned because the privacy check reads
                    // dyInfo.value.
                    checkMySelfIfPrivacy()
                    initGoods()
                } else{
                    // Only users not yet in the record need an account picked, and initDouyinList
                    // loads the goods itself afterwards.
                    initDouyinList()
                }
            } catch (e: Exception) {
                connection?.accept(null)
                postError(e)
            }
        }
    }

    fun initDouyinList() {
        viewModelScope.launch {
            try {
                val repository = AppContext.repository!!
                // Page 0 with size 1000 is meant to fetch the whole account list in one call.
                val paginatedList = repository.getDouyinAccountListAsync(
                    0,
                    1000,
                    true
                )
                val douyinList: List<DouyinInfo> = paginatedList.list
                if (douyinList.isNotEmpty()) {
                    // Prefers the account marked def == 1 and falls back to the first in the list.
                    val defaultDouyin = douyinList.firstOrNull { item ->
                        item.def == 1
                    }
                    douyinInfo.value = defaultDouyin ?: douyinList.first()
                } else {
                    // An empty list clears the selected account, but goods are still loaded.
                    douyinInfo.value = null
                }

                initGoods()
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun initGoods() {
        viewModelScope.launch {
            try {
                val repository = AppContext.repository!!
                // Only the first of up to 10 "followcar" goods is used.
                val paginatedList = repository.getMemberGoodsAsync(
                    0,
                    10,
                    "followcar",
                    true
                )
                // An empty goods list leaves curMemberGood, balance and the messages unchanged.
                if (paginatedList.list.isNotEmpty()) {
                    curMemberGood = paginatedList.list.first()
                    // A good without a price shows a balance of 0.0.
                    balance.value = curMemberGood?.price ?: 0.0
                    resultMessage.value = curMemberGood?.extra_info?.description

                    val v = curMemberGood?.extra_info?.cost_cut
                    costCutLiveData.value = v
                }
            } catch (e: Exception) {
                postError(e)
            }
        }
    }
}
