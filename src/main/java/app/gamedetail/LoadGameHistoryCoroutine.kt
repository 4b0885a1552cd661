/*
 * Asks the rounds use case to refresh rounds for this game.
 */
package app.gamedetail

suspend fun GameDetailViewModel.loadGameHistory(gameId: Int) {
    refreshGameRoundsUseCase(gameId).isSuccess
}
