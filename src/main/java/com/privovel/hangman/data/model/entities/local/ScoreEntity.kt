/*
 * Per-round result for one user and word in a game: the score, whether the guess was correct, and
 * a synced flag.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class ScoreEntity(
    val gameId: Int,
    val userId: Int,
    val round: Int,
    val wordId: Int,
    val score: Int,
    val correct: Boolean,
    val synced: Boolean
)
