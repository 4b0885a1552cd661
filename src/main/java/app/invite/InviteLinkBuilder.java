package app.invite;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the Firebase dynamic link that carries the inviting user's id.
 */
public final class InviteLinkBuilder {
    public final Uri buildInviteLink(int referrerId) {
        Uri uri = new Uri.Builder().scheme("http").authority("site.example").appendPath("invite")
                .appendQueryParameter("referrerId", String.valueOf(referrerId)).build();
        // Android parameters name this app's own package under "apn".
        return FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(uri)
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink().getUri();
    }

    /**
     * Hands the callback the referrer id of the invite link the intent was opened with, or null.
     */
    public final void getReferrerUserId(Intent intent, Function1<? super Integer, Unit> callback) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(new InviteSuccessListener(callback))
                .addOnFailureListener(new InviteFailureListener(callback));
    }
}
