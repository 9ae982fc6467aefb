/*
 * Holds a payment check result, and Gson's @SerializedName binds the JSON keys out_trade_no and
 * pay_state to the camelCase fields.
 */
package com.evroren.miniprompter.bean;

import com.google.gson.annotations.SerializedName;

public class AlipayResultCheckBean {

    @SerializedName("out_trade_no")
    private String outTradeNo;

    /**
     * pay_state stays a raw string, and this class does no parsing or validation of it.
     */
    @SerializedName("pay_state")
    private String payState;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
