/*
 * Exposes the stored flash-message history as LiveData and saves new messages in the background
 * through the repository.
 */
package com.evroren.prompter.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evroren.prompter.data.roomdb.FlashMsgEntity
import com.evroren.prompter.data.roomdb.FlashMsgRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Keeps the flash messages sent from this phone. */
@HiltViewModel
class FlashMsgViewModel @Inject constructor(private val repository: FlashMsgRepository) : ViewModel() {
    val latestFlashMsgs: LiveData<List<FlashMsgEntity>>
        get() = repository.latestFlashMsgs

    fun save(text: String) {
        // The insert runs on the IO dispatcher, off the main thread, stamped with the current time
        // in ms. It is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) { repository.insert(FlashMsgEntity(null, text, System.currentTimeMillis())) }
    }
}
