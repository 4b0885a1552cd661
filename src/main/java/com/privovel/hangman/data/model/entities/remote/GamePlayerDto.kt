/*
 * Describes a game with its category, start time as text and a nested list of players.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class GamePlayerDto(
    val id: Int,
    val categoryId: Int,
    val started: String,
    val category: CategoryDto,
    val players: List<PlayerDto>,
)
