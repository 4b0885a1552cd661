/*
 * Observable boolean behind KeyView's incorrect flag. Every assignment, even a repeated one, calls
 * refreshDrawableState, so onCreateDrawableState runs again and can add or drop the incorrect
 * state.
 */
package app.ui.hangman;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class IncorrectStateProperty extends ObservableProperty {
    public final KeyView view;

    public IncorrectStateProperty(Object startValue, Object initialValue, KeyView view) {
        super(initialValue);
        this.view = view;
    }

    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        boolean oldState = (Boolean)oldValue;
        boolean newState = (Boolean)newValue;
        view.refreshDrawableState();
    }
}
