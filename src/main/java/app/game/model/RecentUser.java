/*
 * Immutable record of a recently seen user that keeps its own id apart from userId. Equality, hash
 * code and text cover all three fields.
 */
package app.game.model;

import kotlin.jvm.internal.Intrinsics;

public final class RecentUser {
    public final int id;
    public final int userId;
    public final String username;

    public RecentUser(int id, int userId, String username) {
        // Only username is null-checked; the int fields have no range check.
        Intrinsics.checkNotNullParameter(username, "username");
        this.id = id;
        this.userId = userId;
        this.username = username;
    }

    /* Bit 0 of the mask means the id was left out and defaults to 0. */
    public RecentUser(int id, int userId, String username, int mask) {
        // Only bit 0 of the mask is read and any other bits are ignored. For example, mask 1 with
        // id 42 stores id 0, while mask 2 with id 42 keeps 42.
        this((mask & 1) != 0 ? 0 : id, userId, username);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecentUser) {
                RecentUser recentUser = (RecentUser) obj;
                // Two objects are equal only when id, userId and username all match, so the same
                // user with two different ids compares unequal.
                if (this.id == recentUser.id && this.userId == recentUser.userId && Intrinsics.areEqual(this.username, recentUser.username)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For id 1, userId 2 and username "a" (hash 97): (1 * 31 + 2) * 31 = 1023, plus 97 gives
        // 1120.
        int result = ((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.userId)) * 31;
        String username = this.username;
        return result + (username != null ? username.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output is labelled RecentUserEntity, not the class name.
        StringBuilder builder = new StringBuilder("RecentUserEntity(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(")");
        return builder.toString();
    }
}
