package com.privovel.hangman.presentation.data

import app.domain.usecases.SenderLookup
import org.koin.core.component.KoinComponent

class SenderLookupProvider(private val koin: KoinComponent) : (() -> SenderLookup) {
    /**
     * Resolves SenderLookup from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): SenderLookup {
        return koin.getKoin().get()
    }
}
