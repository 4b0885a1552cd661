package app.repository

import app.model.Word

interface WordRepository {
    suspend fun getWords(): Result<List<Word>>
    /**
     * getNewWord draws one Word of the category. getWords fetches the whole list.
     */
    suspend fun getNewWord(categoryId: Int): Result<Word?>
}
