/*
 * Holds a user's profile: id, name, mobile and country code, device, balance, membership type and
 * deadline, timestamps, a password flag, and nested UserExtraInfo and WechatInfo objects. It has
 * only plain getters and setters and does not extend Entity, unlike ActivationItem, which embeds
 * it.
 */
package com.evroren.miniprompter.bean;

public class UserInfoBean {
    /**
     * balance is a double stored as given, and nothing here rounds it or checks for negative
     * values.
     */
    private double balance;
    private String country_code;
    private long create_time;
    private String device;
    /**
     * extra_info and wechat stay null until they are set, so a caller that reads their nested
     * fields must check for null first.
     */
    private UserExtraInfo extra_info;
    /**
     * has_password is a boxed Boolean, so it can be null as well as true or false. Unboxing a null
     * getHas_password() result into a boolean throws NullPointerException.
     */
    private Boolean has_password;
    /**
     * member_deadline and member_type are set independently, no check ties a type to a deadline,
     * and both read as 0 when unset.
     */
    private long member_deadline;
    private int member_type;
    private String mobile;
    private String name;
    private long update_time;
    private String user_id;
    private WechatInfo wechat;

    public double getBalance() {
        return balance;
    }

    public String getCountry_code() {
        return country_code;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice() {
        return device;
    }

    public UserExtraInfo getExtra_info() {
        return extra_info;
    }

    public Boolean getHas_password() {
        return has_password;
    }

    public long getMember_deadline() {
        return member_deadline;
    }

    public int getMember_type() {
        return member_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public WechatInfo getWechat() {
        return wechat;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExtra_info(UserExtraInfo extra_info) {
        this.extra_info = extra_info;
    }

    public void setHas_password(Boolean has_password) {
        this.has_password = has_password;
    }

    public void setMember_deadline(long member_deadline) {
        this.member_deadline = member_deadline;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWechat(WechatInfo wechat) {
        this.wechat = wechat;
    }
}
