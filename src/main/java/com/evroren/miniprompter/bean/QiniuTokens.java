/*
 * Holds a list of QiniuTokenItem objects together with a deadline string, and reports the deadline
 * as its Entity identity, so token sets that share a deadline report the same identity.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

import java.util.List;

public class QiniuTokens extends Entity {
    /**
     * deadline is kept as a String, so no date or number parsing happens here.
     */
    private String deadline;
    private List<QiniuTokenItem> list;

    public String getDeadline() {
        return deadline;
    }

    @Override
    public String getEntityUuid() {
        return deadline;
    }

    public List<QiniuTokenItem> getList() {
        return list;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setList(List<QiniuTokenItem> list) {
        this.list = list;
    }
}
