/*
 * Final class that declares only a private constant with the value -1.
 */
package com.evroren.miniprompter.data.paging_source;

public final class MissingItemIndex {
    private static final int UNSET_VALUE = -1;
}
