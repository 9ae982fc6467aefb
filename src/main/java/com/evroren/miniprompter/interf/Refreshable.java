/*
 * Declares a single no-argument refresh callback for implementers to define.
 */
package com.evroren.miniprompter.interf;

public interface Refreshable {
    void refresh();
}
