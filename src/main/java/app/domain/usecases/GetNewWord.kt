package app.domain.usecases

import app.model.Word
import app.repository.WordRepository

class GetNewWord(
    private val repositoryWord: WordRepository
) {
    /**
     * The category id goes straight to getNewWord; nothing range-checks it here.
     */
    suspend operator fun invoke (categoryId: Int): Result<Word?> =
        repositoryWord.getNewWord(categoryId)
}
