/*
 * Static one-call wrappers through which Java reaches Kotlin, Koin and the ViewExtensions helpers.
 * Several pairs reach the same target (getViewModel and resolveViewModel, lazy with a mode and
 * lazyWithMode, the two scaled loaders, onClick and setClickAction), so either name of a pair
 * behaves the same.
 */
package app.ui.hangman;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.hangman.core.ui.views.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

/**
 * Static helpers the Java code calls: each hands on to the library function it stands for, and the
 * view helpers to the Kotlin forms in app.hangman.core.ui.views.
 */
public final class CoroutineUtils {
    /**
     * Private, because only the static members are used.
     */
    private CoroutineUtils() {
    }

    /**
     * Koin keys definitions by type plus qualifier, so registration and lookup must use the same
     * name.
     */
    public static StringQualifier named(String name) {
        return QualifierKt.named(name);
    }

    /**
     * All six arguments go unchanged to Koin's fragment getViewModel.
     */
    public static ViewModel getViewModel(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, KClass clazz, Function0 parameters) {
        return FragmentExtKt.getViewModel(fragment, qualifier, state, owner, clazz, parameters);
    }

    public static ViewModel resolveViewModel(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, KClass clazz, Function0 parameters) {
        return getViewModel(fragment, qualifier, state, owner, clazz, parameters);
    }

    /**
     * Gives the size when iterable is a Collection and otherwise the given size; e.g. a
     * three-element List gives 3.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int size) {
        return CollectionsKt.collectionSizeOrDefault(iterable, size);
    }

    /**
     * Kotlin's default lazy is synchronized: the first get runs the initializer under a lock, and
     * later gets return the stored value.
     */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * Throws the exception of a failed kotlin.Result value; any other value returns normally.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(scope) { block } in the scope's own context, started at once (the defaults). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** The DAO's Flow, handed back as the suspend function's result. */
    public static <T> Flow<T> toFlow(Flow<T> flow) {
        return flow;
    }

    /**
     * With attachToRoot false the parent only supplies layout params, and the inflated root comes
     * back unattached for the caller to add.
     */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * E.g. 8 at density 2.0 gives 16.0 pixels.
     */
    public static float dp(int dp) {
        return ViewExtensionsKt.getDpToPx(dp);
    }

    /**
     * In dp, not pixels, from the current configuration.
     */
    public static int screenWidthDp(View view) {
        return view.getResources().getConfiguration().screenWidthDp;
    }

    /**
     * Null when the resource can't be decoded.
     */
    public static Bitmap loadBitmap(Context context, int id) {
        return ViewExtensionsKt.getBitmap(context, id);
    }

    /**
     * Width is max(size, 1) and height follows in proportion by integer math; e.g. a 200x100 image
     * with size 50.7 gives 50x25.
     */
    public static Bitmap loadBitmap(Context context, int id, float size) {
        return ViewExtensionsKt.getScaledBitmap(context, id, size);
    }

    public static Bitmap loadScaledBitmap(Context context, int id, float size) {
        return ViewExtensionsKt.getScaledBitmap(context, id, size);
    }

    /**
     * A new flipped bitmap; the input is left as it is.
     */
    public static Bitmap mirror(Bitmap bitmap) {
        return ViewExtensionsKt.getMirrored(bitmap);
    }

    /**
     * Both ends of the range are included, and an empty range throws.
     */
    public static int randomIndex(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }

    /**
     * Goes through setOnClickListener, so it replaces any earlier listener.
     */
    public static void onClick(View view, Function1 action) {
        ViewExtensionsKt.onClick(view, action);
    }

    public static void setClickAction(View view, Function1 action) {
        ViewExtensionsKt.onClick(view, action);
    }
}
