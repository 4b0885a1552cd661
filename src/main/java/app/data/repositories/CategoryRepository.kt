/*
 * Loads categories from the remote API, writes them to the local store, and falls back to the
 * stored copy when either step throws.
 */
package app.data.repositories

import app.cache.word.CategoryApi
import app.data.local.LocalDataStore
import app.model.Category
import com.privovel.hangman.data.model.entities.local.CategoryEntity
import app.data.mappers.toCategory

class CategoryRepository(
    val remoteDataSource: CategoryApi,
    val localDataStore: LocalDataStore
) : app.repository.CategoryRepository {

    override suspend fun getCategories(): Result<List<Category>> {
        // Both the remote call and the local insert run inside runCatching, so a failure while
        // caching also selects the local fallback.
        val categories = runCatching {
            remoteDataSource.getCategories()
                .map { Category(it.id, it.categoryName) }
                .also { list ->
                    localDataStore.insertCategories(list.map {
                        CategoryEntity(it.id, it.categoryName)
                    })
                }
        }

        return when {
            categories.isSuccess -> categories
            else -> Result.success(localDataStore.getCategories().map { it.toCategory() })
        }
    }

}
