/*
 * Holds the app context and its private SharedPreferences file, named after the package plus
 * "_preferences". It also builds the per-game keys used for saved game state.
 */
package app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class GamePreferences {
    public final Context context;

    public final SharedPreferences sharedPreferences;

    public GamePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Example: game 5 maps to the key "game_state_5".
     */
    public final String getGameStateKey(int gameId) {
        return "game_state_" + gameId;
    }
}
