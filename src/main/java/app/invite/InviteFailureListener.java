/*
 * Reports a failed dynamic-link lookup to the callback as null, the same value
 * InviteSuccessListener passes when no referrer id is found; the exception is dropped.
 */
package app.invite;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class InviteFailureListener implements OnFailureListener {
    public final Function1 callback;

    @Override
    public final void onFailure(Exception it) {
        callback.invoke(null);
    }

    public InviteFailureListener(Function1 callback) {
        this.callback = callback;
    }
}
