/*
 * Data holder for a user's id, username and score total.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class UserEntity(
    val id: Int,
    val username: String,
    val score: Int
)
