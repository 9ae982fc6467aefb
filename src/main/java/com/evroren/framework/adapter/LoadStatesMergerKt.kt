/*
 * Runs each CombinedLoadStates emission through one LoadStatesMerger and emits the merged
 * LoadStates.
 */
@file:JvmName("LoadStatesMergerKt")

package com.evroren.framework.adapter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * 将 CombinedLoadStates 手工合并为单一的 LoadStates 流
 */
fun Flow<CombinedLoadStates>.asMergedLoadStates(): Flow<LoadStates> {
    val merger = LoadStatesMerger()
    // scan emits the initial all-NotLoading snapshot first, and collectors of the returned flow
    // share one merger.
    return scan(merger.snapshot()) { _, combinedLoadStates ->
        merger.update(combinedLoadStates)
        merger.snapshot()
    }
}
