/*
 * Records one withdrawal: an integer amount, a string state, the user id, create and update
 * timestamps, and recipient details in WithDrawalsItemExtra. It extends Entity and reports
 * withdraw_id as its identity.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

public class WithDrawalsItemBean extends Entity {

    /**
     * amount is an int, so fractional amounts cannot be stored here, unlike the double balance in
     * UserInfoBean.
     */
    private int amount;
    private long create_time;
    private WithDrawalsItemExtra extra_info;
    /**
     * state is a String here, while ActivationItem and InvitationItemBean keep state as an int.
     */
    private String state;
    private long update_time;
    private String user_id;
    private String withdraw_id;

    public int getAmount() {
        return amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Returns withdraw_id, which stays null until it is set.
     */
    @Override
    public String getEntityUuid() {
        return withdraw_id;
    }

    public WithDrawalsItemExtra getExtra_info() {
        return extra_info;
    }

    public String getState() {
        return state;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setExtra_info(WithDrawalsItemExtra extra_info) {
        this.extra_info = extra_info;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }
}
