package app.gamedetail

import app.mvi.updateViewState
import com.privovel.hangman.R

suspend fun GameDetailViewModel.findByUsername(username: String) {
    val response = findUserUseCase(username)
    val user = response.getOrNull()
    // A failed, null or empty result shows an error and stops searching.
    if (user.isNullOrEmpty()) {
        updateViewState { copy(findingUser = false, findUserError = R.string.find_user_error) }
        return
    }
    // Existing entries win over duplicate usernames.
    val users = (viewState.users + user).distinctBy { it.username }
    updateViewState { copy(users = users, findingUser = false) }
    sendEffect(GameDetailEffect.UserFound.INSTANCE)
}
