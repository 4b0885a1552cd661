/*
 * Keeps the keyboard type as an observable Integer. Each assignment makes the KeyboardView rebuild
 * its keys, then gives every new key its own mutated copy of the current key background. Keys are
 * cleared when that background is null or has no constant state.
 */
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
 * The keyboard's type; a change rebuilds the keys. startValue is the starting value, and null
 * values fail when unboxed.
 */
public final class KeyboardTypeProperty extends ObservableProperty<Integer> {
    public final Object initialValue;
    public final KeyboardView keyboardView;
    public KeyboardTypeProperty(Object initialValue, Object startValue, KeyboardView keyboardView) {
        super((Integer) startValue);
        this.initialValue = initialValue;
        this.keyboardView = keyboardView;
    }

    @Override
    public void afterChange(KProperty property, Integer oldValue, Integer newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        int oldType = oldValue;
        int newType = newValue;
        // Keys are rebuilt before the loop, so the backgrounds go to the new children, not the
        // ones just replaced.
        keyboardView.rebuildKeys();
        Iterator<View> iterator = ViewGroupKt.getChildren(keyboardView).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            // Read again for each child so each key gets a separate copy; mutate keeps one key's
            // state changes from reaching the others.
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
