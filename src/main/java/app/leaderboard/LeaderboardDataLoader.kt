package app.leaderboard

import com.privovel.hangman.R

class LeaderboardDataLoader (
    private val viewModel: LeaderboardViewModel
) {

    suspend fun create() {
        val tmpType = viewModel.selectedType
        val cursor = viewModel.selectedId
        val result =
            viewModel.getLeaderboard(tmpType, 20, cursor, viewModel.pendingPage)
        // An answer for a period or cursor that has changed meanwhile is dropped, so no row shows twice.
        if (tmpType != viewModel.selectedType || cursor != viewModel.selectedId) return
        if (result.isSuccess) {
            val list = result.getOrNull()
            if (list != null) {
                // The last row's userId and score become the cursor for the next call of 20; an
                // empty list resets both to null. A page fetched with a cursor goes after the rows
                // shown; a period's first page replaces them.
                viewModel.selectedId = list.lastOrNull()?.userId
                viewModel.pendingPage = list.lastOrNull()?.score
                viewModel.setViewState(
                    LeaderboardViewState(
                        if (cursor != null) viewModel.viewState.leaderboardEntries + list else list
                            ))
            } else {
                // A success that holds a null list is reported with the same error as a failure.
                viewModel.sendEffect(LeaderboardEffect.ErrorEffect(R.string.get_data_error))
            }
        } else {
            viewModel.sendEffect(LeaderboardEffect.ErrorEffect(R.string.get_data_error))
        }
    }
}
