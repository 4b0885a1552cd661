package com.privovel.hangman.presentation.data

import app.domain.usecases.WordViewModel
import org.koin.core.component.KoinComponent

class WordMessageHandlerProvider(private val koin: KoinComponent) : (() -> WordViewModel) {
    /**
     * Resolves WordViewModel from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): WordViewModel {
        return koin.getKoin().get()
    }
}
