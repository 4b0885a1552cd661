package com.privovel.hangman.presentation.data

import app.domain.usecases.TimerViewModel
import org.koin.core.component.KoinComponent

class UserRepositoryProvider(private val koin: KoinComponent) : (() -> TimerViewModel) {
    /**
     * Resolves TimerViewModel from Koin; the service's lazy property calls this once.
     */
    override fun invoke(): TimerViewModel {
        return koin.getKoin().get()
    }
}
