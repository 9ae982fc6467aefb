/*
 * A test entity that holds an id, nickname, description and comment count, with an empty
 * constructor and one that fills all four fields.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

/**
 * 测试Bean类
 */
public class TestBean extends Entity {
    /**
     * id has no setter and no getter of its own. In this class only the four-argument constructor
     * assigns it, and getEntityUuid returns it, so an instance built with the empty constructor
     * reports a null identity.
     */
    private String id;
    private String nickname;
    private String description;
    private int comment_num;

    public TestBean() {}

    public TestBean(String id, String nickname, String desc, int cn) {
        this.id = id;
        this.nickname = nickname;
        description = desc;
        comment_num = cn;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getEntityUuid() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
