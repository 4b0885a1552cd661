/*
 * Defines the events a game screen can hand to a GameEventListener, one nested final class per
 * user action or game outcome, each carrying only the ids or flag that action needs. Every event
 * is a value object: its fields are final and public, and equals, hashCode and toString cover
 * exactly those fields, so two events built from the same arguments compare equal and hash alike.
 * A listener can therefore tell events apart with instanceof and can also store or compare them by
 * value.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public abstract class GameEvent {

    /**
     * Private, so only classes nested inside GameEvent can extend it and the set of event types
     * stays closed.
     */
    private GameEvent() { }

    /**
     * Carries one user id; equality and hash depend on userId alone.
     */
    public static final class InviteClickEvent extends GameEvent {
        public final int userId;
        public InviteClickEvent(int userId) {
            this.userId = userId;
        }

        public String toString() {
            return "InviteClick(userId=" + userId + ")";
        }

        public int hashCode() {
            // Integer.hashCode returns the int itself, so the hash is just userId.
            return Integer.hashCode(userId);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof InviteClickEvent) {
                    InviteClickEvent it = (InviteClickEvent)other;
                    if (this.userId == it.userId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same shape as PlayMultiClickEvent but a separate type, so the two stay distinguishable.
     */
    public static final class PlaySingleClickEvent extends GameEvent {
        public final int categoryId;
        public PlaySingleClickEvent(int categoryId) {
            this.categoryId = categoryId;
        }

        public String toString() {
            return "PlaySingleClick(categoryId=" + categoryId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(categoryId);
        }

        public boolean equals(Object other) {
            if (this != other) {
                // Because the classes are final, this instanceof matches only this exact type, so
                // a PlaySingleClickEvent never equals a PlayMultiClickEvent with the same
                // categoryId.
                if (other instanceof GameEvent.PlaySingleClickEvent) {
                    GameEvent.PlaySingleClickEvent it = (GameEvent.PlaySingleClickEvent)other;
                    if (this.categoryId == it.categoryId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class PlayMultiClickEvent extends GameEvent {
        public final int categoryId;
        public PlayMultiClickEvent(int categoryId) {
            this.categoryId = categoryId;
        }

        public String toString() {
            return "PlayMultiClick(categoryId=" + categoryId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(categoryId);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GameEvent.PlayMultiClickEvent) {
                    GameEvent.PlayMultiClickEvent it = (GameEvent.PlayMultiClickEvent)other;
                    if (this.categoryId == it.categoryId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Holds a category id and a player count; nrPlayers gets no range check here.
     */
    public static final class PlayMultiStartClickEvent extends GameEvent {
        public final int categoryId;
        public final int nrPlayers;
        public PlayMultiStartClickEvent(int categoryId, int nrPlayers) {
            this.categoryId = categoryId;
            this.nrPlayers = nrPlayers;
        }

        public String toString() {
            return "PlayMultiStartClick(categoryId=" + categoryId + ", nrPlayers=" + nrPlayers + ")";
        }

        public int hashCode() {
            // Example: categoryId 2 and nrPlayers 3 hash to 2 * 31 + 3 = 65, while 3 and 2 give
            // 95, so swapped values usually hash apart.
            return Integer.hashCode(categoryId) * 31 + Integer.hashCode(nrPlayers);
        }


        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GameEvent.PlayMultiStartClickEvent) {
                    GameEvent.PlayMultiStartClickEvent it = (GameEvent.PlayMultiStartClickEvent)other;
                    if (this.categoryId == it.categoryId && this.nrPlayers == it.nrPlayers) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }


    public static final class InvitedStartEvent extends GameEvent {
        public final int referrerUserId;
        /**
         * Boxed so it can be null; equals compares it null-safely and hashCode counts null as 0.
         */
        public final Integer userId;
        public InvitedStartEvent(int referrerUserId, Integer userId) {
            this.referrerUserId = referrerUserId;
            this.userId = userId;
        }

        public String toString() {
            return "InvitedStart(referrerUserId=" + referrerUserId + ", userId=" + userId + ")";
        }

        public int hashCode() {
            // Example: referrerUserId 7 with a null userId hashes to 7 * 31 + 0 = 217.
            return Integer.hashCode(referrerUserId) * 31 + (userId == null ? 0 : userId.hashCode());
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GameEvent.InvitedStartEvent) {
                    GameEvent.InvitedStartEvent it = (GameEvent.InvitedStartEvent)other;
                    if (this.referrerUserId == it.referrerUserId && Intrinsics.areEqual(this.userId, it.userId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Names a category by id and compares and hashes by categoryId alone.
     */
    public static final class WordsResetEvent extends GameEvent {
        public final int categoryId;
        public WordsResetEvent(int categoryId) {
            this.categoryId = categoryId;
        }

        public String toString() {
            return "WordsReset(categoryId=" + categoryId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(categoryId);
        }


        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GameEvent.WordsResetEvent) {
                    GameEvent.WordsResetEvent it = (GameEvent.WordsResetEvent)other;
                    if (this.categoryId == it.categoryId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The single flag is the whole payload; hashCode maps true to 1 and false to 0, so only two
     * hash values occur.
     */
    public static final class GameFinishedEvent extends GameEvent {
        public final boolean correct;
        public GameFinishedEvent(boolean correct) {
            this.correct = correct;
        }

        public String toString() {
            return "GameFinished(correct=" + correct + ")";
        }


        public int hashCode() {
            return correct ? 1 : 0;
        }


        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GameEvent.GameFinishedEvent) {
                    GameEvent.GameFinishedEvent it = (GameEvent.GameFinishedEvent)other;
                    if (this.correct == it.correct) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
