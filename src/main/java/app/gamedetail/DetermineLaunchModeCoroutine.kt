package app.gamedetail

import app.mvi.updateViewState

suspend fun GameDetailViewModel.determineLaunchMode(playerId: Int, gameId: Int) {
    getCategoriesUseCase().onSuccess { categories ->
        updateViewState { copy(categories = categories) }
        val defaultCategory = categories.firstOrNull { it.id == playerId }
        updateViewState { copy(category = defaultCategory) }
    }

    // Without a positive game id, only categories are loaded.
    if (gameId <= 0) return

    // A failed or null score returns before the game starts.
    val vm = getUserScoreUseCase(gameId).getOrNull() ?: return

    val users = viewState.users + vm
    updateViewState { copy(users = users) }
    startMultiplayerGame()
}
