/*
 * Defines the closed set of effect values for the game detail screen, the third type argument of
 * the view model the fragment uses. Each subclass is an immutable holder of public final fields.
 * Those with data compare, hash and print by value, while the two with no data are meant to be
 * used through their shared INSTANCE. Nothing here has behaviour beyond construction and value
 * semantics.
 */
package app.gamedetail;

import android.net.Uri;

import app.invite.UiText;
import app.model.CharacterType;
import app.model.User;
import app.mvi.BaseAction;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every subclass goes through the marker constructor with null, and the marker is ignored, so both
 * constructors leave the base empty.
 */
public abstract class GameDetailEffect implements BaseAction {
    public GameDetailEffect(DefaultConstructorMarker marker) {
    }

    public GameDetailEffect() {
    }
    
    /**
     * Carries a resource id for an error message; equality and hashCode depend only on messageId,
     * so two errors with the same id are interchangeable.
     */
    public static final class ShowError extends GameDetailEffect {
        public final int messageId;
        
        public ShowError(int messageId) {
            super(null);
            this.messageId = messageId;
        }

        @Override
        public boolean equals(Object o) {
            // Checks identity first, then type and field; every value subclass below uses the same
            // shape, and any other type, including null, falls through to false.
            if (this != o) {
                if (o instanceof ShowError) {
                    ShowError other = (ShowError) o;
                    if (messageId == other.messageId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(messageId);
        }

        @Override
        public String toString() {
            return new StringBuilder("Error(messageId=").append(messageId).append(")").toString();
        }
    }
    
    /**
     * Asks for a game detail to be opened by id; the id is a plain int, so there is no null case.
     */
    public static final class LaunchGameDetail extends GameDetailEffect {
        public final int gameId;
        
        public LaunchGameDetail(int gameId) {
            super(null);
            this.gameId = gameId;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LaunchGameDetail) {
                    LaunchGameDetail other = (LaunchGameDetail) o;
                    if (gameId == other.gameId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(gameId);
        }

        @Override
        public String toString() {
            return new StringBuilder("LaunchGameDetail(gameId=").append(gameId).append(")").toString();
        }
    }
    
    /**
     * UserFound and ShowChoosePlayers do not override equals. Always use INSTANCE, since a fresh
     * instance never equals it.
     */
    public static final class UserFound extends GameDetailEffect {
        public static final UserFound INSTANCE = new UserFound();

        public UserFound() {
            super(null);
        }
    }

    public static final class LaunchPlayMulti extends GameDetailEffect {
        public final int gameId;
        public final List<CharacterType> characters;
        
        public LaunchPlayMulti(int gameId, List<? extends CharacterType> characters) {
            super(null);
            this.gameId = gameId;
            // The unchecked cast stores the caller's list object itself, not a copy, so later
            // changes to that list show up in equals, hashCode and toString.
            this.characters = (List<CharacterType>) characters;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LaunchPlayMulti) {
                    LaunchPlayMulti other = (LaunchPlayMulti) o;
                    // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
                    // List.equals, so both element order and contents matter.
                    if (gameId == other.gameId && Intrinsics.areEqual(characters, other.characters)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: gameId 5 with an empty list gives 5*31 + 1 = 156, since an empty list
            // hashes to 1; a null list adds 0.
            int result = Integer.hashCode(gameId) * 31;
            List<CharacterType> list = characters;
            return result + (list != null ? list.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("LaunchPlayMulti(gameId=").append(gameId).append(", characters=").append(characters).append(")")
                    .toString();
        }
    }

    /**
     * Pairs the user being removed with the text to show for it; either field may be null, which
     * hashCode maps to 0.
     */
    public static final class RemovingUser extends GameDetailEffect {
        public final User user;
        public final UiText resourceString;
        
        public RemovingUser(User user, UiText resourceString) {
            super(null);
            this.user = user;
            this.resourceString = resourceString;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RemovingUser) {
                    RemovingUser other = (RemovingUser) o;
                    if (Intrinsics.areEqual(user, other.user) && Intrinsics.areEqual(resourceString, other.resourceString)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            User user = this.user;
            int result = (user != null ? user.hashCode() : 0) * 31;
            UiText text = resourceString;
            return result + (text != null ? text.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("RemovingUser(user=").append(user).append(", resourceString=").append(resourceString).append(")")
                    .toString();
        }
    }

    public static final class ShowChoosePlayers extends GameDetailEffect {
        public static final ShowChoosePlayers INSTANCE = new ShowChoosePlayers();

        public ShowChoosePlayers() {
            super(null);
        }
    }    

    /**
     * Carries an invite link and the invited user's name; equality needs both the Uri and the
     * string to match, with null matching null.
     */
    public static final class SendInvite extends GameDetailEffect {
        public final Uri dynamicLink;
        public final String username;
        
        public SendInvite(Uri dynamicLink, String username) {
            super(null);
            this.dynamicLink = dynamicLink;
            this.username = username;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SendInvite) {
                    SendInvite other = (SendInvite) o;
                    if (Intrinsics.areEqual(dynamicLink, other.dynamicLink) && Intrinsics.areEqual(username, other.username)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Uri link = this.dynamicLink;
            // Uses the same 31-based combination as the other two-field effects: the link hash
            // times 31 plus the name hash, with each null counting as 0.
            int result = (link != null ? link.hashCode() : 0) * 31;
            String name = username;
            return result + (name != null ? name.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("SendInvite(dynamicLink=").append(dynamicLink).append(", username=").append(username).append(")")
                    .toString();
        }
    }
}
