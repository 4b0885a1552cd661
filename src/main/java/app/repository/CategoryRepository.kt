package app.repository

import app.model.Category

interface CategoryRepository {
    /**
     * The category list arrives wrapped in a Result.
     */
    suspend fun getCategories(): Result<List<Category>>
}
