package app.cache.word

import com.privovel.hangman.data.model.entities.remote.WordDto
import retrofit2.http.GET

/**
 * Takes no arguments; the word list arrives when the call resumes.
 */
interface WordApi {
    @GET("word")
    suspend fun getWords(): List<WordDto>
}
