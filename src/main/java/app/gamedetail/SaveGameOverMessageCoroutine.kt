/*
 * Stores the message as game-over text for the view state's game id.
 */
package app.gamedetail

import app.model.Score

suspend fun GameDetailViewModel.saveGameOverMessage(message: String, scores: List<Score>) {
    setGameOverMessageUseCase(viewState.gameId, message)
}
