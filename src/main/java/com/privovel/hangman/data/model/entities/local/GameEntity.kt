/*
 * Game record with its category id and start text; gameOverMessage defaults to null.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class GameEntity(
    val id: Int,
    val categoryId: Int,
    val started: String,
    val gameOverMessage: String? = null
)
