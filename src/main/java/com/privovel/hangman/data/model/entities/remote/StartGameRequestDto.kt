/*
 * Carries a chosen category id and the list of user ids taking part when a game starts.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class StartGameRequestDto(
    val categoryId: Int,
    val userIds: List<Int>,
)
