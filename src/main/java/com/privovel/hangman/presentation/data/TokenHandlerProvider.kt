package com.privovel.hangman.presentation.data

import app.domain.usecases.TokenHandler
import org.koin.core.component.KoinComponent

class TokenHandlerProvider(private val koin: KoinComponent) : (() -> TokenHandler) {
    /**
     * Resolves TokenHandler from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): TokenHandler {
        return koin.getKoin().get()
    }
}
