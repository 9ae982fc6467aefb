/*
 * Describes one invitation entry: the mobile number and country code, the inviter, an award and
 * award ratio, deal and login timestamps, an integer state and extra info. It extends Entity and
 * reports waitting_id as its identity, which can also be read and written through its own getter
 * and setter.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

public class InvitationItemBean extends Entity {

    /**
     * award and award_ratio are doubles stored as given, and nothing in this class derives one
     * from the other.
     */
    private double award;
    private double award_ratio;
    private String country_code;
    private long create_time;
    /**
     * deal_id and deal_time are independent fields, so setting one does not touch the other, and
     * an unset deal_time reads as 0.
     */
    private String deal_id;
    private long deal_time;
    private InvitationItemExtraInfo extra_info;
    private String inviter;
    private long login_time;
    private String mobile;
    /**
     * state is an int here, while WithDrawalsItemBean keeps its state as a String.
     */
    private int state;
    private long update_time;
    private String waitting_id;

    public double getAward() {
        return award;
    }

    public double getAward_ratio() {
        return award_ratio;
    }

    public String getCountry_code() {
        return country_code;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public long getDeal_time() {
        return deal_time;
    }

    /**
     * Returns waitting_id directly, so entries with equal waitting_id values report the same
     * identity, and an entry without one reports null.
     */
    @Override
    public String getEntityUuid() {
        return waitting_id;
    }

    public InvitationItemExtraInfo getExtra_info() {
        return extra_info;
    }

    public String getInviter() {
        return inviter;
    }

    public long getLogin_time() {
        return login_time;
    }

    public String getMobile() {
        return mobile;
    }

    public int getState() {
        return state;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getWaitting_id() {
        return waitting_id;
    }

    public void setAward(double award) {
        this.award = award;
    }

    public void setAward_ratio(double award_ratio) {
        this.award_ratio = award_ratio;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_time(long deal_time) {
        this.deal_time = deal_time;
    }

    public void setExtra_info(InvitationItemExtraInfo extra_info) {
        this.extra_info = extra_info;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWaitting_id(String waitting_id) {
        this.waitting_id = waitting_id;
    }
}
