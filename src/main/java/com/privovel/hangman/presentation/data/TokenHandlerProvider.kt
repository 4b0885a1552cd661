package com.privovel.hangman.presentation.data

import app.domain.usecases.PlayerViewModel
import org.koin.core.component.KoinComponent

class TokenHandlerProvider(private val koin: KoinComponent) : (() -> PlayerViewModel) {
    /**
     * Resolves PlayerViewModel from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): PlayerViewModel {
        return koin.getKoin().get()
    }
}
