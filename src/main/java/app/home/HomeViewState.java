/*
 * Immutable snapshot of the home screen: the current user, the available categories, the selected
 * category and the games. Two mask helpers build states: the five-argument constructor replaces
 * flagged fields with defaults, while copy keeps flagged fields from an existing state.
 * Value-based equals and hashCode make two states with equal fields compare equal.
 */
package app.home;

import app.model.Category;
import app.model.Game;
import app.model.User;
import app.mvi.ViewState;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewState implements ViewState {

    // Bits 1 and 4 of mask give user and selectedCategory null, bits 2 and 8 give categories and
    // games their empty defaults.
    public HomeViewState(User user, List categories, Category selectedCategory, List games, int mask) {
        // For example, mask 15 discards all four arguments, giving a null user and selection and
        // empty lists, while mask 0 keeps every argument as given.
        if ((mask & 2) != 0) {
            categories = EmptyList.INSTANCE;
        }
        if ((mask & 8) != 0) {
            games = EmptyList.INSTANCE;
        }
        if ((mask & 1) != 0) {
            user = null;
        }
        if ((mask & 4) != 0) {
            selectedCategory = null;
        }
        this.user = user;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.games = games;
    }

    /**
     * Gives the same all-default state the view model installs at start.
     */
    public HomeViewState() {
        this(null, null, null, null, 15);
    }

    /**
     * Stores the arguments as given with no defaults, so null lists stay null.
     */
    public HomeViewState(User user, List<Category> categories, Category selectedCategory, List<Game> games) {
        this.user = user;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.games = games;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static HomeViewState copy(HomeViewState state, User user, List categories, Category selectedCategory, List games, int mask) {
        // For example, mask 14 keeps categories, selectedCategory and games and takes only user
        // from the arguments, even when that argument is null.
        if ((mask & 1) != 0) {
            user = state.user;
        }
        if ((mask & 2) != 0) {
            categories = state.categories;
        }
        if ((mask & 4) != 0) {
            selectedCategory = state.selectedCategory;
        }
        if ((mask & 8) != 0) {
            games = state.games;
        }
        // Built with the four-argument constructor, so cleared bits never trigger the empty-list
        // defaults of the masked constructor.
        return new HomeViewState(user, categories, selectedCategory, games);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeViewState) {
                HomeViewState homeViewState = (HomeViewState) obj;
                if (Intrinsics.areEqual(user, homeViewState.user) && Intrinsics.areEqual(categories, homeViewState.categories) && Intrinsics.areEqual(selectedCategory, homeViewState.selectedCategory) && Intrinsics.areEqual(games, homeViewState.games)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        User user = this.user;
        // Folds the fields in the order user, categories, selectedCategory, games as hash = hash *
        // 31 + fieldHash, with 0 for null, so a state with every field null hashes to 0.
        int userHash = (user != null ? user.hashCode() : 0) * 31;
        List<Category> categories = this.categories;
        int categoriesHash = (userHash + (categories != null ? categories.hashCode() : 0)) * 31;
        Category selectedCategory = this.selectedCategory;
        int selectedCategoryHash = (categoriesHash + (selectedCategory != null ? selectedCategory.hashCode() : 0)) * 31;
        List<Game> games = this.games;
        return selectedCategoryHash + (games != null ? games.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeViewState(user=");
        sb.append(user);
        sb.append(", categories=");
        sb.append(categories);
        sb.append(", selectedCategory=");
        sb.append(selectedCategory);
        sb.append(", games=");
        sb.append(games);
        sb.append(")");
        return sb.toString();
    }

    public final User user;
    public final List<Category> categories;
    public final Category selectedCategory;
    public final List<Game> games;
}
