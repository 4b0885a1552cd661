/*
 * Supplies a LocalDataStore on demand, resolving it from Koin on each invoke call.
 */
package com.privovel.hangman.data.services

import app.data.local.LocalDataStore
import org.koin.core.component.KoinComponent

class SyncLocalDataStoreProvider(private val koin: KoinComponent) :
    (() -> LocalDataStore) {
    override fun invoke(): LocalDataStore {
        return koin.getKoin().get()
    }
}
