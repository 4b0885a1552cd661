package app.domain.usecases

import app.model.Word
import app.repository.LevelRepository

class GetWords(
    private val repositoryWord: LevelRepository
) {
    /**
     * Returns the Result from getWords as is, with no filtering.
     */
    suspend operator fun invoke (): Result<List<Word>> =
        repositoryWord.getWords()
}
