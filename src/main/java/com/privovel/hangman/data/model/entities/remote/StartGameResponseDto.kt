/*
 * Returns a game id, user id, category id and start time as text when a game starts.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class StartGameResponseDto(
    val id: Int,
    val userId: Int,
    val categoryId: Int,
    val started: String,
)
