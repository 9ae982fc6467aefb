/*
 * Maps an order to "SUCCESS" only when its state is 1. Any other state throws an ApiException with
 * code -1 and a display message, so inside an RxJava map step unpaid orders reach the error path.
 */
package com.evroren.miniprompter.ui.fragment

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.miniprompter.bean.OrderItem
import io.reactivex.rxjava3.functions.Function

object PaymentStateMapper: Function<OrderItem, String> {
    fun checkPaid(orderItem: OrderItem): String {
            if (orderItem.state == 1) {
                return "SUCCESS"
            } else {
                throw ApiException(
                    Exception(),
                    -1
                ).apply { this.displayMessage = "支付失败" }
            }
    }

    override fun apply(t: OrderItem): String {
        return checkPaid(t)
    }

}
