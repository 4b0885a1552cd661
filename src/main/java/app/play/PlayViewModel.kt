/*
 * Runs one hangman round. handleEvent attaches the keyboard, hangman and word views to the shared
 * GameController and starts or resumes a word. Letter clicks go through the controller, copy its
 * score into view state and send sound or end-of-game effects. A gameId below 1 is a single play
 * that fetches a fresh word by category; a gameId above 0 is a stored game whose word is read once
 * and whose saved letters are replayed. Pausing saves or clears letters by gameId, and endOfGame
 * marks the round ended and sends the score from a coroutine.
 */
package app.play

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.domain.usecases.ClearGameStateUseCase
import app.domain.usecases.GetGameWord
import app.domain.usecases.GetKeyboardTypeUseCase
import app.domain.usecases.GetNewWord
import app.domain.usecases.GetSoundsEnabledUseCase
import app.domain.usecases.RestoreGameStateUseCase
import app.domain.usecases.SaveGameStateUseCase
import app.domain.usecases.SendScore
import app.game.controller.GameController
import app.model.Word
import app.mvi.BaseViewModel
import app.repository.GameEvent
import app.repository.GameEventListener
import com.privovel.hangman.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PlayViewModel(

    private val getNewWord: GetNewWord,
    private val getGameWord: GetGameWord,
    private val gameController: GameController,
    private val sendScore: SendScore,
    private val saveGameState: SaveGameStateUseCase,
    private val restoreGameState: RestoreGameStateUseCase,
    private val clearGameState: ClearGameStateUseCase,
    private val getKeyboardType: GetKeyboardTypeUseCase,
    private val getSoundsEnabled: GetSoundsEnabledUseCase,
    private val analytics: GameEventListener
) : BaseViewModel<PlayViewState, PlayAction, PlayResult>(analytics) {

    /**
     * Read again on each InitialisePlay. When false, no letter-click or end-of-game effects are
     * sent, but error effects still are.
     */
    private var soundsEnabled: Boolean = true

    init {
        setViewState(PlayViewState())
    }

    /**
     * The controller's word, score and letters are reset at once, before the coroutine runs; the
     * new word only arrives later from inside the launch.
     */
    fun startNewGame(catId: Int, gId: Int) {
        gameController.word = Word.EMPTY
        gameController.score = 0
        gameController.guessedLetters.clear()
        // These views are null until InitialisePlay attaches them, and the ?. calls then skip the
        // reset.
        gameController.keyboardController?.clear()
        gameController.hangmanController?.reset()
        setViewState(
            getViewState().copy(
                gameId = gId,
                categoryId = catId,
                score = 0,
                gameEnd = false,
                displayNext = false
            )
        )

        viewModelScope.launch {
            // A gId of 0 or below means no stored game, so a word is fetched by catId alone.
            if (gId < 1) {
                getNewWord(catId).let { result ->
                    if (result.isSuccess) {
                        val word = result.getOrNull()
                        if (word != null) {
                            gameController.setWord(word)
                            setViewState(
                                getViewState().copy(
                                    word = word
                                )
                            )
                        } else {
                            sendEffect(PlayResult.ErrorResult(R.string.get_data_error))
                        }
                    }
                    // A success holding a null word and a failure both end in the same
                    // get_data_error effect.
                    if (result.isFailure) {
                        sendEffect(PlayResult.ErrorResult(R.string.get_data_error))
                    }
                }
            } else {
                // take(1) keeps only the first emission, so collect finishes after one word and
                // later changes to the stored word do not restart the round.
                getGameWord(gId).take(1).collect { word ->
                    if (word != null) {
                        gameController.setWord(word)
                        setViewState(
                            getViewState().copy(
                                word = word
                            )
                        )

                        // Replay the letters saved for this game, if any
                        getViewState().let {
                            // The saved letters come from the pause's joinToString, e.g. "a, e, s";
                            // splitting on "," and trimming gives [a, e, s], and empty pieces are
                            // dropped.
                            restoreGameState.restore(
                                it.gameId,
                                word.word
                            )
                        }?.let { letters ->
                            gameController.guessedLetters.clear()
                            gameController.guessedLetters.addAll(letters.split(",").map { s ->
                                s.trim()
                            }.filter { s -> s.isNotEmpty() })
                            // Selecting each restored letter through the controller rebuilds the
                            // score and the views; that score is copied into view state just
                            // below.
                            for (letter in gameController.guessedLetters) {
                                gameController.selectLetter(letter)
                            }
                        }
                        setViewState(
                            getViewState().copy(
                                score = gameController.score
                            )
                        )
                    } else {
                        sendEffect(PlayResult.ErrorResult(R.string.get_data_error))
                    }
                }
            }
        }
    }

    override fun handleEvent(event: PlayAction) {
        if (event is PlayAction.InitialisePlay) {
            val catId = event.categoryId
            val gId = event.gameId
            val keyboard = event.keyboard
            val hangman = event.hangman
            val letters = event.letters

            // Both settings are read by resource key on every InitialisePlay, so a change takes
            // effect on the next initialisation.
            soundsEnabled = getSoundsEnabled(R.string.settings_key_sounds)
            keyboard.setKeyboardLayout(getKeyboardType(R.string.settings_key_keyboard))
            gameController.keyboardController = keyboard
            gameController.hangmanController = hangman
            gameController.wordController = letters

            // A valid word still held by the controller is redrawn, and its guessed letters are
            // replayed on the newly attached views, counting the score again from 0.
            if (gameController.word.valid) {
                letters.setWord(gameController.word.word)
                gameController.score = 0
                for (letter in gameController.guessedLetters) {
                    gameController.selectLetter(letter)
                }
            }

            // A single play goes on with the word it holds; a stored game starts again from the
            // letters saved for it.
            if (gId > 0 || !gameController.word.valid) {
                startNewGame(catId, gId)
            }

        } else if (event is PlayAction.LetterClicked) {
            val letter = event.letter

            // Recorded before selecting so a pause saves every clicked letter.
            gameController.guessedLetters.add(letter)

            // The result's endOfGameResult is null while the round goes on, and true or false once
            // it is won or lost.
            val gameResult = gameController.selectLetter(letter)

            setViewState(
                getViewState().copy(
                    score = gameController.score
                )
            )

            // For example, a click that completes the word gives endOfGameResult true:
            // EndOfGameResult(true) is sent if sounds are on, and endOfGame(true) runs either way.
            when (gameResult.endOfGameResult) {
                null -> {
                    if (soundsEnabled) {
                        sendEffect(PlayResult.LetterClickResult(gameResult.letterCorrect))
                    }
                }

                else -> {
                    if (gameResult.endOfGameResult) {
                        if (soundsEnabled) {
                            sendEffect(PlayResult.EndOfGameResult(true))
                        }
                    } else {
                        if (soundsEnabled) {
                            sendEffect(PlayResult.EndOfGameResult(false))
                        }
                    }
                    endOfGame(gameResult.endOfGameResult)
                }
            }
        } else if (event is PlayAction.NextClicked) {
            val state = getViewState()
            // Only single plays move on to another word in the same category; a stored game sends
            // Cancel instead.
            if (state.gameId < 1) {
                startNewGame(state.categoryId, state.gameId)
                sendEffect(PlayResult.NewWordStarted.INSTANCE)
            } else {
                sendEffect(PlayResult.Cancel.INSTANCE)
            }
        } else if (event is PlayAction.Paused) {
            val state = getViewState()
            // For example, gameId 5 in mid-round with letters a and e saves the word with "a, e".
            // A gameId of 0, or any ended game, clears the state stored for that id.
            if (state.gameId > 0 && !state.gameEnd) {
                saveGameState(
                    state.gameId,
                    state.word?.word,
                    gameController.guessedLetters.joinToString()
                )
            } else {
                clearGameState(state.gameId)
            }
        } else if (event is PlayAction.SetCharacterView) {
            // Only the hangman view is replaced; the keyboard and word views stay attached.
            gameController.hangmanController = event.characterView
        }
    }

    fun endOfGame(correct: Boolean) {
        // The analytics event is sent at once, before the coroutine that sends the score.
        analytics.handleEvent(GameEvent.GameFinishedEvent(correct))

        viewModelScope.launch {
            // gameEnd is set so a later pause clears the saved state rather than saving it.
            setViewState(getViewState().copy(gameEnd = true, displayNext = true))

            // The score, gameId, word id and round are read inside the coroutine, after gameEnd is
            // set. A failed send is only logged, and gameEnd and displayNext stay true.
            sendScore(correct, gameController.score, getViewState().gameId, gameController.word.id, gameController.word.round).let { res ->
                res.exceptionOrNull()?.let { e ->
                    Log.e("GameDetailViewModel", "error sending score", e)
                }
            }
        }

    }

}
