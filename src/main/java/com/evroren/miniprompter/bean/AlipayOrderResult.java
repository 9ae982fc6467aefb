/*
 * Holds two strings for an Alipay order result, out_trade_no and orderStr, which are set and read
 * through plain accessors with no checks.
 */
package com.evroren.miniprompter.bean;

public class AlipayOrderResult {

    private String out_trade_no;
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
