package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

/**
 * Holds a word's id, its text and the id of the category it belongs to.
 */
@Keep
data class WordDto(
    val id: Int,
    val word: String,
    val categoryId: Int,
)
