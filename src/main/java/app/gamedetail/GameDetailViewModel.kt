package app.gamedetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.domain.usecases.AnswerViewModel
import app.domain.usecases.CategoryViewModel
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

class GameDetailViewModel(
    private val getGameWord: GetGameWord,
    private val findUser: FindUser,
    private val startMultiplayer: StartMultiplayerGame,
    private val isMultiPlayerDone: IsMultiPlayerDone,
    private val getGameDetails: GetGameDetails,
    private val getGameScores: GetGameScores,
    private val getUserScore: GetUserScore,
    private val refreshGameRounds: RefreshGameRounds,
    private val getRecentUsers: GetRecentUsers,
    private val getCategories: GetCategories,
    private val setGameOverMessage: CategoryViewModel,
    private val getUser: GetUser,
    private val getCharacterType: AnswerViewModel,
    private val dynamicLinkHelper: InviteLinkBuilder,
    analytics: GameEventListener,
) : BaseViewModel<GameDetailViewState, GameDetailEvent, GameDetailEffect>(analytics) {
    init {
        setViewState(GameDetailViewState())
    }

    override fun handleEvent(event: GameDetailEvent) {
        when (event) {
            is GameDetailEvent.DetailLoaded -> {
                val (categoryId, gameId, referrerUserId) = event
                // Only a positive id opens an existing game. Zero or negative dismisses and goes
                // on to pick the launch mode.
                if (gameId > 0) {
                    sendEffect(GameDetailEffect.LaunchGameDetail(gameId))
                } else {
                    sendEffect(GameDetailEffect.Dismissed)

                    viewModelScope.launch(block = DetermineLaunchModeCoroutine(this, categoryId, referrerUserId))
                }
            }

            is GameDetailEvent.FindUserClicked -> {
                val (username) = event
                setViewState(viewState.copy(findingUser = true, findUserError = null))
                viewModelScope.launch(block = FindByUsernameCoroutine(this, username))
            }

            is GameDetailEvent.RemoveUserClicked -> {
                val (user) = event
                sendEffect(
                    GameDetailEffect.RemovingUser(
                        user,
                        FormatResourceString(R.string.removing_user, user.username),
                    ),
                )

                // Removal matches by id, so every entry with that id is dropped.
                setViewState(viewState.copy(users = viewState.users.filterNot { it.id == user.id }))
            }

            is GameDetailEvent.RecentUserClicked -> {
                val (user) = event
                // distinctBy keeps the first entry per username, so re-adding a listed user leaves
                // the list unchanged: [a, b] + b stays [a, b].
                val users = (viewState.users + user).distinctBy(User::username)
                setViewState(viewState.copy(users = users, displayInstructions = false))
            }

            is GameDetailEvent.UndoRemoveUserClicked -> {
                val (user) = event
                // The restored user is appended at the end, not at its old position, and there is
                // no duplicate check.
                setViewState(viewState.copy(users = viewState.users + listOf(user)))
            }

            GameDetailEvent.Started -> startMultiplayerGame()

            is GameDetailEvent.DetailGameIdProvided -> {
                val (gameId) = event
                // A null id or the id already in state is ignored. Storing the id before launching
                // the loads means a repeated event does not start the four loads again.
                if ((gameId != null) && (gameId != viewState.gameId)) {
                    setViewState(viewState.copy(gameId = gameId))
                    viewModelScope.launch(block = LoadGameDetailCoroutine(this, gameId))
                    viewModelScope.launch(block = SummarizeGameResultCoroutine(this, gameId))
                    viewModelScope.launch(block = LoadGameProgressCoroutine(this, gameId))
                    viewModelScope.launch(block = LoadGameHistoryCoroutine(this, gameId))
                }
            }

            GameDetailEvent.Retried -> {
                val modes = getCharacterType.repositorySettings.getCharacterTypes(R.string.settings_key_character)
                sendEffect(GameDetailEffect.LaunchPlayMulti(viewState.gameId, modes))
            }

            GameDetailEvent.Back -> {
                // Instructions are shown only while isMultiPlayerDone() is false.
                setViewState(viewState.copy(displayInstructions = !isMultiPlayerDone()))
                viewModelScope.launch {
                    // The recent users are applied to the state captured before loading them.
                    val state = viewState
                    val recentUsers = getRecentUsers()
                    setViewState(state.copy(recentUsers = recentUsers))
                }
            }

            GameDetailEvent.Reloaded -> {
                // When getUser returns null, no invite is sent.
                getUser.invoke()?.let<User, Unit>(fun (user: User) {
                    val inviteUri = dynamicLinkHelper.buildInviteLink(user.id)
                    sendEffect(GameDetailEffect.SendInvite(inviteUri, user.username))
                })
            }

            is GameDetailEvent.CategorySelected -> {
                val (categoryId) = event
                // Selecting the current category does nothing. An id missing from categories sets
                // category to null, so Started then shows no_category_error.
                if (viewState.category?.id != categoryId) {
                    val category = viewState.categories.firstOrNull { it.id == categoryId }
                    setViewState(viewState.copy(category = category))
                }
            }
        }
    }

    /**
     * A selected category is required. Without one, only an error is shown.
     */
    private fun startMultiplayerGame() {
        viewState.category?.let { category ->
            viewModelScope.launch {
                val users = viewState.users

                val result = startMultiplayer(category.id, users)
                // A failed start is only logged, and no effect is sent. Log.e returns non-null, so
                // the run block below runs only on success.
                result.exceptionOrNull()?.let {
                    Log.e("GameDetailViewModel", "error creating game", it)
                } ?: run {
                    // This cannot throw, because the failure case was handled above.
                    val gameId = result.getOrThrow()
                    // A negative id means the start failed. Zero and above open the game detail.
                    if (gameId < 0) {
                        sendEffect(GameDetailEffect.ShowError(R.string.multi_player_start_error))
                    } else {
                        val effect = GameDetailEffect.LaunchGameDetail(gameId)
                        val event = GameEvent.PlayMultiStartClickEvent(category.id, viewState.users.size)
                        sendEffectWithEvent(effect, event)
                    }
                }
            }
        } ?: run {
            sendEffect(GameDetailEffect.ShowError(R.string.no_category_error))
        }
    }
}
