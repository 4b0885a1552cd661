/*
 * Resolves NotificationHelper from the given component's Koin container when invoked, and
 * MessagingService calls it once through a lazy property.
 */
package com.privovel.hangman.presentation.data

import app.invite.NotificationHelper
import org.koin.core.component.KoinComponent

class NotificationHelperProvider(private val koin: KoinComponent) :
    (() -> NotificationHelper) {
    override fun invoke(): NotificationHelper {
        return koin.getKoin().get()
    }
}
