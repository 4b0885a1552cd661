/*
 * Identifies one player in a game by user id and username.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class PlayerDto(
    val userId: Int,
    val username: String,
)
