package com.evroren.framework.adapter

/**
 * Merge phase used by LoadStatesMerger. It is not androidx.paging.LoadState, which the merger
 * writes fully qualified.
 */
enum class LoadState {
    // No pending work.
    NOT_LOADING,

    // Remote loading started
    REMOTE_STARTED,

    // Remote loading error happened
    REMOTE_ERROR,

    // Local loading started
    SOURCE_LOADING,

    // Local loading error
    SOURCE_ERROR
}
