package app.ui.hangman;

import com.privovel.hangman.presentation.views.HangmanView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable Integer for a HangmanView. startValue is the starting value, and every change
 * redraws the view. Null values fail when unboxed.
 */
public final class ViewInvalidatingProperty extends ObservableProperty<Integer> {
    public final Object initialValue;
    public final HangmanView view;

    public ViewInvalidatingProperty(Object initialValue, Object startValue, HangmanView view) {
        super((Integer) startValue);
        this.initialValue = initialValue;
        this.view = view;
    }

    public void afterChange(KProperty property, Integer oldValue, Integer newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        int oldOffset = oldValue;
        int newOffset = newValue;
        view.invalidate();
    }
}
