/*
 * Ties a word to one round of a game, with a copy of its text and category id; played defaults to
 * false.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class GameWordEntity(
    val gameId: Int,
    val round: Int,
    val wordId: Int,
    val word: String,
    val categoryId: Int,
    val played: Boolean = false
)
