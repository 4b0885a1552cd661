/*
 * Saves a username with a freshly fetched token and turns the outcome into dialog state. A success
 * sends the Saved effect and a duplicate shows its own error, while any other result or a failure
 * shows the generic save error.
 */
package app.username

import android.util.Log
import app.model.SaveDuplicate
import app.model.SaveSuccess
import com.privovel.hangman.R

suspend fun UsernameViewModel.saveUser(username: String) {
    val token = tokenProvider.getToken()
    saveUsername(username, token)
        .onSuccess {
            // SaveDuplicate is reported to the user as a duplicate name.
            when(it) {
                is SaveSuccess -> sendEffect(UsernameEffect.Saved.INSTANCE)
                is SaveDuplicate -> setViewState(UsernameDialogViewState(R.string.username_duplicate_error))
                else -> setViewState(UsernameDialogViewState(R.string.username_save_error))
            }
        }
        .onFailure {
            setViewState(UsernameDialogViewState(R.string.username_save_error))
            Log.e("HomeViewModel", "error adding user", it)
        }
}
