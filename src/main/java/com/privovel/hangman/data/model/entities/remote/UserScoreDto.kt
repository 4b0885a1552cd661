package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

/**
 * Pairs a user's id and username with a single integer score.
 */
@Keep
data class UserScoreDto(
    val userId: Int,
    val username: String,
    val score: Int,
)
