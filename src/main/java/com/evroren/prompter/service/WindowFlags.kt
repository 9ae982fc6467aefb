/*
 * Bit-flag constants that are combined with or to build window layout flags.
 */
package com.evroren.prompter.service

class WindowFlags {
    companion object {
        /**
         * These are single-bit values. The combined value below is 8 or 16 or 1 = 25, and the
         * later constants are bits 16, 17 and 28.
         */
        const val valueOne = 1 shl 0

        const val valueEight = 1 shl 3

        const val valueSixteen = 1 shl 4

        /**
         * {@link WindowManager.LayoutParams#flags} 非聚焦, 非可触摸
         */
        const val valueTwentyFive = valueEight or valueSixteen or valueOne

        /**
         * {@link WindowManager.LayoutParams#flags}
         */
        const val valueSixtyFiveK = 1 shl 16

        /**
         * {@link WindowManager.LayoutParams#flags}
         */
        const val valueOneTwentyEightK = 1 shl 17

        /**
         * {@link WindowManager.LayoutParams#flags}
         */
        const val valueTwoFiftySixM = 1 shl 28
    }
}
