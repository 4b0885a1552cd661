/*
 * Data holder that ties a user id and username to a game id under its own id.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class PlayerEntity(
        val id: Int,
        val gameId: Int,
        val userId: Int,
        val username: String
)
