package app.domain.usecases

import app.model.Word
import app.repository.LevelRepository

class GetNewWord(
    private val repositoryWord: LevelRepository
) {
    /**
     * The category id goes straight to getNewWord; nothing range-checks it here.
     */
    suspend operator fun invoke (categoryId: Int): Result<Word?> =
        repositoryWord.getNewWord(categoryId)
}
