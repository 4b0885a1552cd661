package com.privovel.hangman.presentation.data

import app.domain.usecases.RoundViewModel
import org.koin.core.component.KoinComponent

class ScoreMessageHandlerProvider(private val koin: KoinComponent) :
    (() -> RoundViewModel) {
    /**
     * Resolves RoundViewModel from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): RoundViewModel {
        return koin.getKoin().get()
    }
}
