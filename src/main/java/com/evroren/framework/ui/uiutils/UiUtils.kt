/*
 * Companion helpers for form screens: stepping an integer EditText within bounds, splitting comma
 * lists, clamping a long field and toasting exception messages. The stepping and clamping methods
 * write the value they settled on back into the EditText.
 */
package com.evroren.framework.ui.uiutils

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.utils.ToastUtils
import java.net.UnknownHostException

class UiUtils {

    companion object {
        const val TAG = "FmkUIUtils"

            fun decreaseValue(context: Context, et: EditText, min: Int, max: Int) {
                // Empty text counts as min; non-numeric text makes parseInt throw
                // NumberFormatException up to the caller.
                var count = if (et.text.length > 0) {
                    Integer.parseInt(et.text.toString())
                } else {
                    min
                }
                // At or below min the value is left as it is and a range toast is shown, e.g. min
                // 1, max 10 and text "1" stays 1; the text is rewritten either way.
                if (count > min) {
                    count--
                } else {
                    ToastUtils.show(context, 1, "有效范围为${min}-${max}")
                }
                et.setText("" + count)
            }


        fun increaseValue(context: Context, et: EditText, min: Int, max: Int) {
                var count = if (et.text.length > 0) {
                    Integer.parseInt(et.text.toString())
                } else {
                    min
                }

                // Empty text starts from min, so min 1, max 10 and an empty field gives 2; at or
                // above max the value stays and the toast is shown.
                if (count < max) {
                    count++
                } else {
                    ToastUtils.show(context, 1, "有效范围为${min}-${max}")
                }
                et.setText("" + count)
            }


        fun splitInput(et: EditText): List<String>? {
            if (et.text.toString().isBlank()) {
                return null
            } else {
                // Full-width commas are normalised first; pieces are not trimmed and empty ones
                // are kept, so "a，b," yields [a, b, ""].
                return et.text.toString().replace("，", ",").split(",")
            }
        }


        fun parseLongInRange(et: EditText, min: Long, value: Long, max: Long): Long {
            if (et.text.isNullOrBlank()) {
                et.setText(value.toString())
                return value
            }

            var retValue = value

            var s = 0L
            try {
                s = et.text.toString().toLong()
                // Out-of-range values are clamped, e.g. min 1, max 100 and text "250" becomes 100,
                // which is written back and returned.
                if (s < min ) {
                    s = min
                } else if (s > max) {
                    s = max
                }
                retValue = s
                et.setText(retValue.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                et.setText(retValue.toString())
            }
            return retValue
        }

        fun showError(context: Context, e: Exception) {
            e.printStackTrace()
            // BusinessException shows its own errorMessage, an unknown host is shown as a
            // connectivity hint, and any other exception shows its raw message.
            if (e is BusinessException) {
                Toast.makeText(
                    context, e.errorMessage,
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else if (e is UnknownHostException) {
                Toast.makeText(
                    context, "请检查网络连接",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                Toast.makeText(
                    context, e.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }


}
