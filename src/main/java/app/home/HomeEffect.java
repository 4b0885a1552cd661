/*
 * Collects, as subclasses of one abstract type, each one-off action the home view model can ask
 * its view to perform. These are opening the leaderboard, settings, a game's detail, single play
 * or game choice, asking for a username, sending an invite, and showing an error. Every subclass
 * calls the DefaultConstructorMarker constructor with null. The view receives these values through
 * BaseViewModel's single-shot effect stream.
 */
package app.home;

import android.net.Uri;

import app.model.CharacterType;
import app.mvi.BaseAction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One-off actions for the home view. LaunchLeaderboard and LaunchSettings carry no data; the others
 * compare and hash by all their fields.
 */
public abstract class HomeEffect implements BaseAction {
    /**
     * The marker parameter is ignored; it only tells this constructor apart from the no-argument
     * one.
     */
    public HomeEffect(DefaultConstructorMarker marker) {
    }

    public HomeEffect() {
    }

    public static final class LaunchLeaderboard extends HomeEffect {
        /**
         * No equals is overridden here, so equality is identity and only INSTANCE compares equal
         * to INSTANCE; a freshly constructed object does not.
         */
        public static final HomeEffect.LaunchLeaderboard INSTANCE = new HomeEffect.LaunchLeaderboard();

        public LaunchLeaderboard() {
            super(null);
        }
    }

    public static final class LaunchSettings extends HomeEffect {
        /**
         * As with LaunchLeaderboard, comparisons hold only against this shared INSTANCE.
         */
        public static final HomeEffect.LaunchSettings INSTANCE = new HomeEffect.LaunchSettings();

        public LaunchSettings() {
            super(null);
        }
    }

    public static final class PromptForUser extends HomeEffect {
        /**
         * The event that was waiting for a username; UsernameEnteredHandler hands it back with the
         * name.
         */
        public final HomeEvent event;

        @Override
        public boolean equals(Object other) {
            // Same reference is equal at once; otherwise the other object must be a PromptForUser
            // whose event matches, where two null events also count as equal.
            if (this != other) {
                if (other instanceof HomeEffect.PromptForUser) {
                    HomeEffect.PromptForUser that = (HomeEffect.PromptForUser) other;
                    if (Intrinsics.areEqual(this.event, that.event)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            HomeEvent event = this.event;
            // A null event hashes to 0, keeping hashCode consistent with equals treating two null
            // events as equal.
            return event != null ? event.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "PromptForUser(event=" + this.event + ")";
        }

        public PromptForUser(HomeEvent event) {
            super(null);
            this.event = event;
        }
    }

    public static final class SendInvite extends HomeEffect {
        public final Uri dynamicLink;
        public final String username;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeEffect.SendInvite) {
                    HomeEffect.SendInvite that = (HomeEffect.SendInvite) other;
                    if (Intrinsics.areEqual(this.dynamicLink, that.dynamicLink) && Intrinsics.areEqual(this.username, that.username)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Uri dynamicLink = this.dynamicLink;
            // Follows the 31-multiplier scheme, with a null field counting as 0; a link hashing to
            // 2 and a name hashing to 5 give 2 * 31 + 5 = 67.
            int result = (dynamicLink != null ? dynamicLink.hashCode() : 0) * 31;
            String username = this.username;
            return result + (username != null ? username.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SendInvite(dynamicLink=" + this.dynamicLink + ", username=" + this.username + ")";
        }

        public SendInvite(Uri dynamicLink, String username) {
            super(null);
            this.dynamicLink = dynamicLink;
            this.username = username;
        }
    }

    public static final class LaunchGameDetailForGame extends HomeEffect {
        public final int gameId;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeEffect.LaunchGameDetailForGame) {
                    HomeEffect.LaunchGameDetailForGame that = (HomeEffect.LaunchGameDetailForGame) other;
                    if (this.gameId == that.gameId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Integer.hashCode of an int is the value itself, so game 42 hashes to 42.
            return Integer.hashCode(this.gameId);
        }

        @Override
        public String toString() {
            return "LaunchGameDetailForGame(gameId=" + this.gameId + ")";
        }

        public LaunchGameDetailForGame(int gameId) {
            super(null);
            this.gameId = gameId;
        }
    }

    public static final class LaunchPlaySingle extends HomeEffect {
        public final int categoryId;
        public final List<CharacterType> characters;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeEffect.LaunchPlaySingle) {
                    HomeEffect.LaunchPlaySingle that = (HomeEffect.LaunchPlaySingle) other;
                    // The lists are compared with List.equals, so they must hold equal elements in
                    // the same order.
                    if (this.categoryId == that.categoryId && Intrinsics.areEqual(this.characters, that.characters)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Example: category 3 with null characters gives 3 * 31 + 0 = 93.
            int result = Integer.hashCode(this.categoryId) * 31;
            List<CharacterType> characters = this.characters;
            return result + (characters != null ? characters.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "LaunchPlaySingle(categoryId=" + this.categoryId + ", characters=" + this.characters + ")";
        }

        public LaunchPlaySingle(int categoryId, List<? extends CharacterType> characters) {
            super(null);
            this.categoryId = categoryId;
            // The caller's list is kept by reference, so later changes to it show up in equals and
            // hashCode.
            this.characters = (List<CharacterType>) characters;
        }
    }

    public static final class LaunchGameDetailForChoose extends HomeEffect {
        public final int categoryId;
        /**
         * Null when there is no referrer; equals and hashCode accept null here.
         */
        public final Integer referrerUserId;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeEffect.LaunchGameDetailForChoose) {
                    HomeEffect.LaunchGameDetailForChoose that = (HomeEffect.LaunchGameDetailForChoose) other;
                    // areEqual compares the boxed Integers by value, not by reference.
                    if (this.categoryId == that.categoryId && Intrinsics.areEqual(this.referrerUserId, that.referrerUserId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.categoryId) * 31;
            Integer referrerUserId = this.referrerUserId;
            return result + (referrerUserId != null ? referrerUserId.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "LaunchGameDetailForChoose(categoryId=" + this.categoryId + ", referrerUserId=" + this.referrerUserId + ")";
        }

        public LaunchGameDetailForChoose(int categoryId, Integer referrerUserId) {
            super(null);
            this.categoryId = categoryId;
            this.referrerUserId = referrerUserId;
        }

        // Default-argument form: the referrer is left empty
        public LaunchGameDetailForChoose(int categoryId, Integer referrerUserId, int defaultsMask) {
            super(null);
            this.categoryId = categoryId;
            this.referrerUserId = null;
        }
    }

    public static final class ShowError extends HomeEffect {
        /**
         * Compared and hashed as a plain int.
         */
        public final int messageId;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeEffect.ShowError) {
                    HomeEffect.ShowError that = (HomeEffect.ShowError) other;
                    if (this.messageId == that.messageId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.messageId);
        }

        @Override
        public String toString() {
            // Prints under the name Error, so a value with id 7 shows as Error(messageId=7).
            return "Error(messageId=" + this.messageId + ")";
        }

        public ShowError(int messageId) {
            super(null);
            this.messageId = messageId;
        }
    }
}
