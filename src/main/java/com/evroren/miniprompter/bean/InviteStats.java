/*
 * Holds aggregate invitation figures: a text field, a total count, a total award amount and a paid
 * count, each with a plain getter and setter.
 */
package com.evroren.miniprompter.bean;

public class InviteStats {

    /**
     * text :
     * total : 1
     * total_award : 1.5
     * total_paid : 1
     */

    private String text;
    /**
     * total and total_paid are separate ints, and nothing here checks that total_paid stays at or
     * below total.
     */
    private int total;
    private double total_award;
    private int total_paid;

    public String getText() {
        return text;
    }

    public int getTotal() {
        return total;
    }

    public double getTotal_award() {
        return total_award;
    }

    public int getTotal_paid() {
        return total_paid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_award(double total_award) {
        this.total_award = total_award;
    }

    public void setTotal_paid(int total_paid) {
        this.total_paid = total_paid;
    }
}
