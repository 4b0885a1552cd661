/*
 * Hosts the game-detail screen. It reads the category, game and referrer extras and passes them to
 * GameDetailViewModel as a DetailLoaded event. It then reacts to the effects the view model emits,
 * either by swapping fragments in fragment_container or by starting PlayActivity. createIntent
 * writes the same extra keys that onCreate reads back, so the two must stay in step.
 */
package com.privovel.hangman.presentation.gamedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.gamedetail.ChoosePlayersFragment
import app.gamedetail.GameDetailEffect
import app.gamedetail.GameDetailEvent
import app.gamedetail.GameDetailFragment
import app.gamedetail.GameDetailViewModel
import app.gamedetail.GameDetailViewState
import app.mvi.BaseAction
import app.mvi.ViewModelActivity
import app.mvi.ViewState
import com.privovel.hangman.R
import com.privovel.hangman.presentation.play.PlayActivity
import org.koin.androidx.fragment.android.setupKoinFragmentFactory

class GameDetailActivity :
    ViewModelActivity<GameDetailViewModel>(GameDetailViewModel::class.java.name, R.layout.activity_game_detail) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin fragment factory has to be installed before super.onCreate, because fragments
        // restored from savedInstanceState are recreated during that call and would otherwise not
        // be built through Koin.
        setupKoinFragmentFactory()
        super.onCreate(savedInstanceState)

        // Missing extras fall back to category 1, game 0 and referrer 0. A null referrerUserId from
        // createIntent is stored as a null extra and read back here as 0.
        val categoryId = intent.getIntExtra("category_id", 1)
        val gameId = intent.getIntExtra("game_id", 0)
        val referrerUserId = intent.getIntExtra("user_id", 0)
        // Sent on every onCreate, including after a configuration change, so the view model
        // receives the detail request again each time the activity is recreated.
        viewModel.handleEvent(GameDetailEvent.DetailLoaded(categoryId, gameId, referrerUserId))
    }

    override fun handleState(state: ViewState) {
        // Only casts the state, so any other ViewState type throws ClassCastException; nothing on
        // screen is updated from the state here.
        state as GameDetailViewState
    }

    override fun handleEffect(effect: BaseAction) {
        effect as GameDetailEffect
        when (effect) {
            is GameDetailEffect.ShowChoosePlayers -> {
                supportFragmentManager.beginTransaction().apply {
                    // add places ChoosePlayersFragment on top of whatever is already in the
                    // container, whereas the LaunchGameDetail branch uses replace and removes the
                    // fragments already there.
                    add(R.id.fragment_container, ChoosePlayersFragment::class.java, null)
                    commit()
                }
            }

            is GameDetailEffect.LaunchGameDetail -> {
                val arguments = Bundle()
                // The fragment receives the game id under the same "game_id" key that the
                // activity's own extras use.
                arguments.putInt("game_id", effect.gameId)

                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, GameDetailFragment::class.java, arguments)
                    commit()
                }
            }

            is GameDetailEffect.LaunchPlayMulti -> {
                // Starts play for an existing game, passing 0 as the category id and taking the
                // game id and characters from the effect.
                startActivity(PlayActivity.createIntent(this, 0, effect.gameId, effect.characters))
            }
        }
    }

    companion object {
        /**
         * referrerUserId may be null, for example when opening an existing game from Home.
         */
        fun createIntent(context: Context, categoryId: Int, gameId: Int, referrerUserId: Int?): Intent {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("game_id", gameId)
            intent.putExtra("user_id", referrerUserId)

            return intent
        }
    }
}
