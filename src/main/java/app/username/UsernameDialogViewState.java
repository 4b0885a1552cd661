/*
 * Immutable state of the username dialog: an optional string resource id for a validation error,
 * where null means no error. equals and hashCode compare only that id, so two states with the same
 * error are equal.
 */
package app.username;

import app.mvi.ViewState;
import kotlin.jvm.internal.Intrinsics;

public final class UsernameDialogViewState implements ViewState {
    public final Integer errorResId;
    public UsernameDialogViewState(Integer errorResId) {
        this.errorResId = errorResId;
    }
    public UsernameDialogViewState() {
        this.errorResId = null;
    }
    public UsernameDialogViewState(Integer errorResId, int mask) {
        this.errorResId = (mask & 1) != 0 ? null : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UsernameDialogViewState)) return false;
        UsernameDialogViewState that = (UsernameDialogViewState) o;
        // areEqual treats two nulls as equal and compares boxed ids by value.
        return Intrinsics.areEqual(errorResId, that.errorResId);
    }

    @Override
    public int hashCode() {
        // A null error hashes to 0, matching equals, which treats two nulls as equal.
        return errorResId == null ? 0 : errorResId.hashCode();
    }

    @Override
    public String toString() {
        return "UsernameDialogViewState(errorResId=" + errorResId + ")";
    }
}
