/*
 * Data holder for a word, its category id and a played flag.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class WordEntity(
    val id: Int,
    val word: String,
    val categoryId: Int,
    val played: Boolean)
