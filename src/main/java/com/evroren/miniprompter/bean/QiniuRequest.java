/*
 * Wraps a list of QiniuRequestItem objects and uses the list's string form as its Entity identity.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

import java.util.List;

public class QiniuRequest extends Entity {

    private List<QiniuRequestItem> list;

    /**
     * Calls list.toString(), so a null list throws NullPointerException, and the standard
     * collections render an empty list as "[]".
     */
    @Override
    public String getEntityUuid() {
        return list.toString();
    }

    public List<QiniuRequestItem> getList() {
        return list;
    }

    public void setList(List<QiniuRequestItem> list) {
        this.list = list;
    }
}
