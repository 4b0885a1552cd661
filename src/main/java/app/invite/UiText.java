/*
 * Base for text that is turned into a String only when a Context is passed to resolve.
 */
package app.invite;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiText {
    public abstract String resolve(Context context);

    public UiText(DefaultConstructorMarker marker) {
    }
}
