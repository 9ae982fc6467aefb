/*
 * Declares an empty final class; nothing here holds state or behavior.
 */
package com.evroren.framework.widget.verticalslide;

public final class VerticalSlideUtils {
}
