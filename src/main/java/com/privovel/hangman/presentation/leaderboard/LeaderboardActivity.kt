/*
 * Shows leaderboard pages in a RecyclerView and lets a spinner pick the period. Scrolling to the
 * end calls LoadMoreCallback, which sends LoadMore to the view model. Picking a period resets the
 * shared scroll listener and sends LeaderboardSelected. Each new state replaces the list, and each
 * effect shows or hides the error text.
 */
package com.privovel.hangman.presentation.leaderboard

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.LeaderboardAdapter
import app.leaderboard.LeaderboardEffect
import app.leaderboard.LeaderboardEvent
import app.leaderboard.LoadMoreCallback
import app.leaderboard.LeaderboardViewModel
import app.leaderboard.LeaderboardViewState
import app.leaderboard.NoOpEntryClick
import app.model.LeaderboardPeriod
import app.mvi.BaseAction
import app.mvi.ViewModelActivity
import app.mvi.ViewState
import app.ui.hangman.LoadMoreScrollListener
import com.privovel.hangman.R

class LeaderboardActivity :
    ViewModelActivity<LeaderboardViewModel>(LeaderboardViewModel::class.java.name, R.layout.activity_leaderboard) {

    private val adapter = LeaderboardAdapter(NoOpEntryClick.INSTANCE)
    /**
     * Set in onCreate before the spinner listener that reads it; reading it earlier throws.
     */
    private lateinit var loadMore: LoadMoreScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.recyclerLeaderboard).apply {
            // The label is needed because inside apply, a plain adapter is the RecyclerView's own
            // property.
            adapter = this@LeaderboardActivity.adapter
            // The end of the list asks for the next page of the chosen period.
            loadMore = LoadMoreScrollListener(this, LoadMoreCallback(this@LeaderboardActivity))
            addOnScrollListener(loadMore)
        }

        // The spinner lists the periods in LeaderboardPeriod order; its first selection loads all time.
        findViewById<Spinner>(R.id.spinPeriod).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A new period pages from its own start.
                loadMore.ready = true
                loadMore.maxItemCount = 0
                // position indexes LeaderboardPeriod.values(), so a spinner with more entries than
                // the enum throws.
                viewModel.handleEvent(LeaderboardEvent.LeaderboardSelected(LeaderboardPeriod.values()[position]))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun handleState(state: ViewState) {
        // Throws ClassCastException on any other state type.
        state as LeaderboardViewState
        adapter.submitList(state.leaderboardEntries)
    }

    override fun handleEffect(effect: BaseAction) {
        val error = findViewById<TextView>(R.id.txtError)
        // Idle comes with each new period and hides an earlier error.
        error.visibility = if (effect is LeaderboardEffect.ErrorEffect) View.VISIBLE else View.GONE
        // Only ErrorEffect carries a text; any other effect just hides the view.
        if (effect is LeaderboardEffect.ErrorEffect) error.setText(effect.messageId)
    }
}
