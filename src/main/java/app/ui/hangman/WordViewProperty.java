package app.ui.hangman;

import com.privovel.hangman.presentation.views.WordView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * startValue is the starting value. Any change to the word calls WordView.update on the
 * view.
 */
public final class WordViewProperty extends ObservableProperty<String> {
    public final WordView view;

    public WordViewProperty(Object initialValue, Object startValue, WordView view) {
        super((String) startValue);
        this.view = view;
    }


    public void afterChange(KProperty property, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        String newWord = newValue;
        String oldWord = oldValue;
        this.view.update();
    }
}
