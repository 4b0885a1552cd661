/*
 * Text that becomes a string resource formatted with stored arguments once a Context is available.
 * It compares, hashes and prints by its resource id and its arguments.
 */
package app.invite;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FormatResourceString extends UiText {
    public final int resId;
    public final Object[] formatArgs;

    @Override
    public String resolve(Context context) {
        int resId = this.resId;
        Object[] formatArgs = this.formatArgs;
        // Passes a copy of the array as the format arguments; a null formatArgs throws here,
        // although hashCode accepts null.
        return context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FormatResourceString) {
                FormatResourceString that = (FormatResourceString) other;
                // Arrays compared with areEqual use Object.equals, so two instances are equal only
                // when they share the same argument array.
                if (this.resId == that.resId && Intrinsics.areEqual(this.formatArgs, that.formatArgs)) {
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
        // Example: resource id 5 with arguments hashing to 10 gives 5 * 31 + 10 = 165.
        int result = Integer.hashCode(this.resId) * 31;
        Object[] formatArgs = this.formatArgs;
        return result + (formatArgs != null ? Arrays.hashCode(formatArgs) : 0);
    }

    @Override
    public String toString() {
        return "FormatResourceString(id=" + this.resId + ", values=" + Arrays.toString(this.formatArgs) + ")";
    }

    public FormatResourceString(int resId, Object[] formatArgs) {
        super(null);
        this.resId = resId;
        this.formatArgs = formatArgs;
    }
}
