package app.ui.hangman;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.privovel.hangman.presentation.views.KeyboardView;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.Iterator;

/**
 * Observable Integer on the keyboard. The owner argument is the starting value, and null values
 * fail when unboxed.
 */
public final class KeyboardBackgroundProperty extends ObservableProperty<Integer> {
    public final Object initialValue;
    public final KeyboardView keyboardView;
    public KeyboardBackgroundProperty(Object initialValue, Object owner, KeyboardView keyboardView) {
        super((Integer) owner);
        this.initialValue = initialValue;
        this.keyboardView = keyboardView;
    }

    @Override
    public void afterChange(KProperty property, Integer oldValue, Integer newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        int oldCount = (Integer) oldValue;
        int newCount = (Integer) newValue;
        // Keys are rebuilt first so the loop below gives the new children their backgrounds.
        keyboardView.rebuildKeys();
        Iterator<View> iterator = ViewGroupKt.getChildren(keyboardView).iterator();
        while (iterator.hasNext()) {
            View child = (View)iterator.next();
            // Each child gets its own mutated copy of the key background. Without a constant
            // state, or with no background, it gets none.
            Drawable background = keyboardView.getKeyBackground();
            Drawable copy;
            if(background != null) {
                Drawable.ConstantState constantState
                        = background.getConstantState();
                if(constantState != null) {
                    copy = constantState.newDrawable();
                }
                else{
                    copy = null;
                }
                if(copy != null) {
                    background = copy.mutate();
                }
                else{
                    background = null;
                }
            }
            else{
                background = null;
            }
            child.setBackground(background);
        }
    }
}
