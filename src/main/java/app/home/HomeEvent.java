/*
 * Events the home screen sends to HomeViewModel.handleEvent, which tells them apart with
 * instanceof checks. Events without data are exposed as INSTANCE singletons. Events with data
 * define value equality, hash codes and readable strings, so two events with the same fields
 * compare equal. UsernameEntered wraps the event that was waiting for a user name so the view
 * model can replay it once a name exists, and UsernameEnteredAfterReferral carries a referrer id
 * through that replay.
 */
package app.home;

import app.model.Game;
import app.mvi.UiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Common supertype through which HomeViewModel.handleEvent receives every home-screen event.
 */
public abstract class HomeEvent implements UiEvent {

    /**
     * The marker argument is ignored; every subclass calls this constructor with null.
     */
    public HomeEvent(DefaultConstructorMarker marker) {
    }

    public HomeEvent() {
    }

    /**
     * Carries the id of the chosen category; the view model looks it up in the current state's
     * category list rather than storing the id itself.
     */
    public static final class CategorySelected extends HomeEvent {
        public final int categoryId;

        public CategorySelected(int id) {
            super(null);
            this.categoryId = id;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CategorySelected) {
                    CategorySelected categorySelected = (CategorySelected) obj;
                    if (categoryId == categorySelected.categoryId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so an event for id 7 hashes to 7, in line
            // with equals, which compares ids only.
            return Integer.hashCode(categoryId);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CategorySelected(id=");
            sb.append(categoryId);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Singleton events declare no equals, so separate instances differ by identity; the view model
     * only tests their type, and passes INSTANCE on to handleCategoryAction.
     */
    public static final class SinglePlayClicked extends HomeEvent {
        public static final SinglePlayClicked INSTANCE = new SinglePlayClicked();
        public SinglePlayClicked() {
            super(null);
        }
    }

    /**
     * The referrer id may be null; the view model acts only when it is non-null and greater than
     * zero, so null, 0 or -3 produce no effect.
     */
    public static final class DetermineReferrer extends HomeEvent {
        public DetermineReferrer(Integer referrerUserId) {
            super(null);
            this.referrerUserId = referrerUserId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof DetermineReferrer) {
                    DetermineReferrer determineReferrerEvent = (DetermineReferrer) obj;
                    if (Intrinsics.areEqual(referrerUserId, determineReferrerEvent.referrerUserId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * A null referrerUserId hashes to 0. This stays consistent with areEqual, which treats two
         * nulls as equal.
         */
        public int hashCode() {
            Integer referrerUserId = this.referrerUserId;
            if (referrerUserId != null) {
                return referrerUserId.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DetermineReferrer(referrerUserId=");
            sb.append(referrerUserId);
            sb.append(")");
            return sb.toString();
        }

        public final Integer referrerUserId;
    }

    /**
     * Names the tapped game; the view model forwards only its id when opening game detail.
     */
    public static final class GameClicked extends HomeEvent {
        public GameClicked(Game game) {
            super(null);
            this.game = game;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof GameClicked) {
                    GameClicked gameClickedEvent = (GameClicked) obj;
                    if (Intrinsics.areEqual(game, gameClickedEvent.game)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Game game = this.game;
            if (game != null) {
                return game.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GameClicked(game=");
            sb.append(game);
            sb.append(")");
            return sb.toString();
        }

        public final Game game;
    }

    public static final class InviteClicked extends HomeEvent {
        public static final InviteClicked INSTANCE = new InviteClicked();
        public InviteClicked() {
            super(null);
        }
    }

    public static final class LeaderboardClicked extends HomeEvent {
        public static final LeaderboardClicked INSTANCE = new LeaderboardClicked();
        public LeaderboardClicked() {
            super(null);
        }
    }

    public static final class MultiPlayClicked extends HomeEvent {
        public static final MultiPlayClicked INSTANCE = new MultiPlayClicked();
        public MultiPlayClicked() {
            super(null);
        }
    }

    public static final class ScreenResumed extends HomeEvent {
        public static final ScreenResumed INSTANCE = new ScreenResumed();
        public ScreenResumed() {
            super(null);
        }
    }

    public static final class SettingsClicked extends HomeEvent {
        public static final SettingsClicked INSTANCE = new SettingsClicked();
        public SettingsClicked() {
            super(null);
        }
    }

    /**
     * event names the action to run now that a name exists; the view model handles InviteClicked
     * and UsernameEnteredAfterReferral specially and hands any other to handleCategoryAction.
     */
    public static final class UsernameEntered extends HomeEvent {
        public final String username;
        public final HomeEvent event;

        public UsernameEntered(String username, HomeEvent event) {
            super(null);
            this.username = username;
            this.event = event;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UsernameEntered) {
                    UsernameEntered usernameEnteredEvent = (UsernameEntered) obj;
                    // Both fields must match; areEqual counts two nulls as equal, so two events
                    // with null username and null event compare equal.
                    if (Intrinsics.areEqual(username, usernameEnteredEvent.username) && Intrinsics.areEqual(event, usernameEnteredEvent.event)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String username = this.username;
            int eventHash = 0;
            // Combines the field hashes as usernameHash * 31 + eventHash, with 0 for null;
            // username "a" (hash 97) and a null event give 97 * 31 + 0 = 3007.
            int usernameHash = (username != null ? username.hashCode() : 0) * 31;
            HomeEvent event = this.event;
            if (event != null) {
                eventHash = event.hashCode();
            }
            return usernameHash + eventHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UsernameEntered(username=");
            sb.append(username);
            sb.append(", event=");
            sb.append(event);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Only acted on when nested inside UsernameEntered: handleEvent has no top-level branch for
     * it, so dispatching it directly matches none of the branches and does nothing.
     */
    public static final class UsernameEnteredAfterReferral extends HomeEvent {
        public final int referrerUserId;

        public UsernameEnteredAfterReferral(int referrerUserId) {
            super(null);
            this.referrerUserId = referrerUserId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UsernameEnteredAfterReferral) {
                    UsernameEnteredAfterReferral event = (UsernameEnteredAfterReferral) obj;
                    // Compares the primitive ids directly, since this int field cannot be null,
                    // unlike the Integer in DetermineReferrer.
                    if (referrerUserId == event.referrerUserId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(referrerUserId);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UsernameEnteredAfterReferral(referrerUserId=");
            sb.append(referrerUserId);
            sb.append(")");
            return sb.toString();
        }
    }
}
