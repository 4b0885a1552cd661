/*
 * Loads words from the remote source and stores them locally, and draws random words from local
 * storage, optionally limited to one category. getWords reads the local categories first, so that
 * remote words can be matched to a known category before they are saved. getNewWord depends on
 * getWordByCategoryOrRandom and may reset the played flags before a second draw. Both public
 * methods wrap any thrown error in a Result.
 */
package app.data.repositories

import android.util.Log
import app.cache.word.WordApi
import app.data.local.LocalDataStore
import app.data.mappers.toCategory
import app.data.mappers.toWord
import app.model.Word
import app.repository.GameEvent
import app.repository.GameEventListener
import com.privovel.hangman.data.model.entities.local.WordEntity
import java.util.Locale

class WordRepository(
    private val remoteDataSource: WordApi,
    private val localDataStore: LocalDataStore,
    private val analytics: GameEventListener) : app.repository.WordRepository {
    override suspend fun getWords(): Result<List<Word>> {
        return try {
            val categories = localDataStore.getCategories().map { it.toCategory() }
            // A remote word whose categoryId matches no local category is dropped, so the returned
            // list holds only words with a known category.
            val words = remoteDataSource.getWords().mapNotNull { word ->
                word.toWord(categories.find { category -> category.id == word.categoryId } ?: return@mapNotNull null)
            }
            // Every stored entity has played set to false, and its category is looked up again
            // from the mapped word's category id.
            localDataStore.insertWords(
                words.mapNotNull { word ->
                    WordEntity(
                        id = word.id,
                        word = word.word,
                        categoryId = categories.find { category -> category.id == word.category?.id }?.id ?: return@mapNotNull null,
                        played = false
                    )
                }
            )
            Result.success(words)
        } catch (e: Throwable) {
            // Any failure is logged and returned as Result.failure.
            Log.e("WordRepository", "error getting words", e)
            Result.failure(e)
        }
    }

    override suspend fun getNewWord(categoryId: Int): Result<Word?> {
        return try {
            var localWord = getWordByCategoryOrRandom(categoryId)
            // When no word is left, an event is sent, stored words are marked unplayed again and
            // the lookup runs once more; if it still finds nothing, the result is success(null).
            if (localWord == null) {
                analytics.handleEvent(GameEvent.WordsResetEvent(categoryId))
                // This uses the same threshold as getWordByCategoryOrRandom, so an id of 0 resets
                // all words.
                if (categoryId > 0) {
                    localDataStore.markCategoryWordsUnplayed(categoryId)
                } else {
                    localDataStore.markAllWordsUnplayed()
                }
                localWord = getWordByCategoryOrRandom(categoryId)
            }
            val categories = localDataStore.getCategories()
            // If the word's category is missing, the return leaves getNewWord with success(null)
            // and does not mark the word used.
            val word = localWord?.let {
                Word(
                    it.id,
                    it.word.uppercase(Locale.getDefault()),
                    0,
                    categories.find { category -> category.id == it.categoryId }?.toCategory() ?: return Result.success(null)
                )
            } ?: return Result.success(null)
            // mark the word played so it is not drawn again
            localDataStore.markWordUsed(word.id)
            Result.success(word)
        } catch (e: Throwable) {
            // As in getWords, failures reach the caller as Result.failure.
            Result.failure(e)
        }
    }

    /**
     * An id above zero draws only from that category; for example, 0 or -1 draws from all words.
     */
    suspend fun getWordByCategoryOrRandom(categoryId: Int) = if (categoryId > 0) {
        localDataStore.getRandomWordOfCategory(categoryId)
    } else {
        localDataStore.getRandomWord()
    }
}
