/*
 * Tests the home screen through Robolectric activities against the local game server that AppTest
 * starts for each test. Players are created over HTTP. When the phone's own user matters, that
 * user is also saved in the LocalDataStore the app gets from Koin. Data is posted before
 * HomeActivity is built, so the activity's loads find it. waitUntil then runs the main looper
 * until background results reach the views. The tests check the shown texts, the started intents
 * and the username dialog.
 */
package com.privovel.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.data.local.LocalDataStore;
import app.gamedetail.ChoosePlayersFragment;
import app.gamedetail.GameDetailViewState;
import app.invite.InviteLinkBuilder;
import app.model.Category;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.JsonArray;
import com.privovel.hangman.data.model.entities.local.UserEntity;
import com.privovel.hangman.presentation.gamedetail.GameDetailActivity;
import com.privovel.hangman.presentation.home.HomeActivity;
import com.privovel.hangman.presentation.play.PlayActivity;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Home data, the username dialog and invites, against the server's stand-in. */
public class HomeTest extends AppTest {

    private int createUser(String name) throws Exception {
        // The reply's "id" is the server's id for the new user; a reply without it fails here with
        // an exception rather than returning a number.
        return call("POST", "user", "{\"username\":\"" + name + "\"}").getAsJsonObject().get("id").getAsInt();
    }

