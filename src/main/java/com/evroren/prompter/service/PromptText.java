/*
 * Mutable holder for one prompt: a nullable title and content string, an int speed and a
 * visibility flag. Each accessor only stores or returns its field without checks. A fresh instance
 * therefore has null text, a speed of 0 and is not visible.
 */
package com.evroren.prompter.service;

import org.jetbrains.annotations.Nullable;

public final class PromptText {
    @Nullable
    private String title;

    @Nullable
    private String content;

    private int speed;

    private boolean visible;

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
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

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final int getSpeed() {
        return this.speed;
    }

}
