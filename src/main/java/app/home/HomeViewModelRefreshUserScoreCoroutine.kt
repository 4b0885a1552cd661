package app.home

import app.mvi.updateViewState
import kotlinx.coroutines.delay

// Refreshes the score of the current user after a short delay
internal suspend fun HomeViewModel.refreshUserScore() {
    delay(100)
    // Without a user, or if the score request fails, nothing changes.
    viewState.user?.let { user ->
        getUserScore(user.id).getOrNull()?.let { userWithScore ->
            updateViewState {
                copy(user = userWithScore)
            }
            putUserScore.repositoryUser.updateScore(userWithScore.score)
        }
    }
}
