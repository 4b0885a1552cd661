/*
 * Keeps the detail view state's word in step with the game's word flow.
 */
package app.gamedetail

import app.mvi.updateViewState

suspend fun GameDetailViewModel.loadGameWord(gameId: Int) {
    gameWordUseCase(gameId).collect { word ->
        updateViewState { copy(word = word) }
    }
}
