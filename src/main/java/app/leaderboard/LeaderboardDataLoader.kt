package app.leaderboard

import com.privovel.hangman.R

class LeaderboardDataLoader (
    private val viewModel: LeaderboardViewModel
) {

    suspend fun load() {
        val period = viewModel.selectedPeriod
        val lastUserId = viewModel.lastUserId
        val result =
            viewModel.getLeaderboard(period, 20, lastUserId, viewModel.lastScore)
        // An answer for a period or cursor that has changed meanwhile is dropped, so no row shows twice.
        if (period != viewModel.selectedPeriod || lastUserId != viewModel.lastUserId) return
        if (result.isSuccess) {
            val list = result.getOrNull()
            if (list != null) {
                // The last row's userId and score become the cursor for the next call of 20; an
                // empty list resets both to null. A page fetched with a cursor goes after the rows
                // shown; a period's first page replaces them.
                viewModel.lastUserId = list.lastOrNull()?.userId
                viewModel.lastScore = list.lastOrNull()?.score
                viewModel.setViewState(
                    LeaderboardViewState(
                        if (lastUserId != null) viewModel.viewState.leaderboardEntries + list else list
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
