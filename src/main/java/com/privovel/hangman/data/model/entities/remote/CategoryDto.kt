/*
 * Holds a category's numeric id and its name as carried in remote data.
 */
package com.privovel.hangman.data.model.entities.remote

import androidx.annotation.Keep

@Keep
data class CategoryDto(
    val id: Int,
    val categoryName: String,
)
