package com.evroren.framework.interf;

import androidx.annotation.NonNull;

/**
 * boolean 类型的谓词接口。
 */
public interface BooleanPredicate {

    /**
     * Implementations decide per value; the shared default in BooleanPredicateDefaults accepts
     * every input.
     */
    boolean test(boolean value);

    /**
     * 默认实现。
     */
    final class BooleanPredicateDefaults {

        /**
         * 默认测试：对任意 boolean 均返回 true。
         *
         * @param self  谓词实例
         * @param value 待测试的 boolean 值
         * @return 恒为 true
         */
        public static boolean test(@NonNull BooleanPredicate self, boolean value) {
            // Ignores both the instance and the value, so every boolean passes.
            return true;
        }
    }
}
