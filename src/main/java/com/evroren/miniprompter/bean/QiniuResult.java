/*
 * Wraps a list of QiniuResultItem objects in the same way as QiniuRequest. The identity is
 * list.toString(), so the list must be set before getEntityUuid is called.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

import java.util.List;

public class QiniuResult extends Entity{

    private List<QiniuResultItem> list;

    @Override
    public String getEntityUuid() {
        return list.toString();
    }

    public List<QiniuResultItem> getList() {
        return list;
    }

    public void setList(List<QiniuResultItem> list) {
        this.list = list;
    }
}
