package app.ui.hangman;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * startValue is the starting value, and every change to sections redraws the view. A null
 * value fails when unboxed.
 */
public final class SectionsProperty extends ObservableProperty {
    public final Object initialValue;
    public final AbstractHangmanView view;
    public SectionsProperty(Object initialValue, Object startValue, AbstractHangmanView view) {
        super(startValue);
        this.initialValue = initialValue;
        this.view = view;
    }

    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        int oldSections = (Integer)oldValue;
        int newSections = (Integer)newValue;
        view.invalidate();
    }
}
