/*
 * Collects a phone number from an input field and submits it through the app repository to record
 * an invite relationship, then reports the outcome in an alert dialog. onCreate inflates the
 * layout, sets up the toolbar and binds views, after which a button click checks the field and
 * calls bindInvite. Each subscription bindInvite makes is kept in a shared CompositeDisposable
 * that onDestroy clears.
 */
package com.evroren.miniprompter.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToolbarUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class InputInviteInfoActivity : BaseActivity(), View.OnClickListener {

    private val TAG = InputInviteInfoActivity::class.java.simpleName

    @BindView(R.id.et_invited_phone)
    lateinit var etInvitedPhone: EditText

    /**
     * Holds every subscription made by bindInvite, one per accepted button press, so they can all
     * be disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private fun initViews() {

    }

    private fun bindInvite(phone: String) {
        // The repository is asserted non-null, so a null AppContext.repository throws here before
        // any request is made.
        AppContext.repository!!.inputInviteInfo(phone).subscribe(object : ApiObserver<Any>() {
            override fun onApiError(e: ApiException) {
                TLog.warn(TAG,"onError -- ${e.displayMessage}")
                AlertDialog.Builder(this@InputInviteInfoActivity)
                        .setTitle("绑定失败")
                        .setMessage(e.displayMessage)
                        .setPositiveButton("确定", null)
                        .create()
                        .show()
            }

            override fun onNext(result: Any) {
                val builder = AlertDialog.Builder(this@InputInviteInfoActivity)
                        .setTitle("绑定成功")
                        .setMessage("已成功绑定邀请关系")
                // Only the success dialog's button closes the activity; after a failure the user
                // stays on this screen and can retry.
                builder.setPositiveButton("确定") { dialog, which ->
                    finish()
                }
                        .create()
                        .show()
            }

            // Registering the disposable means a request still pending when the activity is
            // destroyed is disposed by onDestroy.
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
        })
    }

    @OnClick(R.id.btn_active)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_active -> {
                // Only emptiness is checked; any non-empty text, including spaces alone, is sent
                // unchanged.
                if (etInvitedPhone.text.isNotEmpty()) {
                    bindInvite(etInvitedPhone.text.toString())
                } else {
                    etInvitedPhone.error = "请先输入被邀请人手机号"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_invite)
        ToolbarUtils.setupTitleToolbar(this@InputInviteInfoActivity, R.id.toolbar,R.id.toolbar_title,"补填邀请关系")
        // Must follow setContentView because ButterKnife looks up etInvitedPhone in the inflated
        // layout; using the field before this would hit an uninitialized lateinit.
        ButterKnife.bind(this)
        initViews()
    }

    public override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
