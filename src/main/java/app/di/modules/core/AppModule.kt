package app.di.modules.core

import app.di.AnswerDefinition
import app.di.AuthDefinition
import app.di.CategoryDefinition
import app.di.GameStateDefinition
import app.di.HintDefinition
import app.di.LeaderboardDefinition
import app.di.PlayerDefinition
import app.di.ProgressDefinition
import app.di.ResultDefinition
import app.di.RoundDefinition
import app.di.ScoreboardDefinition
import app.di.SessionDefinition
import app.di.TimerDefinition
import app.di.UserDefinition
import app.di.WordDefinition
import app.domain.usecases.AnswerViewModel
import app.domain.usecases.AuthViewModel
import app.domain.usecases.CategoryViewModel
import app.domain.usecases.FindUser
import app.domain.usecases.GetCategories
import app.domain.usecases.GetGameDetails
import app.domain.usecases.GetGameScores
import app.domain.usecases.GetGameWord
import app.domain.usecases.GetGames
import app.domain.usecases.GetKeyboardTypeUseCase
import app.domain.usecases.GetLeaderboard
import app.domain.usecases.GetNewWord
import app.domain.usecases.GetRecentUsers
import app.domain.usecases.GetSoundsEnabledUseCase
import app.domain.usecases.GetUser
import app.domain.usecases.GetUserScore
import app.domain.usecases.GetWords
import app.domain.usecases.IsMultiPlayerDone
import app.domain.usecases.PlayerViewModel
import app.domain.usecases.PutUserScore
import app.domain.usecases.RefreshGameRounds
import app.domain.usecases.RestoreGameStateUseCase
import app.domain.usecases.ResultViewModel
import app.domain.usecases.RoundViewModel
import app.domain.usecases.SaveGameStateUseCase
import app.domain.usecases.SaveUsername
import app.domain.usecases.SendScore
import app.domain.usecases.StartMultiplayerGame
import app.domain.usecases.TimerViewModel
import app.domain.usecases.WordViewModel
import app.game.controller.GameController
import app.gamedetail.ChoosePlayersFragment
import app.gamedetail.GameDetailFragment
import app.invite.FirebaseTokenProvider
import app.invite.InviteLinkBuilder
import app.invite.NotificationHelper
import app.invite.UsernameFetcher
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.dsl.fragment
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

/** Registers a use case through its app.di definition, as a factory like the other use cases. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.useCase(noinline definition: Function2<*, *, *>) =
    factory(definition = definition as Definition<T>)

/** The use cases and the app's helpers; the repositories and stores come from DatabaseModule. */
val AppModule = module {
    useCase<AnswerViewModel>(AnswerDefinition.INSTANCE)
    useCase<AuthViewModel>(AuthDefinition.INSTANCE)
    useCase<CategoryViewModel>(CategoryDefinition.INSTANCE)
    useCase<GetLeaderboard>(GameStateDefinition.INSTANCE)
    useCase<GetUser>(HintDefinition.INSTANCE)
    useCase<GetKeyboardTypeUseCase>(LeaderboardDefinition.INSTANCE)
    useCase<PlayerViewModel>(PlayerDefinition.INSTANCE)
    useCase<GetUserScore>(ProgressDefinition.INSTANCE)
    useCase<ResultViewModel>(ResultDefinition.INSTANCE)
    useCase<RoundViewModel>(RoundDefinition.INSTANCE)
    useCase<RestoreGameStateUseCase>(ScoreboardDefinition.INSTANCE)
    useCase<SaveUsername>(SessionDefinition.INSTANCE)
    useCase<TimerViewModel>(TimerDefinition.INSTANCE)
    useCase<GetSoundsEnabledUseCase>(UserDefinition.INSTANCE)
    useCase<WordViewModel>(WordDefinition.INSTANCE)
    factory { FindUser(get()) }
    factory { GetCategories(get()) }
    factory { GetGameDetails(get()) }
    factory { GetGameScores(get()) }
    factory { GetGameWord(get()) }
    factory { GetGames(get()) }
    factory { GetNewWord(get()) }
    factory { GetRecentUsers(get()) }
    factory { GetWords(get()) }
    factory { IsMultiPlayerDone(get()) }
    factory { PutUserScore(get()) }
    factory { RefreshGameRounds(get()) }
    factory { SaveGameStateUseCase(get()) }
    factory { SendScore(get()) }
    factory { StartMultiplayerGame(get()) }
    single { InviteLinkBuilder() }
    single { NotificationHelper(androidContext()) }
    single<UsernameFetcher> { FirebaseTokenProvider() }
    factory { GameController() }
    fragment { ChoosePlayersFragment() }
    fragment { GameDetailFragment() }
}
