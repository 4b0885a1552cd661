/*
 * Coroutine body that reads the current user through the view model's getUser and stores it in the
 * view state, leaving categories, selection and games untouched. Both invoke and invokeSuspend
 * make the same update without suspending. create builds a new instance bound to the same view
 * model for each start.
 */
package app.home;

import app.ui.hangman.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.privovel.hangman.presentation.home.HomeViewModel$getUsername$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUsernameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public GetUsernameCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetUsernameCoroutine(viewModel, continuation);
    }

    // Runs the body directly; it never suspends.
    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        HomeViewModel homeViewModel = viewModel;
        continuation.getContext();
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        // Mask 14 sets bits 2, 4 and 8, so copy keeps categories, selectedCategory and games from
        // the current state and takes only the user passed here, which may be null.
        homeViewModel.setViewState(HomeViewState.copy(HomeViewModel.currentState(homeViewModel), homeViewModel.getUser.invoke(), null, null, null, 14));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        HomeViewModel homeViewModel = viewModel;
        homeViewModel.setViewState(HomeViewState.copy(HomeViewModel.currentState(homeViewModel), viewModel.getUser.invoke(), null, null, null, 14));
        return Unit.INSTANCE;
    }
}
