/*
 * Runs the game-detail and choose-players screen. handleEvent takes each UI event, replaces the
 * view state with a modified copy and sends one-shot effects for navigation, errors and invite
 * sharing. Work that calls use cases runs in viewModelScope coroutines and writes its result into
 * the state that is current when it finishes. A positive game id goes straight to the game detail.
 * Otherwise the player picker builds up users and a category until StartClicked calls
 * startMultiplayerGame, which either reports an error or launches the new game.
 */
package app.gamedetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.domain.usecases.GetCharacterTypesUseCase
import app.domain.usecases.SetGameOverMessage
import app.domain.usecases.FindUser
import app.domain.usecases.GetCategories
import app.domain.usecases.GetGameDetails
import app.domain.usecases.GetGameScores
import app.domain.usecases.GetGameWord
import app.domain.usecases.GetRecentUsers
import app.domain.usecases.GetUser
import app.domain.usecases.GetUserScore
import app.domain.usecases.IsMultiPlayerDone
import app.domain.usecases.RefreshGameRounds
import app.domain.usecases.StartMultiplayerGame
import app.invite.FormatResourceString
import app.invite.InviteLinkBuilder
import app.model.User
import app.mvi.BaseViewModel
import app.repository.GameEvent
import app.repository.GameEventListener
import com.privovel.hangman.R
import kotlinx.coroutines.launch

/**
 * The analytics listener is passed to BaseViewModel, and startMultiplayerGame pairs a GameEvent
 * with an effect through sendEffectWithEvent.
 */
