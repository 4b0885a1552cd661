package com.privovel.hangman.presentation.data

import app.domain.usecases.WordMessageHandler
import org.koin.core.component.KoinComponent

class WordMessageHandlerProvider(private val koin: KoinComponent) : (() -> WordMessageHandler) {
    /**
     * Resolves WordMessageHandler from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): WordMessageHandler {
        return koin.getKoin().get()
    }
}
