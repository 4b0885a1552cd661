/*
 * Home-screen view model. handleEvent turns each HomeEvent into view-state updates through
 * setViewState, or into one-shot HomeEffects; when the action is tracked, sendEffectWithEvent
 * sends a GameEvent alongside the effect. The constructor installs an all-default state and
 * launches GetUsernameCoroutine, so the user is filled in asynchronously. Actions that need a user
 * emit PromptForUser carrying the triggering event. When that event arrives wrapped in
 * UsernameEntered, the user is reloaded and the action replayed. ScreenResumed launches separate
 * coroutines for loading data and refreshing the user score.
 */
package app.home;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.domain.usecases.GetCharacterTypesUseCase;
import app.domain.usecases.GetCategories;
import app.domain.usecases.GetGames;
import app.domain.usecases.GetUser;
import app.domain.usecases.GetUserScore;
import app.domain.usecases.GetWords;
import app.domain.usecases.PutUserScore;
import app.invite.InviteLinkBuilder;
import app.model.Category;
import app.model.CharacterType;
import app.model.User;
import app.mvi.BaseViewModel;
import app.repository.GameEvent;
import app.repository.GameEventListener;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HomeViewModel extends BaseViewModel<HomeViewState, HomeEvent, HomeEffect> {
    public final GetCategories getCategories;
    public final GetWords getWords;
    public final GetGames getGames;
    public final GetUser getUser;
    public final GetUserScore getUserScore;
    public final PutUserScore putUserScore;
    /**
     * Turns a user id into the invite Uri that sendInvite passes on together with the user name.
     */
    public final InviteLinkBuilder dynamicLinkHelper;
    public final GetCharacterTypesUseCase getCharacterTypes;

    public HomeViewModel(GetCategories getCategories, GetWords getWords, GetGames getGames,
                         GetUser getUser, GetUserScore getUserScore,
                         PutUserScore putUserScore, InviteLinkBuilder dynamicLinkHelper,
                         GetCharacterTypesUseCase getCharacterTypes, GameEventListener analytics) {
        super(analytics);
        this.getCategories = getCategories;
        this.getWords = getWords;
        this.getGames = getGames;
        this.getUser = getUser;
        this.getUserScore = getUserScore;
        this.putUserScore = putUserScore;
        this.dynamicLinkHelper = dynamicLinkHelper;
        this.getCharacterTypes = getCharacterTypes;
        // Mask 15 sets every bit, giving a null user, empty category and game lists and no
        // selected category until later updates replace them.
        setViewState(new HomeViewState(null, null, null, null, 15));
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new GetUsernameCoroutine(this, null), 3, null);
    }

    /**
     * Static accessor for the current view state, used by GetUsernameCoroutine when building its
     * copy.
     */
    public static final HomeViewState currentState(HomeViewModel viewModel) {
        return viewModel.getViewState();
    }

    /**
     * With a user, sends an invite link built from the user's id. Without one, asks for a name and
     * stores InviteClicked so it runs again afterwards.
     */
    public final void sendInvite() {
        User user = getUser.invoke();
        if (user != null) {
            Uri uri = dynamicLinkHelper.buildInviteLink(user.id);
            sendEffectWithEvent(new HomeEffect.SendInvite(uri, user.username), new GameEvent.InviteClickEvent(user.id));
        } else {
            sendEffect(new HomeEffect.PromptForUser(HomeEvent.InviteClicked.INSTANCE));
        }
    }

    /**
     * The user check comes first, so a missing user gets the name prompt even when no category is
     * selected. Events other than MultiPlayClicked and SinglePlayClicked do nothing once both
     * checks pass.
     */
    public final void handleCategoryAction(HomeEvent event) {
        if (this.getUser.invoke() == null) {
            sendEffect(new HomeEffect.PromptForUser(event));
            return;
        }
        // Character types are read before the selection check but are only passed to the
        // single-play effect.
        List<CharacterType> characters = getCharacterTypes.repositorySettings.getCharacterTypes(R.string.settings_key_character);
        Category selectedCategory = getViewState().selectedCategory;
        if (selectedCategory != null) {
            if (event instanceof HomeEvent.MultiPlayClicked) {
                int categoryId = selectedCategory.id;
                // The multiplayer path opens game detail for choosing with only the category id;
                // the analytics event records the same id.
                sendEffectWithEvent(new HomeEffect.LaunchGameDetailForChoose(categoryId, null, 2), new GameEvent.PlayMultiClickEvent(categoryId));
            } else if (event instanceof HomeEvent.SinglePlayClicked) {
                sendEffectWithEvent(new HomeEffect.LaunchPlaySingle(selectedCategory.id, characters), new GameEvent.PlaySingleClickEvent(selectedCategory.id));
            }
        } else {
            sendEffect(new HomeEffect.ShowError(R.string.no_category_error));
        }
    }

    @Override
    public void handleEvent(HomeEvent event) {
        if (event instanceof HomeEvent.CategorySelected) {
            int id = ((HomeEvent.CategorySelected) event).categoryId;
            Category category = getViewState().selectedCategory;
            // Selecting the already selected category changes nothing.
            if (category == null || category.id != id) {
                // Mask 11 keeps user, categories and games and replaces only the selection with
                // the first category whose id matches; if none matches, for example id 5 with
                // categories 1 and 2, the selection becomes null.
                setViewState(HomeViewState.copy(getViewState(), null, null, getViewState().categories.stream().filter(candidate -> candidate.id == id).findFirst().orElse(null), null, 11));
            }
        } else if (event instanceof HomeEvent.SinglePlayClicked) {
            handleCategoryAction(HomeEvent.SinglePlayClicked.INSTANCE);
        } else if (event instanceof HomeEvent.MultiPlayClicked) {
            handleCategoryAction(HomeEvent.MultiPlayClicked.INSTANCE);
        } else if (event instanceof HomeEvent.LeaderboardClicked) {
            sendEffect(HomeEffect.LaunchLeaderboard.INSTANCE);
        } else if (event instanceof HomeEvent.InviteClicked) {
            sendInvite();
        } else if (event instanceof HomeEvent.SettingsClicked) {
            sendEffect(HomeEffect.LaunchSettings.INSTANCE);
        } else if (event instanceof HomeEvent.UsernameEntered) {
            HomeEvent userEvent = ((HomeEvent.UsernameEntered) event).event;
            // The reload runs asynchronously. The branches below call getUser.invoke() directly, so
            // they do not depend on it finishing.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new GetUsernameCoroutine(this, null), 3, null);
            if (userEvent instanceof HomeEvent.InviteClicked) {
                sendInvite();
            } else if (userEvent instanceof HomeEvent.UsernameEnteredAfterReferral) {
                int referrerUserId = ((HomeEvent.UsernameEnteredAfterReferral) userEvent).referrerUserId;
                // The analytics event pairs the referrer with the new user's id, or with null when
                // getUser still returns no user.
                User user = getUser.invoke();
                Integer userId = user != null ? user.id : null;
                // Category 0 is passed with the referrer id, the same effect the DetermineReferrer
                // branch sends when a user already exists.
                sendEffectWithEvent(new HomeEffect.LaunchGameDetailForChoose(0, referrerUserId), new GameEvent.InvitedStartEvent(referrerUserId, userId));
            } else {
                // Covers a pending SinglePlayClicked or MultiPlayClicked, which now runs again with
                // the user check.
                handleCategoryAction(userEvent);
            }
        } else {
            Integer referrerUserId;
            if (event instanceof HomeEvent.ScreenResumed) {
                // The two loads are launched as independent coroutines, so either may finish first
                // and neither waits for the other.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> HomeViewModelGetDataCoroutineKt.loadData(this, (Continuation<? super Unit>) continuation), 3, null);
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> HomeViewModelRefreshUserScoreCoroutineKt.refreshUserScore(this, (Continuation<? super Unit>) continuation), 3, null);
            } else if (event instanceof HomeEvent.GameClicked) {
                sendEffect(new HomeEffect.LaunchGameDetailForGame(((HomeEvent.GameClicked) event).game.id));
            } else if ((event instanceof HomeEvent.DetermineReferrer) && (referrerUserId = ((HomeEvent.DetermineReferrer) event).referrerUserId) != null && referrerUserId > 0) {
                // Without a user, the prompt carries UsernameEnteredAfterReferral; if it later
                // comes back inside UsernameEntered, that branch sends the same
                // LaunchGameDetailForChoose(0, referrerUserId).
                sendEffect(this.getUser.invoke() != null ? new HomeEffect.LaunchGameDetailForChoose(0, referrerUserId) : new HomeEffect.PromptForUser(new HomeEvent.UsernameEnteredAfterReferral(referrerUserId)));
            }
        }
    }
}
