/*
 * Tests the leaderboard and the settings screens against the local game server. userWithScore
 * seeds users, each with a single-play score. The leaderboard test reads the adapter's submitted
 * list through entries and pages through it with scrollToEnd. assertRanked then checks order and
 * ranks. The settings tests read SettingsFragment's preference screen and drive each preference's
 * change listener as its row or dialog would. The last test follows those choices through a single
 * play started from HomeActivity.
 */
package com.privovel.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;
import app.data.local.LocalDataStore;
import app.home.HomeViewState;
import app.leaderboard.LeaderboardAdapter;
import app.model.LeaderboardEntry;
import app.settings.SettingsFragment;
import app.ui.hangman.KeyView;
import com.privovel.hangman.data.model.entities.local.UserEntity;
import com.privovel.hangman.presentation.home.HomeActivity;
import com.privovel.hangman.presentation.leaderboard.LeaderboardActivity;
import com.privovel.hangman.presentation.play.PlayActivity;
import com.privovel.hangman.presentation.settings.SettingsActivity;
import com.privovel.hangman.presentation.views.KeyboardView;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Leaderboard and settings, against the server's stand-in. */
public class LeaderboardSettingsTest extends AppTest {

    /** A user on the stand-in with one single-play (game 0) score. */
    private int userWithScore(String name, int score) throws Exception {
        int id = call("POST", "user", "{\"username\":\"" + name + "\"}").getAsJsonObject().get("id").getAsInt();
        // game_id 0 marks a single-play score, which is what the leaderboard ranks here.
        call("POST", "score", "{\"game_id\":0,\"user_id\":" + id + ",\"round\":1,\"word_id\":1,\"score\":" + score + ",\"correct\":true}");
        return id;
    }

    private static List<LeaderboardEntry> entries(RecyclerView list) {
        // getCurrentList is the list last submitted to the ListAdapter, so it counts loaded rows,
        // not only the children laid out on screen.
        return ((LeaderboardAdapter) list.getAdapter()).getCurrentList();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's end reached; waits for the next page to join the rows shown. */
    private void scrollToEnd(RecyclerView list, int expected) throws Exception {
        // Scrolls to the last loaded row and lets layout run; the downward fling then reaches the
        // list's end, which loads the next page.
        list.scrollToPosition(entries(list).size() - 1);
        ShadowLooper.idleMainLooper();
        list.fling(0, 5000);
        // An exact size, so a page added twice or not at all times out after 10 s.
        waitUntil(() -> entries(list).size() == expected);
    }

    /** Rows best first, each name once, and the last row's rank goes on from the pages before. */
    private static void assertRanked(RecyclerView list, int size) {
        // Player i has score i × 10, so best first puts player (45 − i) at index i. For example,
        // index 0 is player45 with 450, and index 19 is player26.
        List<LeaderboardEntry> rows = entries(list);
        assertEquals(size, rows.size());
        for (int i = 0; i < size; i++) assertEquals("player" + (45 - i), rows.get(i).username);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the last row is
        // scrolled into view and the layout run first.
        list.scrollToPosition(size - 1);
        ShadowLooper.idleMainLooper();
        // The last row's rank equals the row count (e.g. "40" after two pages), so ranks continue
        // across pages instead of starting again at 1.
        assertEquals(String.valueOf(size), text(list.findViewHolderForAdapterPosition(size - 1).itemView, R.id.txtRank));
    }

    @Test
    public void leaderboardListsByScorePagesAndReloadsPeriods() throws Exception {
        // Forty-five users with scores 10 to 450; pages of 20 give 20, then 20, then 5 rows.
        for (int i = 1; i <= 45; i++) userWithScore("player" + i, i * 10);
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerLeaderboard);

        // all time, best first, a page of 20; the row shows rank, name and score
        waitUntil(() -> entries(list).size() == 20 && list.getChildCount() > 0);
        // The first child is the top of the list, since nothing has been scrolled yet.
        View first = list.getChildAt(0);
        assertEquals("1", text(first, R.id.txtRank));
        assertEquals("player45", text(first, R.id.txtUsername));
        assertEquals("450", text(first, R.id.txtScore));
        assertRanked(list, 20);

        // each end of the list adds the page after the last row: ranks 21-40, then 41-45
        scrollToEnd(list, 40);
        assertRanked(list, 40);
        scrollToEnd(list, 45);
        assertRanked(list, 45);

        // another period starts again from its first page, and pages at its end too; the spinner
        // tells of the choice once, after its layout, as on Android (not also at once, as Robolectric's)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) activity.findViewById(R.id.spinPeriod)).setSelection(1);
        // Cleared at once so later spinner use in this test keeps Robolectric's default behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        waitUntil(() -> entries(list).size() == 20);
        // The same best-first names are required, so every score posted above must also count in
        // this period.
        assertRanked(list, 20);
        scrollToEnd(list, 40);
        assertRanked(list, 40);
    }

