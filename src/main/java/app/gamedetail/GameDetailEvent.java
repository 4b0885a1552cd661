/*
 * Defines the events the game detail view model accepts through handleEvent, as immutable value
 * holders under one abstract base. Subclasses with fields compare, hash and print by their
 * contents using null-safe equality, while the field-less ones are sent as their shared INSTANCE.
 * The fragment in this document sends PlayClicked from its play button and DetailGameIdProvided
 * with the id from its arguments. The rest carry category selections, users and a searched
 * username.
 */
package app.gamedetail;

import app.model.User;
import app.mvi.UiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The marker constructor ignores its argument, and every subclass calls it with null.
 */
public abstract class GameDetailEvent implements UiEvent {
    public GameDetailEvent(DefaultConstructorMarker marker) {
    }

    public GameDetailEvent() {
    }
    
    /**
     * Holds the three ids of a loaded detail; all are plain ints, so equality is a straight
     * field-by-field comparison.
     */
    public static final class DetailLoaded extends GameDetailEvent {
        public final int categoryId;
        public final int gameId;
        public final int referrerUserId;
        
        public DetailLoaded(int categoryId, int gameId, int referrerUserId) {
            super(null);
            this.categoryId = categoryId;
            this.gameId = gameId;
            this.referrerUserId = referrerUserId;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when it is the same object, or the same class with all three ids matching; no
            // subclass case arises, since each event class is final.
            if (this != o) {
                if (o instanceof DetailLoaded) {
                    DetailLoaded other = (DetailLoaded) o;
                    if (categoryId == other.categoryId && gameId == other.gameId && referrerUserId == other.referrerUserId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the ids in the order categoryId, gameId, referrerUserId. Example: 1, 2, 3
            // gives (1*31 + 2)*31 + 3 = 1026, so reordering the fields would change the hash.
            int result = Integer.hashCode(categoryId) * 31;
            result = (Integer.hashCode(gameId) + result) * 31;
            return Integer.hashCode(referrerUserId) + result;
        }

        @Override
        public String toString() {
            // Prints field names and values in declaration order, e.g. DetailLoaded(categoryId=1,
            // gameId=2, referrerUserId=3).
            return new StringBuilder("DetailLoaded(categoryId=").append(categoryId).append(", gameId=").append(gameId)
                    .append(", referrerUserId=").append(referrerUserId).append(")").toString();
        }
    }

    /**
     * InviteClicked, StartClicked, PlayClicked and ChoosePlayersShown have no equals override. Send
     * the INSTANCE, since new instances are not equal to it.
     */
    public static final class InviteClicked extends GameDetailEvent {
        public static final InviteClicked INSTANCE = new InviteClicked();

        public InviteClicked() {
            super(null);
        }
    }

    public static final class StartClicked extends GameDetailEvent {
        public static final StartClicked INSTANCE = new StartClicked();

        public StartClicked() {
            super(null);
        }
    }

    /**
     * Carries the username typed for a lookup; null is allowed and hashes to 0, and two null
     * usernames are equal.
     */
    public static final class FindUserClicked extends GameDetailEvent {
        public final String username;
        
        public FindUserClicked(String username) {
            super(null);
            this.username = username;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FindUserClicked) {
                    FindUserClicked other = (FindUserClicked) o;
                    // Intrinsics.areEqual uses String.equals when the value is non-null, so any
                    // difference in case or whitespace makes the events unequal.
                    if (Intrinsics.areEqual(username, other.username)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String username = this.username;
            return username != null ? username.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("FindUserClicked(username=").append(username).append(")").toString();
        }
    }

    /**
     * RemoveUserClicked, RecentUserClicked and UndoRemoveUserClicked share one shape, a single
     * User compared with User.equals. They differ only by class, so a RemoveUserClicked never
     * equals an UndoRemoveUserClicked for the same user.
     */
    public static final class RemoveUserClicked extends GameDetailEvent {
        public final User user;
        
        public RemoveUserClicked(User user) {
            super(null);
            this.user = user;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RemoveUserClicked) {
                    RemoveUserClicked other = (RemoveUserClicked) o;
                    if (Intrinsics.areEqual(user, other.user)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to User.hashCode, or returns 0 for a null user, which keeps hashCode
            // consistent with the null-safe equals.
            User user = this.user;
            return user != null ? user.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("RemoveUserClicked(user=").append(user).append(")").toString();
        }
    }

    public static final class RecentUserClicked extends GameDetailEvent {
        public final User user;
        
        public RecentUserClicked(User user) {
            super(null);
            this.user = user;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RecentUserClicked) {
                    RecentUserClicked other = (RecentUserClicked) o;
                    if (Intrinsics.areEqual(user, other.user)) {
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
            return user != null ? user.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("RecentUserClicked(user=").append(user).append(")").toString();
        }
    }

    public static final class UndoRemoveUserClicked extends GameDetailEvent {
        public final User user;
        
        public UndoRemoveUserClicked(User user) {
            super(null);
            this.user = user;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof UndoRemoveUserClicked) {
                    UndoRemoveUserClicked other = (UndoRemoveUserClicked) o;
                    if (Intrinsics.areEqual(user, other.user)) {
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
            return user != null ? user.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("UndoRemoveUserClicked(user=").append(user).append(")").toString();
        }
    }

    /**
     * Uses a boxed Integer so the id can be absent; the fragment in this document always boxes an
     * int, which is 0 when it has no arguments.
     */
    public static final class DetailGameIdProvided extends GameDetailEvent {
        public final Integer gameId;
        
        public DetailGameIdProvided(Integer gameId) {
            super(null);
            this.gameId = gameId;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DetailGameIdProvided) {
                    DetailGameIdProvided other = (DetailGameIdProvided) o;
                    // Null-safe: two null ids are equal, and a null never equals a present id,
                    // including 0.
                    if (Intrinsics.areEqual(gameId, other.gameId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0, the same as Integer 0, so the hash alone cannot tell the two
            // apart, though equals still does.
            Integer gameId = this.gameId;
            return gameId != null ? gameId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("DetailGameIdProvided(gameId=").append(gameId).append(")").toString();
        }
    }

    /**
     * The fragment's play button listener sends this as INSTANCE each time the button is tapped.
     */
    public static final class PlayClicked extends GameDetailEvent {
        public static final PlayClicked INSTANCE = new PlayClicked();

        public PlayClicked() {
            super(null);
        }
    }

    public static final class ChoosePlayersShown extends GameDetailEvent {
        public static final ChoosePlayersShown INSTANCE = new ChoosePlayersShown();

        public ChoosePlayersShown() {
            super(null);
        }
    }    

    /**
     * Carries the chosen category id; value equality means two selections of the same id compare
     * equal.
     */
    public static final class CategorySelected extends GameDetailEvent {
        public final int id;
        
        public CategorySelected(int id) {
            super(null);
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof CategorySelected) {
                    CategorySelected other = (CategorySelected) o;
                    if (id == other.id) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so the hash equals id.
            return Integer.hashCode(id);
        }

        @Override
        public String toString() {
            return new StringBuilder("CategorySelected(id=").append(id).append(")").toString();
        }
    }
}
