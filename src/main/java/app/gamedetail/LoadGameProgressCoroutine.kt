package app.gamedetail

import app.mvi.updateViewState

suspend fun GameDetailViewModel.loadGameProgress(gameId: Int) {
    // Each emitted word replaces the shown word until the flow ends.
    gameWordUseCase(gameId).collect { wordText ->
        updateViewState { copy(word = wordText) }
    }
}
