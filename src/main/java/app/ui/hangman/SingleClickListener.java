/*
 * Click listener that ignores clicks arriving within minIntervalMs of the last accepted click, so
 * rapid repeat taps run onSingleClick only once.
 */
package app.ui.hangman;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleClickListener implements View.OnClickListener {

    public int minIntervalMs;
    public final Function1<View, Unit> onSingleClick;
    public long lastClickTime;

    public SingleClickListener(int minIntervalMs, Function1<View, Unit> onSingleClick, int defaults) {
        Intrinsics.checkNotNullParameter(onSingleClick, "onSingleCLick");
        // When bit 1 of defaults is set, the argument is ignored and the interval is 1000 ms.
        this.minIntervalMs = (defaults & 1) != 0 ? 1000 : minIntervalMs;
        this.onSingleClick = onSingleClick;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        long now = SystemClock.elapsedRealtime();
        // Example with 1000 ms: a click accepted at 5000 blocks one at 5600. Ignored clicks leave
        // lastClickTime unchanged, so a click at 6000 passes.
        if (now - lastClickTime < minIntervalMs)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        onSingleClick.invoke(view);
    }
}
