/*
 * Fetches the category list from the server's category endpoint in one suspending call.
 */
package app.cache.word

import com.privovel.hangman.data.model.entities.remote.CategoryDto
import retrofit2.http.GET

interface CategoryApi {
    @GET("category")
    suspend fun getCategories(): List<CategoryDto>
}
