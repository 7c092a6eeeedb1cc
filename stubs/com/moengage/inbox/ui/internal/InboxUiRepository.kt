/*
 * Stand-in for the MoEngage inbox UI's repository (com.moengage:inbox-ui, which no registry
 * serves): hands every call on to the project's LocalRepository.
 */
package com.moengage.inbox.ui.internal

import com.moengage.inbox.ui.internal.repository.LocalRepository

internal class InboxUiRepository(
    private val localRepository: LocalRepository
) : LocalRepository by localRepository
