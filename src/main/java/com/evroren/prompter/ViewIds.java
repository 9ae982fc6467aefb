/*
 * Defines six int ids numbered 0 to 5; ONE, THREE and FIVE are set in the static block, so they
 * are not compile-time constants and cannot be used as switch case labels.
 */
package com.evroren.prompter;

public class ViewIds {
    public static final int ID_ZERO = 0;
    public static final int ID_ONE;
    public static final int ID_TWO = 2;
    public static final int ID_THREE;
    public static final int ID_FOUR = 4;
    public static final int ID_FIVE;

    static {
        ID_ONE = 1;
        ID_THREE = 3;
        ID_FIVE = 5;
    }
}
