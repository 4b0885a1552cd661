/*
 * Turns each game event into a Firebase Analytics log entry. The constructor gets the analytics
 * instance once, and handleEvent then uses it for every event. handleEvent first builds a map of
 * named parameters for the event's subtype and copies the supported values into a Bundle. It then
 * picks an event name for the same subtype and logs the name with the bundle. A GameEvent subtype
 * that neither chain lists throws NoWhenBranchMatchedException before anything is logged.
 */
package app.data.local;

import android.content.Context;
import android.os.Bundle;

import app.repository.GameEvent;
import app.repository.GameEventListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AnalyticsTracker implements GameEventListener {

    /**
     * The constructor sets this field, and every handleEvent call reads it. It is public and not
     * final, so other code can replace the instance that later events go to.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(context)");
        this.firebaseAnalytics = firebaseAnalytics;
        // Fetches the Crashlytics component and fails if it is missing; the instance is not kept.
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseCrashlytics, "FirebaseCrashlytics.getInstance()");
    }

    /**
     * Tests the event's type twice with two parallel instanceof chains, one for the parameters and
     * one for the name. Both chains must list the same subtypes. If a subtype is added to only one
     * chain, the other chain throws NoWhenBranchMatchedException for events of that subtype.
     */
    @Override
    public void handleEvent(GameEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        Intrinsics.checkNotNullParameter(analyticsEvent, "$this$toProperties");
        Pair pair;
        Map properties;
        // Each branch yields a map with one or two entries. The key strings become the parameter
        // names shown in the analytics data, so renaming a key splits its history.
        if (analyticsEvent instanceof GameEvent.PlaySingleClickEvent) {
            Integer categoryId = ((GameEvent.PlaySingleClickEvent) analyticsEvent).categoryId;
            pair = new Pair<>("category_id", categoryId);
            properties = MapsKt.mapOf(pair);
        } else if (analyticsEvent instanceof GameEvent.PlayMultiClickEvent) {
            Integer categoryId = ((GameEvent.PlayMultiClickEvent) analyticsEvent).categoryId;
            pair = new Pair<>("category_id", categoryId);
            properties = MapsKt.mapOf(pair);
        } else if (analyticsEvent instanceof GameEvent.PlayMultiStartClickEvent) {
            GameEvent.PlayMultiStartClickEvent startEvent = (GameEvent.PlayMultiStartClickEvent) analyticsEvent;
            Integer categoryId = startEvent.categoryId;
            Pair categoryIdPair = new Pair<>("category_id", categoryId);
            // Example: a start event with categoryId 3 and nrPlayers 2 gives {category_id=3,
            // nr_players=2}, and both values reach the bundle as ints.
            Integer nrPlayers = startEvent.nrPlayers;
            Pair nrPlayersPair = new Pair<>("nr_players", nrPlayers);
            properties = MapsKt.mapOf(categoryIdPair, nrPlayersPair);
        } else if (analyticsEvent instanceof GameEvent.InviteClickEvent) {
            Integer userId = ((GameEvent.InviteClickEvent) analyticsEvent).userId;
            pair = new Pair<>("user_id", userId);
            properties = MapsKt.mapOf(pair);
        } else if (analyticsEvent instanceof GameEvent.InvitedStartEvent) {
            GameEvent.InvitedStartEvent invitedEvent = (GameEvent.InvitedStartEvent) analyticsEvent;
            Integer referrerId = invitedEvent.referrerUserId;
            Pair referrerIdPair = new Pair<>("referrer_id", referrerId);
            Integer invitedUserId = invitedEvent.userId;
            // A missing invited user id becomes 0, so user_id is always present for this event. A
            // null referrer id is still put in the map but dropped by the copy loop. Example:
            // referrerUserId 7 and userId null give referrer_id=7 and user_id=0.
            Integer userId = invitedUserId != null ? invitedUserId.intValue() : 0;
            Pair userIdPair = new Pair<>("user_id", userId);
            properties = MapsKt.mapOf(referrerIdPair, userIdPair);
        } else if (analyticsEvent instanceof GameEvent.WordsResetEvent) {
            Integer categoryId = ((GameEvent.WordsResetEvent) analyticsEvent).categoryId;
            pair = new Pair<>("category_id", categoryId);
            properties = MapsKt.mapOf(pair);
        } else if (analyticsEvent instanceof GameEvent.GameFinishedEvent) {
            // Example: correct=true ends up in the bundle as the long 1, and false as 0. A null
            // value leaves the event with no parameters at all.
            Boolean correct = ((GameEvent.GameFinishedEvent) analyticsEvent).correct;
            pair = new Pair<>("correct", correct);
            properties = MapsKt.mapOf(pair);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Bundle bundle = new Bundle();
        // String and Integer values are copied into the bundle, and a Boolean as 1 or 0 (a long,
        // as Firebase Analytics takes no Boolean). Null and any other type are left out without
        // error, and the event is still logged with fewer parameters.
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Boolean) {
                bundle.putLong(key, ((Boolean) value) ? 1L : 0L);
            }
        }
        // The event name is only chosen after the bundle is complete, so an unknown subtype has
        // already thrown in the first chain before this point.
        FirebaseAnalytics analytics = firebaseAnalytics;
        Intrinsics.checkNotNullParameter(analyticsEvent, "$this$toEventName");
        String eventName;
        if (analyticsEvent instanceof GameEvent.PlaySingleClickEvent) {
            eventName = "play_single_click";
        } else if (analyticsEvent instanceof GameEvent.PlayMultiClickEvent) {
            eventName = "play_multi_click";
        } else if (analyticsEvent instanceof GameEvent.PlayMultiStartClickEvent) {
            eventName = "play_multi_start_click";
        } else if (analyticsEvent instanceof GameEvent.InviteClickEvent) {
            eventName = "invite_click";
        } else if (analyticsEvent instanceof GameEvent.InvitedStartEvent) {
            eventName = "invite_accept";
        } else if (analyticsEvent instanceof GameEvent.WordsResetEvent) {
            eventName = "words_reset";
        } else if (analyticsEvent instanceof GameEvent.GameFinishedEvent) {
            eventName = "play_finished";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The name and bundle go to the instance held in the field when this line runs.
        analytics.logEvent(eventName, bundle);
    }
}
