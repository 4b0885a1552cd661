/*
 * Looks up users by username and merges matches into view state without duplicate usernames; no
 * match sets an error instead.
 */
package app.gamedetail

import app.mvi.updateViewState
import com.privovel.hangman.R

suspend fun GameDetailViewModel.findByUsername(username: String) {
    val foundUsers = findUserUseCase(username).getOrNull()
    if (foundUsers.isNullOrEmpty()) {
        updateViewState { copy(findingUser = false, findUserError = R.string.find_user_error) }
        return
    }
    // distinctBy keeps the first entry per username, so an already listed user wins over a new
    // match.
    val users = (viewState.users + foundUsers).distinctBy { it.username }
    updateViewState { copy(users = users, findingUser = false) }
    sendEffect(GameDetailEffect.UserFound.INSTANCE)
}
