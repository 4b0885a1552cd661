/*
 * Data holder pairing a category's numeric id with its name, kept by @Keep.
 */
package com.privovel.hangman.data.model.entities.local

import androidx.annotation.Keep

@Keep
data class CategoryEntity (
    val id: Int,
    val categoryName: String
)
