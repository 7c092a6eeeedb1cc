/*
 * Loads inbox messages off the main thread and publishes them through LiveData. loadInboxMessages
 * queues a fetch on a private single-thread executor, and observers of getInboxMessagesLiveData
 * receive the result.
 */
package com.moengage.inbox.ui.internal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.ui.internal.InboxUiRepository
import java.util.concurrent.Executors

internal class InboxViewModel(
    private val inboxUiRepository: InboxUiRepository
) : ViewModel() {

    private val TAG = "InboxUi_2.4.0_InboxViewModel"

    /**
     * One thread runs the loads one at a time in the order they were requested, so the result of
     * the latest request is posted last.
     */
    private val executors = Executors.newSingleThreadExecutor()
    private val inboxMessages = MutableLiveData<InboxData>()

    fun getInboxMessagesLiveData(): LiveData<InboxData> {
        Logger.print { "$TAG getInboxMessagesLiveData() : Will fetch messages." }
        return inboxMessages
    }

    fun loadInboxMessages(filter: String) {
        Logger.print { "$TAG loadInboxMessages() : " }
        try {
            executors.submit {
                // A blank filter such as "" or "  " fetches all messages, and any other value
                // filters by that tag.
                inboxMessages.postValue(
                    if (filter.isBlank()) inboxUiRepository.fetchAllMessages()
                    else inboxUiRepository.fetchMessagesByTag(filter)
                )
            }
        } catch (e: Exception) {
            // Only a failure of submit itself reaches this catch, such as a rejection after
            // onCleared has shut the executor down. An exception inside the task stays in the
            // returned Future.
            Logger.print(1, e) { "$TAG loadInboxMessages() : " }
        }
    }

    override fun onCleared() {
        super.onCleared()
        executors.shutdown()
    }
}
