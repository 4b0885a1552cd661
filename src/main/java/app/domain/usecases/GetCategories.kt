/*
 * Fetches categories through the category repository.
 */
package app.domain.usecases

import app.model.Category
import app.repository.CategoryRepository

class GetCategories(
    private val repositoryCategory: CategoryRepository
) {
    /**
     * Returns the repository's Result as is, unfiltered.
     */
    suspend operator fun invoke (): Result<List<Category>> =
        repositoryCategory.getCategories()
}