    /** The user as the phone keeps it after choosing a name. */
    private int userOnPhone(String name) throws Exception {
        int id = createUser(name);
        // Looked up from Koin as the app's own code gets it, so the activities built afterwards
        // read the saved user.
        LocalDataStore store = KoinJavaComponent.get(LocalDataStore.class);
        // saveUser is a suspend function; runBlocking calls it on the test thread and returns only
        // once the save has finished, so the user is stored before any activity is built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveUser(new UserEntity(id, name, 0), c));
        return id;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(HomeActivity home, int id) {
        // Searches the activity's whole window, so ids laid out anywhere in the activity's content
        // are found.
        return text(home.getWindow().getDecorView(), id);
    }

    @Test
    public void homeShowsCategoriesGamesNameAndScoreAndStoredCategoriesOffline() throws Exception {
        int anna = userOnPhone("anna");
        int bert = createUser("bert");
        // A single-play score (game_id 0) of 30 for the phone's user; the home screen must show it
        // as the user's score.
        call("POST", "score", "{\"game_id\":0,\"user_id\":" + anna + ",\"round\":1,\"word_id\":1,\"score\":30,\"correct\":true}");
        // A game in category 2 whose first player is the other user; home must list it as a single
        // row.
        call("POST", "game", "{\"category_id\":2,\"user_ids\":[" + bert + "," + anna + "]}");
        // Fetched from the server so the assertions compare against whatever categories it serves,
        // not fixed names.
        JsonArray categories = call("GET", "category", null).getAsJsonArray();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Spinner spinner = home.findViewById(R.id.spinCategories);
        RecyclerView games = home.findViewById(R.id.recyclerGames);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the score is refreshed after 100 ms
        // All three loads must land, because categories, games and score arrive separately; any
        // one missing times out after 10 s.
        waitUntil(() -> spinner.getAdapter() != null && games.getChildCount() == 1 && "30".equals(text(home, R.id.txtUserScore)));
        assertEquals(categories.size(), spinner.getAdapter().getCount());
        assertEquals(0, spinner.getSelectedItemPosition());
        // The spinner starts at position 0, so the selected Category must be the first one the
        // server listed.
        assertEquals(categories.get(0).getAsJsonObject().get("category_name").getAsString(),
                ((Category) spinner.getSelectedItem()).categoryName);
        assertEquals("anna", text(home, R.id.txtUsername));
        // the game made by bert: its category, and the players other than me
        assertEquals(categories.get(1).getAsJsonObject().get("category_name").getAsString(), text(games.getChildAt(0), R.id.txtCategory));
        // Only the other player's name is shown, not the phone's own user.
        assertEquals("bert", text(games.getChildAt(0), R.id.txtPlayers));

        // With the server gone, a new HomeActivity can only fill its spinner from the categories
        // the first load stored on the phone, and the count must match.
        server.stop();
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Spinner stored = offline.findViewById(R.id.spinCategories);
        waitUntil(() -> stored.getAdapter() != null && stored.getAdapter().getCount() == categories.size());
    }

    /** Submits the name in the username dialog and waits for the dialog's error message. */
    private static void refused(Dialog dialog, String username, String message) throws Exception {
        ((EditText) dialog.findViewById(R.id.edtUsername)).setText(username);
        // Each call to refused expects a different message, so the wait cannot pass on the error
        // text left by the call before it.
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil(() -> message.equals(((TextView) dialog.findViewById(R.id.txtError)).getText().toString()));
    }

    @Test
    public void homeActionWithoutUserAsksForNameThenGoesOn() throws Exception {
        // A user with this name exists on the server, so the duplicate check has something to
        // find.
        createUser("taken");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the categories so that single play has a category to use once a name is
        // chosen.
        waitUntil(() -> ((Spinner) home.findViewById(R.id.spinCategories)).getAdapter() != null);
        // No user is saved on the phone, so the click opens the username dialog instead of
        // starting play.
        home.findViewById(R.id.btnSinglePlay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtUsername);

        // Three characters are too short, while the five-character name below passes the length
        // checks and fails only as a duplicate.
        refused(dialog, "abc", home.getString(R.string.username_too_short_error));
        // Twenty-one characters are too long, while six characters are accepted further down.
        refused(dialog, "abcdefghijklmnopqrstu", home.getString(R.string.username_too_long_error));
        // Letters followed by characters the name check refuses.
        refused(dialog, "smile\uD83D\uDE00", home.getString(R.string.username_invalid_chars_error));
        // This name passes the local checks, so the refusal can only come from the server already
        // having the name.
        refused(dialog, "taken", home.getString(R.string.username_duplicate_error));

        name.setText("newbie");
        dialog.findViewById(R.id.btnOk).performClick();
        // Both must hold: the dialog dismissed, and the pending action carried on by starting an
        // activity.
        waitUntil(() -> !dialog.isShowing() && shadowOf(home).peekNextStartedActivity() != null);
        // Exactly one user with this name on the server shows that the dialog created it once.
        assertEquals(1, call("GET", "user?username=newbie", null).getAsJsonArray().size());
        // the pending single play goes on
        assertEquals(PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeInviteSharesTheUsersLink() throws Exception {
        int anna = userOnPhone("anna");
        String link = KoinJavaComponent.get(InviteLinkBuilder.class).buildInviteLink(anna).toString();
        // The invite deep link, with referrerId set to the user's id, is percent-encoded as the
        // link parameter next to the app's package as apn.
        assertEquals("https://links.example?apn=com.privovel.hangman&link=http%3A%2F%2Fsite.example%2Finvite%3FreferrerId%3D" + anna, link);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click must start a chooser that wraps an ACTION_SEND intent, whose text is
        // invite_text filled with the user's name and the same link.
        home.findViewById(R.id.btnInvite).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.invite_text, "anna", link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void incomingInviteLinkOpensChoosingPlayersWithTheInviter() throws Exception {
        // A user saved on the phone keeps home from asking for a name before it handles the
        // invite.
        userOnPhone("anna");
        int bert = createUser("bert");
        String deepLink = "http://site.example/invite?referrerId=" + bert;
        // the followed link, as Android resolves it to an activity of the app
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the manifest's intent filters, so this checks that HomeActivity
        // is the activity that receives the browsable invite link.
        ResolveInfo resolved = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);
        // Made explicit so Robolectric builds that activity with the link's data.
        intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        // and what Play services adds for a dynamic link
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, deepLink, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // HomeActivity must read the referrer from the dynamic link data and start
        // GameDetailActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent choose = shadowOf(home).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), choose.getComponent().getClassName());

        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, choose).setup().get();
        // The detail screen opens on choosing players, not on an existing game.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChoosePlayersFragment));
        // The inviter, found by the id in the link, must appear among the chosen users.
        waitUntil(() -> ((GameDetailViewState) detail.getViewModel().getViewState()).users.stream().anyMatch(u -> u.id == bert));
    }
}
