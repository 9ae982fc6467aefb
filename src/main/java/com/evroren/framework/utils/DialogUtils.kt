/*
 * Helpers for a fragment host and dialogs: switching fragments in one container by hiding the
 * current one and showing or adding the next, removing a fragment, binding one click listener to
 * many views, and showing or dismissing a progress AlertDialog. showProgressDialog first hands the
 * caller's previous dialog to dismissDialog, so a caller that keeps the returned dialog and passes
 * it back on the next call closes the old one before the new one appears. A private TextWatcher
 * backs addRangeWatcher and warns with a toast when typed digits fall outside a range.
 */
package com.evroren.framework.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evroren.framework.R

class DialogUtils {

    companion object {

        /**
         * Hidden fragments stay added, so their views and state survive and a later switch back
         * only shows them, while a fragment not yet added is added to containerId. Returns
         * toFragment, or null without starting a transaction when toFragment is null.
         */
        fun switchFragment(
            fragmentManager: FragmentManager,
            containerId: Int,
            toFragment: Fragment?,
            fromFragment: Fragment?
        ): Fragment? {
            if (null == toFragment) {
                return null
            }
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            if (toFragment.isAdded) {
                if (null != fromFragment) {
                    transaction.hide(fromFragment).show(toFragment)
                } else {
                    transaction.show(toFragment)
                }
            } else {
                if (null != fromFragment) {
                    transaction.hide(fromFragment).add(containerId, toFragment)
                } else {
                    transaction.add(containerId, toFragment)
                }
            }
            // commit schedules the transaction rather than running it at once, and it is not
            // allowed after the host has saved its state.
            transaction.commit()
            return toFragment
        }

        /**
         * A null dialog or one not showing is ignored; an exception from dismiss is printed and
         * swallowed rather than thrown.
         */
        fun dismissDialog(dialog: AlertDialog?) {
            dialog?.let {
                if (it.isShowing) {
                    try {
                        it.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

        }

        fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment?) {
            fragment?.let {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
        }

        /**
         * Ids with no matching view under rootView are skipped rather than failing.
         */
        fun setOnClickListeners(rootView: View, listerner: View.OnClickListener, vararg args: Int) {
            for (id in args) {
                rootView.findViewById<View>(id)?.setOnClickListener(listerner)
            }
        }

        /**
         * The watcher only warns, so the text is neither changed nor rejected and the caller must
         * still validate the value.
         */
        fun addRangeWatcher(context: Context, editText: EditText, min: Int, max: Int) {
            editText.addTextChangedListener(RangeTextWatcher(max, min, context))
        }

        fun showProgressDialog(context: Context, message: String?, dialog: AlertDialog? = null): AlertDialog? {
            dismissDialog(dialog)
            val builder = AlertDialog.Builder(context)
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = inflater.inflate(R.layout.dialog_progress, null)
            // A null or blank message keeps whatever text the layout's tv_message already has.
            message?.let {
                if (it.isNotBlank()) {
                    contentView.findViewById<TextView>(R.id.tv_message).text = it
                }
            }
            builder.setView(contentView)
            val tmpDialog = builder.create()
            tmpDialog.show()
            return tmpDialog
        }

    }

    // Shows a toast when the typed number lies outside [min, max]
    private class RangeTextWatcher(private val max: Int, private val min: Int, private val context: Context) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Runs on every change, so with min 10 and max 100, typing '5' toasts at once and each
         * further out-of-range keystroke toasts again.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                if (it.isNotBlank()) {
                    // Text that is not a number, such as '-' alone, leaves the let block silently;
                    // BigInteger lets a value longer than Int, e.g. '99999999999', still be
                    // compared and flagged as above max.
                    val tmp = it.toString().toBigIntegerOrNull() ?: return@let
                    if (tmp > max.toBigInteger() || tmp < min.toBigInteger()) {
                        val toast = android.widget.Toast.makeText(context, "有效范围$min-$max", android.widget.Toast.LENGTH_SHORT)
                        toast.show()

                    }
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
}
