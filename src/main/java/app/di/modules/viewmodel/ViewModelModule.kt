/*
 * Registers the screens' view models with Koin, and each one is built from dependencies that get()
 * resolves by type. Four of them are bound as BaseViewModel under a qualifier equal to the class's
 * full name, so they can share that type. The number of get() calls in each entry must match that
 * view model's constructor.
 */
package app.di.modules.viewmodel

import app.gamedetail.GameDetailViewModel
import app.home.HomeViewModel
import app.leaderboard.LeaderboardViewModel
import app.mvi.BaseViewModel
import app.play.PlayViewModel
import app.username.UsernameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The screens ask for a BaseViewModel named after the view model's class; UsernameDialog injects
 * its view model by type.
 */
val ViewModelModule = module {
    // A lookup must pass this exact name string, because asking for BaseViewModel without a
    // qualifier finds none of these four.
    viewModel<BaseViewModel<*, *, *>>(named(HomeViewModel::class.java.name)) {
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel<BaseViewModel<*, *, *>>(named(PlayViewModel::class.java.name)) {
        PlayViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel<BaseViewModel<*, *, *>>(named(GameDetailViewModel::class.java.name)) {
        GameDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel<BaseViewModel<*, *, *>>(named(LeaderboardViewModel::class.java.name)) {
        LeaderboardViewModel(get())
    }
    viewModel { UsernameViewModel(get(), get()) }
}
