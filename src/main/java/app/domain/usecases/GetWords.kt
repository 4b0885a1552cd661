package app.domain.usecases

import app.model.Word
import app.repository.WordRepository

class GetWords(
    private val repositoryWord: WordRepository
) {
    /**
     * Returns the Result from getWords as is, with no filtering.
     */
    suspend operator fun invoke (): Result<List<Word>> =
        repositoryWord.getWords()
}
