package com.privovel.hangman.presentation.data

import app.domain.usecases.ScoreMessageHandler
import org.koin.core.component.KoinComponent

class ScoreMessageHandlerProvider(private val koin: KoinComponent) :
    (() -> ScoreMessageHandler) {
    /**
     * Resolves ScoreMessageHandler from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): ScoreMessageHandler {
        return koin.getKoin().get()
    }
}
