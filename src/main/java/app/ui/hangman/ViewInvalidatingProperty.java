package app.ui.hangman;

import com.privovel.hangman.presentation.views.HangmanView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable Integer for a HangmanView. The owner argument is the starting value, and every change
 * redraws the view. Null values fail when unboxed.
 */
public final class ViewInvalidatingProperty extends ObservableProperty<Integer> {
    public final Object initialValue;
    public final HangmanView view;

    public ViewInvalidatingProperty(Object initialValue, Object owner, HangmanView view) {
        super((Integer) owner);
        this.initialValue = initialValue;
        this.view = view;
    }

    public void afterChange(KProperty property, Integer oldValue, Integer newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        int oldSections = (Integer)oldValue;
        int newSections = (Integer)newValue;
        view.invalidate();
    }
}
