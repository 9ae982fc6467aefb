/*
 * Describes one requested item by a string id and an integer media_type, and reports the id as its
 * Entity identity.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

public class QiniuRequestItem  extends Entity {

    /**
     * id : 1891398225904045961
     * media_type : 1
     */

    private String id;
    /**
     * media_type is an int stored as given, and this class does not check its value.
     */
    private int media_type;

    @Override
    public String getEntityUuid() {
        return id;
    }

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }
}
