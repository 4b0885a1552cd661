/*
 * Copies each game emitted by the detail flow into view state.
 */
package app.gamedetail

import app.mvi.updateViewState

suspend fun GameDetailViewModel.loadGameDetail(gameId: Int) {
    getGameDetailsUseCase(gameId).collect { game ->
        updateViewState { copy(game = game) }
    }
}
