package app.invite;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Reads the referrer id from an incoming invite link and passes it (or null) to the callback.
 */
public final class InviteSuccessListener<TResult> implements OnSuccessListener {
    public final Function1 callback;

    public InviteSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result gives the callback null.
        PendingDynamicLinkData linkData = (PendingDynamicLinkData) result;
        Integer referrerId = null;
        if (linkData != null) {
            Uri uri = linkData.getLink();
            if (uri != null) {
                List<String> pathSegments = uri.getPathSegments();
                // Only links whose first path segment is "invite" carry a referrer, e.g.
                // /invite?referrerId=42 gives 42; other links or a missing parameter give null.
                if (Intrinsics.areEqual(CollectionsKt.getOrNull(pathSegments, 0), "invite")) {
                    String queryParameter = uri.getQueryParameter("referrerId");
                    if (queryParameter != null) {
                        // A non-numeric value gives null, as a missing parameter does.
                        referrerId = StringsKt.toIntOrNull(queryParameter);
                    }
                }
            }
        }
        callback.invoke(referrerId);
    }
}
