/*
 * Static helpers for Android views: disposing an RxJava subscription, clearing views that the
 * input method manager still holds for a given context, building a resource URI from a resource
 * id, and getting an activity's content root. The methods share no state and can be called in any
 * order.
 */
package com.evroren.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;

/**
 * Android下Android View以及控件相关辅助类
 */
public class AndroidViewUtils {

    /**
     * Null and already-disposed subscriptions are skipped, so calling this repeatedly on the same
     * subscription is harmless.
     */
    public static void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * 清楚输入发视图索引，防止输入栈泄露
     *
     * @param destContext 目标上下文，防止误删不是自身view的索引
     */
    public static void clearInputMethodViewRefs(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The fields are read by reflection in this order; the loop stops at the first view that
        // belongs to a different context and leaves the later fields untouched.
        final String[] keys = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String key : keys) {
            try {
                Field field = imm.getClass().getDeclaredField(key);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object value = field.get(imm);
                if (value == null) {
                    continue;
                }
                // Values that are not views are ignored, and the loop goes on to the next key.
                if (value instanceof View) {
                    View rootView = (View) value;
                    if (rootView.getContext() == destContext) { // 被InputMethodManager错误引用的View
                        field.set(imm, null); // 置空，重新设置
                    } else { // 不是想要查找的目标View，结束循环
                        break;
                    }
                }
            } catch (Throwable throwable) {
                // Reflection failures, such as a field that does not exist on this platform build,
                // are only printed, and the loop then tries the next key.
                throwable.printStackTrace();
            }
        }
    }

    public static Uri getResourceUri(Context context, int drawableId) {
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(drawableId);
        String type = res.getResourceTypeName(drawableId);
        String name = res.getResourceEntryName(drawableId);
        return Uri.parse("android.resource://" + pkg + "/" + type + "/" + name);
    }

    public static View getContentRootView(Activity context) {
        ViewGroup parent = context.findViewById(android.R.id.content);
        // Returns the first child placed in the content frame, or null when no layout has been
        // added to it yet.
        return parent.getChildAt(0);
    }
}
