/*
 * Observable holding the keyboard's key background. Each time it is set, every current child of
 * the KeyboardView gets its own copy of the new drawable. When the drawable is null or cannot be
 * copied, the child's background is cleared instead.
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

public final class KeyBackgroundProperty extends ObservableProperty<Drawable> {
    public final KeyboardView keyboardView;

    public KeyBackgroundProperty(Object startValue, Object initialValue, KeyboardView keyboardView) {
        super(null);
        this.keyboardView = keyboardView;
    }
    public void afterChange(KProperty property, Drawable oldValue, Drawable newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        Drawable newDrawable = newValue;
        Drawable oldDrawable = oldValue;
        Iterator<View> iterator = ViewGroupKt.getChildren(keyboardView).iterator();
        while(iterator.hasNext()) {
            View child = iterator.next();
            Drawable background;
            if (newDrawable != null){
                // A fresh drawable from the constant state, then mutate, gives each key its own
                // state. Without this, a state change on one key, such as marking it correct,
                // could alter the look of keys that share the drawable.
                Drawable.ConstantState constantState = newDrawable.getConstantState();
                Drawable copy;
                if (constantState != null){
                    copy = constantState.newDrawable();
                }else{
                    copy = null;
                }
                if (copy != null){
                    background = copy.mutate();
                }else{
                    background = null;
                }
            }else{
                background = null;
            }

            child.setBackground(background);
        }
    }
}
