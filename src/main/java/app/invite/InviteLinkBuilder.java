package app.invite;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the Firebase dynamic link that carries the inviting user's id.
 */
public final class InviteLinkBuilder {
    public final Uri buildInviteLink(int referrerId) {
        c.c.c.n.b.c();
        c.c.c.n.a linkBuilder = c.c.c.n.b.c().a();
        Uri uri = new Uri.Builder().scheme("http").authority("site.example").appendPath("invite")
                .appendQueryParameter("referrerId", String.valueOf(referrerId)).build();
        linkBuilder.b.putParcelable("link", uri);
        if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            linkBuilder.a.putString("domain", "https://links.example".replace("https://", ""));
        }
        linkBuilder.a.putString("domainUriPrefix", "https://links.example");
        c.c.c.c_2.b();
        Bundle androidParameters = new Bundle();
        c.c.c.c_2 firebaseApp = c.c.c.c_2.b();
        firebaseApp.a();
        // Stores this app's own package name under "apn".
        androidParameters.putString("apn", firebaseApp.a.getPackageName());
        c.c.c.c_2.b();
        Bundle unusedParameters = new Bundle();
        c.c.c.c_2 otherFirebaseApp = c.c.c.c_2.b();
        otherFirebaseApp.a();
        unusedParameters.putString("apn", otherFirebaseApp.a.getPackageName());
        linkBuilder.b.putAll(androidParameters);
        c.c.c.n.d.f_2.d(linkBuilder.a);
        Bundle linkData = linkBuilder.a;
        c.c.c.n.d.f_2.d(linkData);
        Uri dynamicLink = (Uri) linkData.getParcelable("dynamicLink");
        // Without a prebuilt dynamicLink, the link is assembled from the prefix's scheme,
        // authority and path, plus every non-null entry of "parameters" as a query parameter.
        if (dynamicLink == null) {
            Uri.Builder builder = new Uri.Builder();
            Uri prefix = Uri.parse(linkData.getString("domainUriPrefix"));
            builder.scheme(prefix.getScheme());
            builder.authority(prefix.getAuthority());
            builder.path(prefix.getPath());
            Bundle parameters = linkData.getBundle("parameters");
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
            dynamicLink = builder.build();
        }
        return dynamicLink;
    }
}
