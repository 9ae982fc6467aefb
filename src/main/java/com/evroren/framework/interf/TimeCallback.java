package com.evroren.framework.interf;

/**
 * 时间更新回调接口。
 * <p>
 * 实现此接口的类需要实现 {@link #onTick(long)} 方法。
 * </p>
 */
public interface TimeCallback {

    /**
     * 时间更新时的回调方法。
     *
     * @param timeStamp 当前时间值
     */
    void onTick(long timeStamp);
}
