/*
 * Resolves GameApi from the given component's Koin container each time it is invoked.
 */
package com.privovel.hangman.data.services

import app.cache.word.GameApi
import org.koin.core.component.KoinComponent

class SyncRemoteServiceProvider(private val koin: KoinComponent) : (() -> GameApi) {
    override fun invoke(): GameApi {
        return koin.getKoin().get()
    }
}
