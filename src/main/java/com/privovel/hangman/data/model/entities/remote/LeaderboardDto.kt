/*
 * One leaderboard row, pairing a user's id and username with an integer score.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class LeaderboardDto(
    val userId: Int,
    val username: String,
    val score: Int,
)
