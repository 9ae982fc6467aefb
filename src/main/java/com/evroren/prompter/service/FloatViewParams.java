package com.evroren.prompter.service;

import h6.m_2;

import java.io.Serializable;

/**
 * Layout and styling values for the floating text view; every int field starts at zero and alpha
 * starts at 1.
 */
public final class FloatViewParams implements Serializable {
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int height;
    private int width;

    private int paddingLeft;
    private int paddingTop;

    private int scrollDistance;
    private int scrollSpeed;

    private int bgColor;
    @m_2
    private Float alpha = 1F;
    private int textColor;

    private int fontSize;
    private int lineSpacing;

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

    public final void setAlpha(@m_2 Float alpha) {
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

    @m_2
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
     * True only when each listed field is strictly positive; marginRight, marginBottom,
     * paddingLeft, scrollSpeed, maxLines and rotation are not checked.
     */
    public final boolean isConfigured() {
        // A colour whose int value is zero or negative (any ARGB value with the top bit set) makes
        // this return false.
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
}