class GameDetailViewModel(
    val gameWordUseCase: GetGameWord,
    val findUserUseCase: FindUser,
    private val startMultiplayer: StartMultiplayerGame,
    private val isMultiPlayerDone: IsMultiPlayerDone,
    val getGameDetailsUseCase: GetGameDetails,
    val getGameScoresUseCase: GetGameScores,
    val getUserScoreUseCase: GetUserScore,
    val refreshGameRoundsUseCase: RefreshGameRounds,
    private val getRecentUsers: GetRecentUsers,
    val getCategoriesUseCase: GetCategories,
    val setGameOverMessageUseCase: SetGameOverMessage,
    val getUserUseCase: GetUser,
    private val getCharacterTypes: GetCharacterTypesUseCase,
    private val dynamicLinkHelper: InviteLinkBuilder,
    analytics: GameEventListener,
) : BaseViewModel<GameDetailViewState, GameDetailEvent, GameDetailEffect>(analytics) {
    init {
        // Sets a default state before any event arrives, so every copy in handleEvent starts from
        // these defaults.
        setViewState(GameDetailViewState())
    }

    override fun handleEvent(event: GameDetailEvent) {
        when (event) {
            is GameDetailEvent.DetailLoaded -> {
                val (categoryId, gameId, referrerUserId) = Triple(event.categoryId, event.gameId, event.referrerUserId)
                // Only a positive id counts as an existing game. For example, gameId 0 shows the
                // picker and resolves the launch mode from categoryId and referrerUserId.
                if (gameId > 0) {
                    sendEffect(GameDetailEffect.LaunchGameDetail(gameId))
                } else {
                    sendEffect(GameDetailEffect.ShowChoosePlayers.INSTANCE)

                    viewModelScope.launch { determineLaunchMode(categoryId, referrerUserId) }
                }
            }

            is GameDetailEvent.FindUserClicked -> {
                val username = event.username
                // Marks the search as running and clears the last error before the lookup starts.
                setViewState(viewState.copy(findingUser = true, findUserError = null))
                viewModelScope.launch { findByUsername(username) }
            }

            is GameDetailEvent.RemoveUserClicked -> {
                val user = event.user
                // The effect carries the removed user, so an undo can return the same object
                // through UndoRemoveUserClicked.
                sendEffect(
                    GameDetailEffect.RemovingUser(
                        user,
                        FormatResourceString(R.string.removing_user, arrayOf(user.username)),
                    ),
                )

                // Matching is by id, so every entry with that id is removed.
                setViewState(viewState.copy(users = viewState.users.filterNot { it.id == user.id }))
            }

            is GameDetailEvent.RecentUserClicked -> {
                val user = event.user
                // distinctBy keeps the first entry for each username, so adding bob to [ann, bob]
                // leaves [ann, bob] unchanged.
                val users = (viewState.users + user).distinctBy(User::username)
                setViewState(viewState.copy(users = users, displayInstructions = false))
            }

            is GameDetailEvent.UndoRemoveUserClicked -> {
                val user = event.user
                // Appends the user without a duplicate check, so a restored user moves to the end
                // of the list.
                setViewState(viewState.copy(users = viewState.users + listOf(user)))
            }

            GameDetailEvent.StartClicked.INSTANCE -> startMultiplayerGame()

            is GameDetailEvent.DetailGameIdProvided -> {
                val gameId = event.gameId
                // A null id or the id already in state is ignored, so repeated delivery doesn't
                // rerun the loads. A new id starts four independent coroutines that run
                // concurrently.
                if ((gameId != null) && (gameId != viewState.gameId)) {
                    setViewState(viewState.copy(gameId = gameId))
                    viewModelScope.launch { loadGameDetail(gameId) }
                    viewModelScope.launch { summarizeGameResult(gameId) }
                    viewModelScope.launch { loadGameWord(gameId) }
                    viewModelScope.launch { loadGameHistory(gameId) }
                }
            }

            GameDetailEvent.PlayClicked.INSTANCE -> {
                // The character types are read from settings under the key named by
                // settings_key_character and sent with the current game id.
                val modes = getCharacterTypes.repositorySettings.getCharacterTypes(R.string.settings_key_character)
                sendEffect(GameDetailEffect.LaunchPlayMulti(viewState.gameId, modes))
            }

            GameDetailEvent.ChoosePlayersShown.INSTANCE -> {
                // The instructions stay visible until isMultiPlayerDone reports true.
                setViewState(viewState.copy(displayInstructions = !isMultiPlayerDone()))
                viewModelScope.launch {
                    // The recent users are applied to the state as it is once they are loaded.
                    val recentUsers = getRecentUsers()
                    setViewState(viewState.copy(recentUsers = recentUsers))
                }
            }

            GameDetailEvent.InviteClicked.INSTANCE -> {
                // If there is no current user, no invite is sent.
                getUserUseCase.invoke()?.let<User, Unit>(fun (user: User) {
                    val inviteUri = dynamicLinkHelper.buildInviteLink(user.id)
                    sendEffect(GameDetailEffect.SendInvite(inviteUri, user.username))
                })
            }

            is GameDetailEvent.CategorySelected -> {
                val categoryId = event.id
                // Selecting the current category does nothing. An id missing from categories sets
                // category to null, so StartClicked then shows no_category_error.
                if (viewState.category?.id != categoryId) {
                    val category = viewState.categories.firstOrNull { it.id == categoryId }
                    setViewState(viewState.copy(category = category))
                }
            }
        }
    }

    fun startMultiplayerGame() {
        viewState.category?.let { category ->
            viewModelScope.launch {
                // The user list is read when the coroutine starts, not when the click happened.
                val users = viewState.users

                val result = startMultiplayer(category.id, users)
                // A failed start is logged and shown as an error. The let gives non-null, so the
                // run block below runs only on success.
                result.exceptionOrNull()?.let {
                    Log.e("GameDetailViewModel", "error creating game", it)
                    sendEffect(GameDetailEffect.ShowError(R.string.multi_player_start_error))
                } ?: run {
                    val gameId = result.getOrThrow()
                    // A successful result can still carry a negative id, which is shown as the
                    // same start error. An id of 0 launches the detail.
                    if (gameId < 0) {
                        sendEffect(GameDetailEffect.ShowError(R.string.multi_player_start_error))
                    } else {
                        val effect = GameDetailEffect.LaunchGameDetail(gameId)
                        // The player count comes from the state as it is after the start call
                        // returns.
                        val event = GameEvent.PlayMultiStartClickEvent(category.id, viewState.users.size)
                        sendEffectWithEvent(effect, event)
                    }
                }
            }
        } ?: run {
            // With no category selected, nothing is started and only the error is shown.
            sendEffect(GameDetailEffect.ShowError(R.string.no_category_error))
        }
    }
}
