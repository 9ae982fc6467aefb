/*
 * Merges the Paging source and RemoteMediator load states into one LoadStates, tracking refresh,
 * prepend and append separately. Each load type keeps the last merged Paging state plus a phase
 * from the LoadState enum, and computeNextState moves that phase forward on each update. Callers
 * feed every CombinedLoadStates, in order, to update and then read the merged triple with
 * snapshot. While a remote load is under way, the merged state stays Loading until the following
 * local source refresh finishes, so the UI sees one continuous load rather than two.
 */
package com.evroren.framework.adapter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates

/**
 * 合并 paging3 的三种 loadType 的PagingSource 和 RemoteMediator 的 LoadState
 */

class LoadStatesMerger {
    private var refreshLoadState: androidx.paging.LoadState =
        androidx.paging.LoadState.NotLoading(false)
    private var prependLoadState: androidx.paging.LoadState =
        androidx.paging.LoadState.NotLoading(false)
    private var appendLoadState: androidx.paging.LoadState =
        androidx.paging.LoadState.NotLoading(false)

    private var refreshState: LoadState = LoadState.NOT_LOADING
    private var appendState: LoadState = LoadState.NOT_LOADING
    private var prependState: LoadState = LoadState.NOT_LOADING

    /**
     * Computes the merged LoadState and the next internal state from the source refresh state,
     * the source state of this loadType and the remote state of this loadType.
     */
    private fun computeNextState(
        sourceState: androidx.paging.LoadState,
        fallbackState: androidx.paging.LoadState,
        remoteState: androidx.paging.LoadState?,
        lastState: LoadState
    ): Pair<androidx.paging.LoadState, LoadState> {
        // With no mediator, the fallback source state passes through unchanged and the phase
        // resets, so a later mediator emission starts again from NOT_LOADING.
        if (remoteState == null) {
            return fallbackState to LoadState.NOT_LOADING
        }
        return when (lastState) {
            // From idle, a remote Loading starts the remote phase, a remote Error is reported as
            // is, and a finished remote load keeps only its endOfPaginationReached flag.
            LoadState.NOT_LOADING -> {
                when (remoteState) {
                    is androidx.paging.LoadState.Loading -> androidx.paging.LoadState.Loading to LoadState.REMOTE_STARTED
                    is androidx.paging.LoadState.Error -> remoteState to LoadState.REMOTE_ERROR
                    else -> {
                        val newLoadState = LoadState.NOT_LOADING
                        androidx.paging.LoadState.NotLoading(remoteState.endOfPaginationReached) to newLoadState
                    }
                }
            }
            // The remote load is treated as done only once the source refresh starts loading. For
            // example, remote NotLoading with source refresh NotLoading still yields Loading and
            // stays REMOTE_STARTED.
            LoadState.REMOTE_STARTED -> {
                when {
                    remoteState is androidx.paging.LoadState.Error -> remoteState to LoadState.REMOTE_ERROR
                    sourceState is androidx.paging.LoadState.Loading -> androidx.paging.LoadState.Loading to LoadState.SOURCE_LOADING
                    else -> androidx.paging.LoadState.Loading to LoadState.REMOTE_STARTED
                }
            }
            // An error holds until the remote state stops being Error; any other remote state,
            // NotLoading included, goes back to REMOTE_STARTED and reports Loading.
            LoadState.REMOTE_ERROR -> {
                when (remoteState) {
                    is androidx.paging.LoadState.Error -> remoteState to LoadState.REMOTE_ERROR
                    else -> androidx.paging.LoadState.Loading to LoadState.REMOTE_STARTED
                }
            }
            // A source error is checked before a remote error. A finished source refresh ends the
            // cycle, taking endOfPaginationReached from the remote state and not from the source.
            LoadState.SOURCE_LOADING -> {
                when {
                    sourceState is androidx.paging.LoadState.Error -> sourceState to LoadState.SOURCE_ERROR
                    remoteState is androidx.paging.LoadState.Error -> remoteState to LoadState.REMOTE_ERROR
                    sourceState is androidx.paging.LoadState.NotLoading -> {
                        val newLoadState =
                            LoadState.NOT_LOADING
                        androidx.paging.LoadState.NotLoading(remoteState.endOfPaginationReached) to newLoadState
                    }
                    else -> androidx.paging.LoadState.Loading to LoadState.SOURCE_LOADING
                }
            }
            // Once the source error clears, whatever the source refresh reports is passed on,
            // while the phase returns to SOURCE_LOADING to wait for its completion.
            LoadState.SOURCE_ERROR -> {
                when {
                    sourceState is androidx.paging.LoadState.Error -> sourceState to LoadState.SOURCE_ERROR
                    else -> sourceState to LoadState.SOURCE_LOADING
                }
            }
        }
    }

    /**
     * These read-only accessors expose the current merged state and phase of each load type after
     * the latest update.
     */
    val appendLoadState1: androidx.paging.LoadState
        get() = appendLoadState
    val prependState1: LoadState
        get() = prependState
    val prependLoadState1: androidx.paging.LoadState
        get() = prependLoadState
    val appendState1: LoadState
        get() = appendState
    val refreshLoadState1: androidx.paging.LoadState
        get() = refreshLoadState
    val refreshState1: LoadState
        get() = refreshState

    fun snapshot(): LoadStates {
        return LoadStates(refreshLoadState, prependLoadState, appendLoadState)
    }

    /**
     * Each load type is computed on its own, but every call passes source.refresh as the state
     * that marks the local reload. The local vals shadow the fields, so the assignments need this.
     */
    fun update(combinedLoadStates: CombinedLoadStates) {
        val (refreshLoadState, refreshState) = computeNextState(
            combinedLoadStates.source.refresh,
            combinedLoadStates.source.refresh,
            combinedLoadStates.mediator?.refresh,
            refreshState
        )
        this.refreshLoadState = refreshLoadState
        this.refreshState = refreshState

        val (prependLoadState, prependState) = computeNextState(
            combinedLoadStates.source.refresh,
            combinedLoadStates.source.prepend,
            combinedLoadStates.mediator?.prepend,
            prependState
        )
        this.prependLoadState = prependLoadState
        this.prependState = prependState

        val (appendLoadState, appendState) = computeNextState(
            combinedLoadStates.source.refresh,
            combinedLoadStates.source.append,
            combinedLoadStates.mediator?.append,
            appendState
        )
        this.appendLoadState = appendLoadState
        this.appendState = appendState
    }
}
