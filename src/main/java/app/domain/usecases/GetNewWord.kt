package app.domain.usecases

import app.model.Word
import app.repository.LevelRepository

class GetNewWord(
    private val repositoryWord: LevelRepository
) {
    /**
     * The level number goes straight to getLevel; nothing range-checks it here.
     */
    suspend operator fun invoke (level: Int): Result<Word> =
        repositoryWord.getLevel(level)
}
