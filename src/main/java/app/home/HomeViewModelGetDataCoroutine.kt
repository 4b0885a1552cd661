package app.home

import app.model.Category
import app.model.Game
import app.model.User
import app.mvi.updateViewState
import com.privovel.hangman.R
import kotlinx.coroutines.flow.collect

// Loads the categories and words, then keeps the sorted games in the view state
internal suspend fun HomeViewModel.loadData() {
    getCategories().let { result ->
        when {
            result.isSuccess -> {
                result.getOrThrow().let { categories ->
                    updateViewState {
                        copy(categories = categories)
                    }
                    // An existing selection survives reloads; with no categories it stays null.
                    if (viewState.selectedCategory == null) {
                        updateViewState {
                            copy(selectedCategory = categories.getOrNull(0))
                        }
                    }
                }
            }
            result.isFailure -> sendEffect(HomeEffect.ShowError(R.string.get_data_error))
        }
    }
    getWords()
    // collect suspends for as long as the flow emits, so this function does not return before
    // then.
    getGames().collect { games ->
        // Running games first, then started before not started
        val gameStateComparator = compareBy<Game> { it.gameOverMessage != null }
        val comparator = gameStateComparator.thenByDescending { it.started }
        updateViewState {
            copy(games = games.sortedWith(comparator))
        }
    }
}

// The named-argument copy of the Java state class: each field not named keeps its value
internal fun HomeViewState.copy(
    user: User? = this.user,
    categories: List<Category> = this.categories,
    selectedCategory: Category? = this.selectedCategory,
    games: List<Game> = this.games
) = HomeViewState(user, categories, selectedCategory, games)
