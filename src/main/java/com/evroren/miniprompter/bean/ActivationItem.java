/*
 * Holds one activation entry: its id, code, timestamps, integer state, product id, extra info and
 * user, read and written through plain getters and setters. It extends Entity and reports
 * activation_id as its identity, and it keeps both a nested UserInfoBean and a separate user_id
 * string.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

public class ActivationItem extends Entity {

    private String activation_id;
    /**
     * The timestamp fields are plain longs with no unit conversion in this class, and an unset one
     * reads as 0.
     */
    private long active_time;
    private String code;
    private long create_time;
    private long expire_time;
    private ActivationExtraInfo extra_info;
    private String good_id;
    private int state;
    private long update_time;
    /**
     * setUser and setUser_id write separate fields and neither updates the other, so a caller that
     * replaces the user has to set both to keep them consistent.
     */
    private UserInfoBean user;
    private String user_id;

    public String getActivation_id() {
        return activation_id;
    }

    public long getActive_time() {
        return active_time;
    }

    public String getCode() {
        return code;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Returns activation_id unchanged, so the identity is null until setActivation_id is called or
     * the field is filled another way.
     */
    @Override
    public String getEntityUuid() {
        return activation_id;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public ActivationExtraInfo getExtra_info() {
        return extra_info;
    }

    public String getGood_id() {
        return good_id;
    }

    public int getState() {
        return state;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setActivation_id(String activation_id) {
        this.activation_id = activation_id;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setExtra_info(ActivationExtraInfo extra_info) {
        this.extra_info = extra_info;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
