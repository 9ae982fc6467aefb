/*
 * Activates a member card from a code the user types. The code is looked up first, so a
 * confirmation dialog can name the card, and only a positive answer sends the activation request.
 * Both requests add their subscriptions to one CompositeDisposable, which onDestroy clears. A
 * successful activation reloads the user info and closes the screen.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ActivationItem
import com.evroren.miniprompter.databinding.ActivityCardActiveBinding
import com.evroren.miniprompter.manager.UserInfoManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Member card activation: the code is looked up (queryMemberCard), confirmed, then activated
 * (activeMemberCard) and the user info reloaded.
 */
class MemberCardActiveActivity : BaseActivity() {

    /**
     * Holds the subscriptions of both requests. clear() in onDestroy disposes them, so a reply
     * that arrives after the screen is gone opens no dialog and starts no activation.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCardActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "激活会员卡"
        binding.activeButton.setOnClickListener {
            // Surrounding spaces are trimmed, so " AB12 " is looked up and activated as "AB12". A
            // blank entry stops here with a toast and sends nothing.
            val code = binding.codeEdit.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show(this, 1, "请输入激活码")
                return@setOnClickListener
            }
            AppContext.repository!!.queryMemberCard(code).subscribe(object : ApiObserver<ActivationItem>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    ToastUtils.show(this@MemberCardActiveActivity, 3, e.displayMessage)
                }

                override fun onNext(item: ActivationItem) {
                    // The dialog names the card by its extra_info title and falls back to the
                    // typed code when extra_info or its title is null. The same trimmed code goes
                    // on to activate.
                    AlertDialog.Builder(this@MemberCardActiveActivity)
                        .setMessage("确定激活「${item.extra_info?.title ?: code}」吗？")
                        .setPositiveButton("激活") { _, _ -> activate(code) }
                        .setNegativeButton("取消", null)
                        .show()
                }
            })
        }
    }

    private fun activate(code: String) {
        AppContext.repository!!.activeMemberCard(code).subscribe(object : ApiObserver<Any>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onApiError(e: ApiException) {
                ToastUtils.show(this@MemberCardActiveActivity, 3, e.displayMessage)
            }

            // Only a successful reply gets here: it toasts, reloads the user info and closes the
            // screen. An error only toasts and leaves the screen open for another try.
            override fun onNext(t: Any) {
                ToastUtils.show(this@MemberCardActiveActivity, 2, "激活成功")
                UserInfoManager.reloadUserInfo()
                finish()
            }
        })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
