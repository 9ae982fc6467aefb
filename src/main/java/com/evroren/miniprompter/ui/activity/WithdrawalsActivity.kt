/*
 * Takes a withdrawal request. An amount in whole yuan, an Alipay account and a real name are
 * checked against the current balance, then sent with withDrawals. The balance is read from
 * UserInfoManager each time it is needed. A successful request refreshes the user info and closes
 * the screen, and the withdrawal log opens in BackFragmentActivity.
 */
package com.evroren.miniprompter.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.ActivityWithdrawalsBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.WithdrawalListFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Withdrawal of the balance to an Alipay account (activity_withdrawals), in whole yuan; the log is WithdrawalListFragment.
 */
class WithdrawalsActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawalsBinding
    private val disposables = CompositeDisposable()

    /**
     * Missing user info counts as a balance of 0.0, so every positive amount is then refused.
     */
    private fun balance() = UserInfoManager.userInfo?.balance ?: 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "提现"
        binding = ActivityWithdrawalsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvWithdrawalsMax.text = "可提现余额：${balance()}元"
        // The fill-all button truncates to whole yuan: a balance of 12.5 puts 12 into the field.
        binding.btWithdrawalsTotal.setOnClickListener { binding.etWithdrawalsMoney.setText(balance().toInt().toString()) }
        binding.btWithdrawals.setOnClickListener { withdraw() }
        binding.tvWithdrawalsLog.setOnClickListener {
            startActivity(Intent(this, BackFragmentActivity::class.java)
                .putExtra("fragmentClassName", WithdrawalListFragment::class.java.name)
                .putExtra("title", "提现记录"))
        }
    }

    private fun withdraw() {
        // Anything that is not a plain integer, such as "12.5" or an empty field, parses to 0 and
        // is refused as no amount.
        val amount = binding.etWithdrawalsMoney.text.toString().toIntOrNull() ?: 0
        val account = binding.etAlipayAccount.text.toString().trim()
        val name = binding.etAlipayRealname.text.toString().trim()
        // The checks run in this order and stop at the first failure, which marks only that field.
        // With a balance of 12.5, an amount of 13 is refused before the account and name are
        // looked at.
        when {
            amount <= 0 -> binding.etWithdrawalsMoney.error = "请输入提现金额"
            amount > balance() -> binding.etWithdrawalsMoney.error = "提现金额不能超过余额"
            account.isEmpty() -> binding.etAlipayAccount.error = "请输入支付宝账号"
            name.isEmpty() -> binding.etAlipayRealname.error = "请输入真实姓名"
            else -> AppContext.getRepository()!!.withDrawals(amount, account, name).subscribe(object : ApiObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) = ToastUtils.showToast(this@WithdrawalsActivity, 3, e.displayMessage)

                // Only on success is the user info refreshed and the screen closed. An error only
                // toasts and keeps the input for another try.
                override fun onNext(o: Any) {
                    ToastUtils.showToast(this@WithdrawalsActivity, 2, "提现申请已提交，请等待审核")
                    UserInfoManager.refreshUserInfo()
                    finish()
                }
            })
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
