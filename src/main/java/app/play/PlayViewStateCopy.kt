package app.play

import app.model.Word

/** The state with the named fields replaced, e.g. getViewState().copy(score = 10). */
fun PlayViewState.copy(
    gameId: Int = this.gameId, categoryId: Int = this.categoryId, score: Int = this.score, word: Word? = this.word,
    gameEnd: Boolean = this.gameEnd, displayNext: Boolean = this.displayNext,
) = PlayViewState(gameId, categoryId, score, word, gameEnd, displayNext)
