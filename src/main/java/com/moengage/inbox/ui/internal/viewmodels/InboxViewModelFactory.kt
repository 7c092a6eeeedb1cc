/*
 * Builds InboxViewModel instances with the given repository for a ViewModelProvider, so the view
 * model can take a constructor argument.
 */
package com.moengage.inbox.ui.internal.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.ui.internal.InboxUiRepository

internal class InboxViewModelFactory(
    private val inboxUiRepository: InboxUiRepository
) : ViewModelProvider.Factory {

    private val TAG = "InboxUi_2.4.0_InboxViewModelFactory"

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        try {
            if (modelClass.isAssignableFrom(InboxViewModel::class.java)) {
                // This unchecked cast holds because the requested class is assignable from
                // InboxViewModel.
                return InboxViewModel(inboxUiRepository) as T
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "$TAG create() : " }
        }
        return create(modelClass)
    }
}
