package app.ui.hangman;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Holds a key's letter. startValue is the starting value, and every change redraws the
 * key.
 */
public final class LetterInvalidatingProperty extends ObservableProperty {
    public final KeyView view;

    public LetterInvalidatingProperty(Object initialValue, Object startValue, KeyView view) {
        super(startValue);
        this.view = view;
    }
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        String oldLetter = (String)oldValue;
        String newLetter = (String)newValue;
        view.invalidate();
    }

}
