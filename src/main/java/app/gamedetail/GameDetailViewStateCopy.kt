package app.gamedetail

import app.model.Category
import app.model.Game
import app.model.Score
import app.model.User
import app.model.Word

/** The state with the named fields replaced, e.g. viewState.copy(findingUser = true). */
fun GameDetailViewState.copy(
    category: Category? = this.category, categories: List<Category> = this.categories, gameId: Int = this.gameId,
    users: List<User> = this.users, findingUser: Boolean = this.findingUser, findUserError: Int? = this.findUserError,
    game: Game = this.game, scores: List<Score> = this.scores, word: Word? = this.word,
    gameOverMessage: String? = this.gameOverMessage, recentUsers: List<User> = this.recentUsers,
    amIOut: Boolean = this.amIOut, displayInstructions: Boolean = this.displayInstructions, myNextRound: Int = this.myNextRound,
) = GameDetailViewState(category, categories, gameId, users, findingUser, findUserError, game, scores, word,
    gameOverMessage, recentUsers, amIOut, displayInstructions, myNextRound)
