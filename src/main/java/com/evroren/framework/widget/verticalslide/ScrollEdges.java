/*
 * Lets a scrollable view report reaching its top or bottom edge, and rewind.
 */
package com.evroren.framework.widget.verticalslide;

public interface ScrollEdges {
    boolean isAtTop();
    boolean isAtBottom();
    void scrollToTop();
}
