/*
 * Inflates network_state_item and, on each bind, sets the progress bar, retry button, error text
 * and completion marker from a single Paging LoadState. Only one indicator group is visible for a
 * given state, and every view is set on every bind.
 */
package com.evroren.framework.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.binding.NetworkStateItemBinding
import com.evroren.framework.R
import com.evroren.framework.utils.TLog

class NetworkStateItemViewHolder(parent: ViewGroup, private val retryCallback: () -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.network_state_item,
            parent, false
        )
    ) {
    private val tag: String? = NetworkStateItemViewHolder::class.simpleName

    private val binding = NetworkStateItemBinding.bind(itemView)
    private val progressBar: ProgressBar = binding.progressBar
    private val errorMsg: TextView = binding.errorMsg
    private val retryButton: Button = binding.retryButton

    /**
     * The listener is set once, when the holder is created. Retrying is left to the callback
     * supplied by the owner.
     */
    init {
        retryButton.setOnClickListener {
            retryCallback()
        }
    }


    fun bind2(loadState: LoadState) {
        TLog.verbose(tag, "loadState is $loadState")
        progressBar.visibility = when (loadState) {
            is LoadState.Loading -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

        retryButton.visibility = when (loadState) {
            is LoadState.Error -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

        // For non-error states the safe cast gives null, so the message stays hidden. It also
        // stays hidden for an Error whose message is null or blank.
        errorMsg.visibility =
            when {
                (loadState as? LoadState.Error)?.error?.message.isNullOrBlank() -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }

        // For non-error states this sets the text to null, which clears the text left over from an
        // earlier bind of this holder.
        errorMsg.text = (loadState as? LoadState.Error)?.error?.message

        // The marker shows only for NotLoading with endOfPaginationReached set. Loading, Error and
        // NotLoading(false) all hide it.
        if (loadState is LoadState.NotLoading) {
            binding.loadComplete.visibility = when {
                loadState.endOfPaginationReached -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        } else {
            binding.loadComplete.visibility = View.GONE
        }
    }
}