    @Test
    public void leaderboardShowsErrorWithServerDown() throws Exception {
        // Stopped before the activity exists, so its first load fails and the error view must
        // become visible with get_data_error.
        server.stop();
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        TextView error = activity.findViewById(R.id.txtError);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.get_data_error), error.getText().toString());
    }

    private static SettingsFragment settings(SettingsActivity activity) {
        // SettingsActivity hosts the fragment in settingsContainer.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
    }

    @Test
    public void settingsShowThreePreferencesRefuseNoCharacterAndCloseHome() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = settings(activity);
        // Lets the preference list be bound so that the list view and the screen's preferences can
        // be read.
        ShadowLooper.idleMainLooper();
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // The list view's item count must equal the three preferences, so no other rows are shown.
        assertEquals(3, fragment.getListView().getAdapter().getItemCount());
        assertEquals("Keyboard layout", screen.getPreference(0).getTitle());
        assertEquals("Sounds", screen.getPreference(1).getTitle());
        assertEquals("Characters", screen.getPreference(2).getTitle());

        // an empty character choice is refused and the stored one (all three) stays
        MultiSelectListPreference characters = (MultiSelectListPreference) screen.getPreference(2);
        // callChangeListener returns the listener's verdict; false means refused. Because
        // setValues is then not called, the stored values stay as they were.
        assertFalse(characters.callChangeListener(Collections.emptySet()));
        assertEquals(Set.of("0", "1", "2"), characters.getValues());
        // The summary's order follows the stored set, which has no fixed order, so the names are
        // sorted before comparing.
        assertEquals("Balloons, Flower, Hangman", sorted(characters.getSummary().toString()));

        activity.findViewById(R.id.btnHome).performClick();
        // The home button finishes the settings activity.
        assertTrue(activity.isFinishing());
    }

    private static String sorted(String summary) {
        // Splits on ", ", so an entry name that itself contained ", " would be split too.
        String[] parts = summary.split(", ");
        java.util.Arrays.sort(parts);
        return String.join(", ", parts);
    }

    @Test
    public void settingsChoicesReachSinglePlay() throws Exception {
        // alphabet keyboard, sounds off, only the flower, chosen as the preference rows and dialogs do
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = settings(settings);
        ShadowLooper.idleMainLooper();
        PreferenceScreen screen = fragment.getPreferenceScreen();
        ListPreference keyboard = (ListPreference) screen.getPreference(0);
        // The value is stored only if the listener accepts it, as the list dialog does. "1" is the
        // layout that PlayActivity later shows with B as its second key.
        if (keyboard.callChangeListener("1")) keyboard.setValue("1");
        // A tap on row 1 toggles the sounds preference, as the user's tap would.
        fragment.getListView().findViewHolderForAdapterPosition(1).itemView.performClick();
        MultiSelectListPreference characters = (MultiSelectListPreference) screen.getPreference(2);
        assertTrue(characters.callChangeListener(Set.of("2")));
        characters.setValues(Set.of("2"));
        // With a single character chosen, the summary is just that one name.
        assertEquals("Flower", characters.getSummary());
        settings.findViewById(R.id.btnHome).performClick();

        // a player on the phone, single play from home in the first category
        int id = call("POST", "user", "{\"username\":\"flora\"}").getAsJsonObject().get("id").getAsInt();
        LocalDataStore store = KoinJavaComponent.get(LocalDataStore.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveUser(new UserEntity(id, "flora", 0), c));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Single play needs a selected category and an unplayed local word of category 1. The word
        // is queried on the IO dispatcher, and the wait goes on until both exist.
        waitUntil(() -> ((HomeViewState) home.getViewModel().getViewState()).selectedCategory != null
                && BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> store.getRandomWordOfCategory(1, c)) != null);
        home.findViewById(R.id.btnSinglePlay).performClick();
        ShadowLooper.idleMainLooper();
        // Play is started at once on the click, so the intent is present after one idle of the
        // looper.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        KeyboardView keys = play.findViewById(R.id.keyboard);
        // Waits for the keyboard's keys and the category name, both set after background loads.
        waitUntil(() -> keys.getChildCount() > 1 && !"".equals(play.<TextView>findViewById(R.id.txtCategoryName).getText().toString()));
        // The second key being B shows that the keyboard layout chosen above reached play.
        assertEquals("B", ((KeyView) keys.getChildAt(1)).getLetter());
        // Only the flower is shown, matching the single character chosen in settings.
        assertEquals(View.VISIBLE, play.findViewById(R.id.flower).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.hangman).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.balloons).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // keys drop clicks within a second of the last (from 0)
        keys.getChildAt(0).performClick();
        keys.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // One of the two keys could match the word, yet neither sound is played because sounds
        // were toggled off.
        assertFalse(shadowOf(play.getSoundPool()).wasResourcePlayed(R.raw.answer_correct));
        assertFalse(shadowOf(play.getSoundPool()).wasResourcePlayed(R.raw.answer_incorrect_2));
    }
}
