/*
 * Records a payment trigger as a mode, a Date and a numeric value, and builds its Entity identity
 * by joining all three.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

import java.util.Date;

public class PayTrigger extends Entity {

    private int mode;

    private Date time;

    private double value;

    /**
     * Joins mode, value and time with single spaces, so mode 2 and value 1.5 give "2 1.5 "
     * followed by Date.toString(). time must be non-null, or this throws NullPointerException.
     */
    @Override
    public String getEntityUuid() {
        return mode + " " + value + " " + time.toString();
    }

    public int getMode() {
        return mode;
    }

    public Date getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
