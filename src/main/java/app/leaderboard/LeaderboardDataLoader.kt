package app.leaderboard

import com.privovel.hangman.R

class LeaderboardDataLoader (
    private val viewModel: LeaderboardViewModel
) {

    suspend fun create() {
        val tmpType = viewModel.selectedType
        val result =
            viewModel.getLeaderboard(tmpType, 20, viewModel.selectedId, viewModel.pendingPage)
        if (result.isSuccess) {
            val list = result.getOrNull()
            if (list != null) {
                // The last row's userId and score become the cursor for the next call of 20; an
                // empty list resets both to null.
                viewModel.selectedId = list.lastOrNull()?.userId
                viewModel.pendingPage = list.lastOrNull()?.score
                viewModel.setViewState(
                    LeaderboardViewState(
                        list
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
