/*
 * Events the username dialog sends. The one kind shown, UsernameEntered, carries the raw text
 * typed; equals and hashCode compare that text, with null allowed.
 */
package app.username;

import app.mvi.UiEvent;
import kotlin.jvm.internal.Intrinsics;

public abstract class UsernameEvent implements UiEvent {

    public static final class UsernameEntered extends UsernameEvent {
        public final String username;

        public UsernameEntered(String username) {
            this.username = username;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UsernameEntered)) return false;
            UsernameEntered that = (UsernameEntered) o;
            return Intrinsics.areEqual(username, that.username);
        }

        @Override
        public int hashCode() {
            // Null hashes to 0, so two events with null usernames have the same hash and are
            // equal.
            return username != null ? username.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UsernameEntered(username=" + username + ")";
        }
    }
}
