/*
 * Links one round of a game to a word's id, its text and its category.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class GameWordDto(
    val gameId: Int,
    val round: Int,
    val wordId: Int,
    val word: String,
    val categoryId: Int,
)
