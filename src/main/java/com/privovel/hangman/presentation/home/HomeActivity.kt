/*
 * Runs the home screen. It wires the five buttons, the game list and the category spinner to
 * HomeViewModel. User input becomes HomeEvent values sent through viewModel.handleEvent, and the
 * view model answers with states that handleState renders and effects that handleEffect turns into
 * a navigation, toast, dialog or share chooser. Each onCreate forwards a referrer id taken from
 * the launching Intent, and each resume sends ScreenResumed.
 */
package com.privovel.hangman.presentation.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.home.CategoryAdapter
import app.home.CategorySelectionListener
import app.home.GameListAdapter
import app.home.HomeEffect
import app.home.HomeEvent
import app.home.HomeViewModel
import app.home.HomeViewState
import app.home.UsernameEnteredHandler
import app.home.SelectGameHandler
import app.invite.InviteLinkBuilder
import app.mvi.BaseAction
import app.mvi.ViewModelActivity
import app.mvi.ViewState
import app.username.UsernameDialog
import com.privovel.hangman.R
import com.privovel.hangman.presentation.gamedetail.GameDetailActivity
import com.privovel.hangman.presentation.leaderboard.LeaderboardActivity
import com.privovel.hangman.presentation.play.PlayActivity
import com.privovel.hangman.presentation.settings.SettingsActivity
import org.koin.android.ext.android.inject
import java.text.NumberFormat

class HomeActivity : ViewModelActivity<HomeViewModel>(HomeViewModel::class.java.name, R.layout.activity_home) {

    /**
     * Built lazily on the first read of the adapter property, which happens in onCreate when the
     * RecyclerView is wired; SelectGameHandler is given this activity.
     */
    private val adapterLazy = lazy { GameListAdapter(SelectGameHandler(this)) }
    /**
     * Koin injection here is lazy, so the InviteLinkBuilder is resolved only when onCreate first
     * reads value.
     */
    private val inviteLinkBuilderLazy = inject<InviteLinkBuilder>()

    /**
     * Stays null until a state with a non-empty category list arrives, and is never replaced after
     * that, so the spinner keeps the first category list it was given.
     */
    private var categoryAdapter: CategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up event handlers
        findViewById<Button>(R.id.btnSinglePlay).setOnClickListener(ClickListener(0, this))
        findViewById<Button>(R.id.btnMultiPlay).setOnClickListener(ClickListener(1, this))
        findViewById<ImageView>(R.id.btnLeaderboard).setOnClickListener(ClickListener(2, this))
        findViewById<ImageView>(R.id.btnInvite).setOnClickListener(ClickListener(3, this))
        findViewById<ImageView>(R.id.btnSettings).setOnClickListener(ClickListener(4, this))

        findViewById<RecyclerView>(R.id.recyclerGames).apply {
            adapter = this@HomeActivity.adapter
        }

        // check if referrer should be set
        inviteLinkBuilderLazy.value.getReferrerUserId(intent) { referrerUserId ->
            viewModel.handleEvent(HomeEvent.DetermineReferrer(referrerUserId))
        }
    }

    override fun handleState(state: ViewState) {
        state as HomeViewState
        val showCategories = state.categories.isNotEmpty()

        if (showCategories && categoryAdapter == null) {
            val categories = state.categories
            categoryAdapter = CategoryAdapter(this, categories)

            // refresh category list
            findViewById<Spinner>(R.id.spinCategories).apply {
                adapter = categoryAdapter
            }
            findViewById<Spinner>(R.id.spinCategories).apply {
                onItemSelectedListener = CategorySelectionListener(this@HomeActivity)
            }
        }

        // currentUsername is set before the new list is submitted, and it becomes null when the
        // state carries no user.
        adapter.currentUsername = state.user?.username
        adapter.submitList(state.games)

        // With no user in the state, the name and score views keep whatever text they last showed.
        state.user?.let {
            findViewById<TextView>(R.id.txtUsername).apply {
                text = it.username
            }

            findViewById<TextView>(R.id.txtUserScore).apply {
                // Formatted with the device's default locale, so a score of 12345 shows as
                // "12,345" under US English.
                text = NumberFormat.getInstance().format(it.score)
            }
        }
    }

    override fun handleEffect(effect: BaseAction) {
        effect as HomeEffect

        if (effect is HomeEffect.LaunchPlaySingle) {
            // A single-player launch passes PlayActivity.NO_ID as the game id, together with the
            // category and characters from the effect.
            startActivity(PlayActivity.createIntent(this, effect.categoryId, PlayActivity.NO_ID, effect.characters))
        }

        if (effect is HomeEffect.ShowError) {
            Toast.makeText(this, effect.messageId, Toast.LENGTH_SHORT).show()
        }

        if (effect is HomeEffect.PromptForUser) {
            UsernameDialog(this, UsernameEnteredHandler(this, effect)).show()
        }

        if (effect is HomeEffect.LaunchGameDetailForGame) {
            // Opening an existing game passes category 0 and a null referrer, which
            // GameDetailActivity reads back as referrer 0.
            startActivity(GameDetailActivity.createIntent(this, 0, effect.gameId, null))
        }

        if (effect is HomeEffect.LaunchGameDetailForChoose) {
            // Passes game id 0 with the category and referrer from the effect, so
            // GameDetailActivity starts with game 0 for this request.
            startActivity(
                GameDetailActivity.createIntent(
                    this,
                    effect.categoryId,
                    0, effect.referrerUserId
                )
            )
        }

        if (effect is HomeEffect.LaunchLeaderboard) {
            startActivity(Intent(this, LeaderboardActivity::class.java))
        }

        if (effect is HomeEffect.SendInvite) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // invite_text is formatted with two arguments, the username and the dynamic link, and
            // the MIME type is also taken from resources.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text, effect.username, effect.dynamicLink))
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_title))
            shareIntent.type = getString(R.string.invite_mime_type)

            // The chooser lets the user pick which app receives the share, with
            // invite_dialog_title as its title.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_dialog_title)))
        }

        if (effect is HomeEffect.LaunchSettings) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including the first one right after onCreate.
        viewModel.handleEvent(HomeEvent.ScreenResumed.INSTANCE)
    }

    /**
     * Reading this property creates the adapter through adapterLazy on first use.
     */
    private val adapter: GameListAdapter
        get() = adapterLazy.value

    /**
     * parent is typed Any and cast to HomeActivity on each click, so every listener must be given
     * a HomeActivity; an index outside 0 to 4 does nothing.
     */
    private class ClickListener(private val button: Int, private val parent: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (button) {
                0 -> (parent as HomeActivity).viewModel.handleEvent(HomeEvent.SinglePlayClicked.INSTANCE)
                1 -> (parent as HomeActivity).viewModel.handleEvent(HomeEvent.MultiPlayClicked.INSTANCE)
                2 -> (parent as HomeActivity).viewModel.handleEvent(HomeEvent.LeaderboardClicked.INSTANCE)
                3 -> (parent as HomeActivity).viewModel.handleEvent(HomeEvent.InviteClicked.INSTANCE)
                4 -> (parent as HomeActivity).viewModel.handleEvent(HomeEvent.SettingsClicked.INSTANCE)
            }
        }
    }
}
