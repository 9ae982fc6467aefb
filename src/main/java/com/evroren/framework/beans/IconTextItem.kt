/*
 * A plain holder of an int icon and text; equality is by identity, not content.
 */
package com.evroren.framework.beans

class IconTextItem(val icon: Int, val text: CharSequence)
