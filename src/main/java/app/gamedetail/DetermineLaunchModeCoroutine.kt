package app.gamedetail

import app.mvi.updateViewState

suspend fun GameDetailViewModel.determineLaunchMode(categoryId: Int, referrerUserId: Int) {
    getCategoriesUseCase().onSuccess { categories ->
        updateViewState { copy(categories = categories) }
        val defaultCategory = categories.firstOrNull { it.id == categoryId }
        updateViewState { copy(category = defaultCategory) }
    }

    // Without a positive referrer id, only categories are loaded.
    if (referrerUserId <= 0) return

    // A failed lookup or a missing referrer returns before the game starts.
    val referrer = getUserScoreUseCase(referrerUserId).getOrNull() ?: return

    val users = viewState.users + referrer
    updateViewState { copy(users = users) }
    startMultiplayerGame()
}
