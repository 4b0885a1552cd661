package app.home

import kotlinx.coroutines.delay

// Refreshes the score of the current user after a short delay
internal suspend fun HomeViewModel.refreshUserScore() {
    delay(100)
    // Without a user, or if the score request fails, nothing changes.
    currentState().user?.let { user ->
        getUserScore(user.id).getOrNull()?.let { userWithScore ->
            setViewState {
                copy(user = userWithScore)
            }
            putUserScore.repository.updateScore(userWithScore.score)
        }
    }
}
