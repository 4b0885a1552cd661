/*
 * Declares the Koin module that wires the use cases and the app's helpers. Fifteen use cases go
 * through the useCase helper, which casts each app.di definition object to a Koin Definition and
 * registers it as a factory. The rest use inline factory lambdas whose single get() resolves the
 * constructor's one dependency from other modules. Factory entries build a new object on each
 * request, single entries are created once and shared, and the fragment entries register those
 * fragments with Koin's fragment support.
 */
package app.di.modules.core

import app.di.GetCharacterTypesDefinition
import app.di.ClearGameStateDefinition
import app.di.SetGameOverMessageDefinition
import app.di.GetLeaderboardDefinition
import app.di.GetUserDefinition
import app.di.GetKeyboardTypeDefinition
import app.di.TokenHandlerDefinition
import app.di.GetUserScoreDefinition
import app.di.ResultDefinition
import app.di.ScoreMessageHandlerDefinition
import app.di.RestoreGameStateDefinition
import app.di.SaveUsernameDefinition
import app.di.SenderLookupDefinition
import app.di.GetSoundsEnabledDefinition
import app.di.WordMessageHandlerDefinition
import app.domain.usecases.GetCharacterTypesUseCase
import app.domain.usecases.ClearGameStateUseCase
import app.domain.usecases.SetGameOverMessage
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
import app.domain.usecases.TokenHandler
import app.domain.usecases.PutUserScore
import app.domain.usecases.RefreshGameRounds
import app.domain.usecases.RestoreGameStateUseCase
import app.domain.usecases.ResultViewModel
import app.domain.usecases.ScoreMessageHandler
import app.domain.usecases.SaveGameStateUseCase
import app.domain.usecases.SaveUsername
import app.domain.usecases.SendScore
import app.domain.usecases.StartMultiplayerGame
import app.domain.usecases.SenderLookup
import app.domain.usecases.WordMessageHandler
import app.game.controller.GameController
import app.gamedetail.ChoosePlayersFragment
import app.gamedetail.GameDetailFragment
import app.invite.FirebaseTokenProvider
import app.invite.InviteLinkBuilder
import app.invite.NotificationHelper
import app.invite.TokenProvider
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
    // Each definition object's invoke checks its Scope and parameters for null, looks up one
    // repository by type, and returns a new use case on every call.
    useCase<GetCharacterTypesUseCase>(GetCharacterTypesDefinition.INSTANCE)
    useCase<ClearGameStateUseCase>(ClearGameStateDefinition.INSTANCE)
    useCase<SetGameOverMessage>(SetGameOverMessageDefinition.INSTANCE)
    useCase<GetLeaderboard>(GetLeaderboardDefinition.INSTANCE)
    useCase<GetUser>(GetUserDefinition.INSTANCE)
    useCase<GetKeyboardTypeUseCase>(GetKeyboardTypeDefinition.INSTANCE)
    useCase<TokenHandler>(TokenHandlerDefinition.INSTANCE)
    useCase<GetUserScore>(GetUserScoreDefinition.INSTANCE)
    // ResultViewModel is a plain class that takes a UserRepository, so it is registered as a
    // factory here and not through Koin's viewModel DSL.
    useCase<ResultViewModel>(ResultDefinition.INSTANCE)
    useCase<ScoreMessageHandler>(ScoreMessageHandlerDefinition.INSTANCE)
    useCase<RestoreGameStateUseCase>(RestoreGameStateDefinition.INSTANCE)
    useCase<SaveUsername>(SaveUsernameDefinition.INSTANCE)
    useCase<SenderLookup>(SenderLookupDefinition.INSTANCE)
    useCase<GetSoundsEnabledUseCase>(GetSoundsEnabledDefinition.INSTANCE)
    useCase<WordMessageHandler>(WordMessageHandlerDefinition.INSTANCE)
    // Each get() is resolved by type only when the use case is requested, so a missing binding
    // fails at that request and not when the module loads.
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
    // These single entries are built once and shared by everyone who asks for them.
    single { InviteLinkBuilder() }
    // NotificationHelper gets the Android context, so Koin must have been started with
    // androidContext before this entry is first resolved.
    single { NotificationHelper(androidContext()) }
    // Callers ask for the TokenProvider interface and receive a FirebaseTokenProvider.
    single<TokenProvider> { FirebaseTokenProvider() }
    // Because this is a factory, each injection receives a new GameController.
    factory { GameController() }
    fragment { ChoosePlayersFragment() }
    fragment { GameDetailFragment() }
}
