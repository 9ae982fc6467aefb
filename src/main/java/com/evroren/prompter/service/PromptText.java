package com.evroren.prompter.service;

import h6.m_2;

/**
 * Title and content may be null; speed defaults to 0 and visible to false.
 */
public final class PromptText {
    @m_2
    private String title;

    @m_2
    private String content;

    private int speed;

    private boolean visible;

    public final void setContent(@m_2 String content) {
        this.content = content;
    }

    @m_2
    public final String getContent() {
        return this.content;
    }

    @m_2
    public final String getTitle() {
        return this.title;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setTitle(@m_2 String title) {
        this.title = title;
    }

    public final int getSpeed() {
        return this.speed;
    }

}
