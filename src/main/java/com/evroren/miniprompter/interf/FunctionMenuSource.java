/*
 * Declares one method that takes a BaseListFragment of FunctionMenuItem and a refresh flag and
 * returns an Observable of wrapped item lists.
 */
package com.evroren.miniprompter.interf;

import com.evroren.framework.beans.ListWrapper;
import com.evroren.framework.ui.fragment.BaseListFragment;
import com.evroren.miniprompter.bean.FunctionMenuItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

public interface FunctionMenuSource {
    /**
     * The result is nullable, so callers must handle a null Observable.
     */
    @Nullable
    Observable<ListWrapper<FunctionMenuItem>> loadFunctionMenus(@NotNull BaseListFragment<FunctionMenuItem> listFragment, boolean refresh);
}
