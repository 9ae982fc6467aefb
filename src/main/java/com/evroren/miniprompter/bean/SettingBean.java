/*
 * Wraps one setting as an identifier, a display name, a description and a value of the
 * caller-chosen type T.
 */
package com.evroren.miniprompter.bean;

/**
 * 存储设置的包装类
 *
 * @param <T>  设置值的类型
 */
public class SettingBean<T> {

    private String description;
    private String display_name;
    private String identifier;
    /**
     * T is erased at runtime, so nothing here stops an unchecked cast from storing a value of
     * another type. Such a mismatch shows up as a ClassCastException where the value is used as T.
     */
    private T value;

    public String getDescription() {
        return description;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public T getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
