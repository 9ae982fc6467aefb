/*
 * Serializable bag of int settings for the float view, plus one nullable Float that starts at 1.
 * Each field has a plain getter and setter. A second set of accessors at the end gives
 * window-manager names to the same fields, so setX writes marginRight and getScreenHeight reads
 * fontSize. The two names share storage, so a write through either one is seen through the other.
 * isConfigured returns true only when ten of the int fields are all strictly positive.
 */
package com.evroren.prompter.service;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class FloatViewParams implements Serializable {
    /**
     * Also read and written as the content width by getContentWidth and setContentWidth, and
     * checked by isConfigured.
     */
    private int marginLeft;
    /**
     * Doubles as the content height through getContentHeight and setContentHeight.
     */
    private int marginTop;
    /**
     * Doubles as the window's X position through getX and setX.
     */
    private int marginRight;
    /**
     * Doubles as the window's Y position through getY and setY.
     */
    private int marginBottom;
    /**
     * FloatViewManager.getActualDimensions reads this together with width as the saved window
     * size.
     */
    private int height;
    private int width;

    private int paddingLeft;
    /**
     * Doubles as the maximum height through getMaxHeight and setMaxHeight.
     */
    private int paddingTop;

    /**
     * Doubles as the maximum width.
     */
    private int scrollDistance;
    /**
     * Doubles as the status bar height.
     */
    private int scrollSpeed;

    /**
     * Doubles as the minimum height.
     */
    private int bgColor;
    @Nullable
    private Float alpha = 1F;
    /**
     * Doubles as the minimum width.
     */
    private int textColor;

    /**
     * Doubles as the screen height.
     */
    private int fontSize;
    /**
     * Doubles as the screen width.
     */
    private int lineSpacing;

    /**
     * Doubles as the banner height.
     */
    private int maxLines;

    private int rotation;

    public FloatViewParams() {
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }


    public final void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public final void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public final void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }



    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final void setScrollDistance(int scrollDistance) {
        this.scrollDistance = scrollDistance;
    }



    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final void setAlpha(@Nullable Float alpha) {
        this.alpha = alpha;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }





    public final void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public final int getRotation() {
        return this.rotation;
    }
    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getMarginLeft() {
        return this.marginLeft;
    }

    public final int getMarginTop() {
        return this.marginTop;
    }

    public final int getMarginRight() {
        return this.marginRight;
    }

    public final int getMarginBottom() {
        return this.marginBottom;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public final int getScrollDistance() {
        return this.scrollDistance;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    @Nullable
    public final Float getAlpha() {
        return this.alpha;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final int getLineSpacing() {
        return this.lineSpacing;
    }

    public final int getScrollSpeed() {
        return this.scrollSpeed;
    }

    public final int getPaddingLeft() {
        return this.paddingLeft;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    /**
     * Every check is strictly greater than zero, so a fresh instance with all ints at 0 is
     * unconfigured, and a negative value fails too. For example, a width of 300 with all the other
     * checked fields positive but marginTop still 0 gives false. Through the aliases, this also
     * demands a positive screen size, content size and minimum and maximum limits. X, Y, status
     * bar, banner, rotation, paddingLeft and alpha are not checked.
     */
    public final boolean isConfigured() {
        return this.height > 0 &&
                this.width > 0 &&
                this.marginLeft > 0 &&
                this.marginTop > 0 &&
                this.paddingTop > 0 &&
                this.scrollDistance > 0 &&
                this.bgColor > 0 &&
                this.textColor > 0 &&
                this.lineSpacing > 0 &&
                this.fontSize > 0;
    }

    // The window manager's names for the fields above: window position in marginRight/marginBottom,
    // content size in marginLeft/marginTop, then the screen, status bar, banner and size limits.
    public final int getX() { return marginRight; }
    public final void setX(int x) { marginRight = x; }
    public final int getY() { return marginBottom; }
    public final void setY(int y) { marginBottom = y; }
    public final int getContentWidth() { return marginLeft; }
    public final void setContentWidth(int w) { marginLeft = w; }
    public final int getContentHeight() { return marginTop; }
    public final void setContentHeight(int h) { marginTop = h; }
    public final int getScreenWidth() { return lineSpacing; }
    public final void setScreenWidth(int w) { lineSpacing = w; }
    public final int getScreenHeight() { return fontSize; }
    public final void setScreenHeight(int h) { fontSize = h; }
    public final int getStatusBarHeight() { return scrollSpeed; }
    public final void setStatusBarHeight(int h) { scrollSpeed = h; }
    public final int getBannerHeight() { return maxLines; }
    public final void setBannerHeight(int h) { maxLines = h; }
    public final int getMaxWidth() { return scrollDistance; }
    public final void setMaxWidth(int w) { scrollDistance = w; }
    public final int getMaxHeight() { return paddingTop; }
    public final void setMaxHeight(int h) { paddingTop = h; }
    public final int getMinWidth() { return textColor; }
    public final void setMinWidth(int w) { textColor = w; }
    public final int getMinHeight() { return bgColor; }
    public final void setMinHeight(int h) { bgColor = h; }
    /**
     * Returns the same Float as getAlpha, so the aspect ratio defaults to 1 and may be null.
     */
    @Nullable
    public final Float getAspectRatio() { return alpha; }
    public final void setAspectRatio(@Nullable Float ratio) { alpha = ratio; }
}
