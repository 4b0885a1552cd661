/*
 * Immutable value object that groups one game with its category and its player list. Equality,
 * hash code and text are built from all three fields.
 */
package app.game.model;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;
import com.privovel.hangman.data.model.entities.local.GameEntity;
import com.privovel.hangman.data.model.entities.local.PlayerEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GamePlayers {
    public final CategoryEntity category;
    public final GameEntity game;
    /**
     * The list reference is stored as given with no copy, so later changes to the caller's list
     * show up here.
     */
    public final List<PlayerEntity> players;

    public GamePlayers(GameEntity game, CategoryEntity category, List<PlayerEntity> players) {
        // Each argument is checked before any field is assigned. A null throws at once, so a
        // constructed object never holds a null field.
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(players, "players");
        this.game = game;
        this.category = category;
        this.players = players;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamePlayers) {
                GamePlayers gamePlayers = (GamePlayers) obj;
                // Players are compared with List.equals, so both the order of the list and each
                // element's equality count.
                if (Intrinsics.areEqual(this.game, gamePlayers.game) && Intrinsics.areEqual(this.category, gamePlayers.category) && Intrinsics.areEqual(this.players, gamePlayers.players)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        GameEntity gameEntity = this.game;
        int listHash = 0;
        // The constructor rejects nulls, so the null branches here never apply. The hash is
        // (gameHash * 31 + categoryHash) * 31 + listHash; for hashes 1, 2 and 3 that gives 33 * 31
        // + 3 = 1026.
        int gameHash = (gameEntity != null ? gameEntity.hashCode() : 0) * 31;
        CategoryEntity categoryEntity = this.category;
        int categoryHash = (gameHash + (categoryEntity != null ? categoryEntity.hashCode() : 0)) * 31;
        List<PlayerEntity> list = this.players;
        if (list != null) {
            listHash = list.hashCode();
        }
        return categoryHash + listHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GamePlayers(game=");
        builder.append(this.game);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", players=");
        builder.append(this.players);
        builder.append(")");
        return builder.toString();
    }
}
