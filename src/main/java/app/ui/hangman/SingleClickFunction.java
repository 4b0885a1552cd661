/*
 * Wraps a one-argument function for views: each call casts the argument to View, rejects null,
 * forwards it to the delegate and returns Unit, dropping the delegate's result.
 */
package app.ui.hangman;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleClickFunction extends Lambda implements Function1 {

        public final Function1 delegate;

        public SingleClickFunction(Function1 delegate) {
            super(1);
            this.delegate = delegate;
        }

        public Object invoke(Object p1) {
            // An argument that is not a View fails here with a ClassCastException before the
            // delegate runs.
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            delegate.invoke(it);
            return Unit.INSTANCE;
        }
}
