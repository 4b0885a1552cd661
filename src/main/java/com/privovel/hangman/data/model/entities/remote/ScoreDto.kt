/*
 * Holds one user's score for a given game round and word, plus whether the answer was correct.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class ScoreDto(
    val id: Int,
    val gameId: Int,
    val userId: Int,
    val round: Int,
    val wordId: Int,
    val score: Int,
    val correct: Boolean,
)
