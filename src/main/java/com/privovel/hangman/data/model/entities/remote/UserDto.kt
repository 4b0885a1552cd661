package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

/**
 * Holds a user's id and username with a token that may be null.
 */
@Keep
data class UserDto(
    val id: Int,
    val username: String,
    val token: String?,
)
