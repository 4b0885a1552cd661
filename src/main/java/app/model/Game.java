/*
 * Immutable snapshot of one game: its id, its category both as an id and as an object, start text,
 * players and an optional game-over message. The constructor also derives activeGame from these
 * fields. Game.EMPTY, with id 0, a blank category and no players, has a null activeGame, so
 * callers can test activeGame to tell a real game from EMPTY. Player is a nested pair of id and
 * username. Equality, hashing and text cover the six constructor fields but not activeGame.
 */
package app.model;

import com.android.tools.r8.GeneratedOutlineSupport;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Game {
   /**
    * A typed constant that is always null.
    */
   public static final Game NONE = null;
   public static final Game EMPTY;
   public final int id;
   /**
    * Stored separately from category.id; the constructor does not check that the two agree.
    */
   public final int categoryId;
   public final String started;
   public final Category category;
   public final List<Game.Player> players;
   // This game itself when it has a positive id, else null.
   public final Game activeGame;
   /**
    * May be null; it is the only reference field that the constructor does not check.
    */
   public final String gameOverMessage;

   public Game(int id, int categoryId, String started, Category category, List<Game.Player> players, String gameOverMessage) {
      Intrinsics.checkNotNullParameter(started, "started");
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(players, "players");
      this.id = id;
      this.categoryId = categoryId;
      this.started = started;
      this.category = category;
      this.players = players;
      this.gameOverMessage = gameOverMessage;
      Game activeGame = null;
      // Worked case: id 5 sets activeGame to this object, while id 0 (as in EMPTY) or -1 leaves it
      // null.
      if (this.id > 0) {
         activeGame = this;
      }

      this.activeGame = activeGame;
   }

   @Override
   public String toString() {
      // Lists the six constructor fields in declaration order. activeGame is left out, since
      // printing it would recurse back into this same method.
      return GeneratedOutlineSupport.appendStringAndEnd(GeneratedOutlineSupport.newBuilder("Game(id=").append(this.id).append(", categoryId=").append(this.categoryId).append(", started=")
            .append(this.started).append(", category=").append(this.category).append(", players=").append(this.players).append(", gameOverMessage="),
            this.gameOverMessage, ")");
   }

   @Override
   public int hashCode() {
      // Folds the six fields in declaration order with multiplier 31. activeGame is excluded,
      // which matches equals and avoids hashing the object into itself.
      int idHash = Integer.hashCode(this.id) * 31;
      int categoryIdHash = GeneratedOutlineSupport.hashStep(this.categoryId, idHash, 31);
      String started = this.started;
      int startedHash = (categoryIdHash + (started != null ? started.hashCode() : 0)) * 31;
      Category category = this.category;
      int categoryHash = (startedHash + (category != null ? category.hashCode() : 0)) * 31;
      List<Game.Player> players = this.players;
      int playersHash = (categoryHash + (players != null ? players.hashCode() : 0)) * 31;
      String gameOverMessage = this.gameOverMessage;
      return playersHash + (gameOverMessage != null ? gameOverMessage.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Game) {
            Game game = (Game)other;
            // Players are compared with List.equals, so the same players in a different order make
            // the games unequal.
            if (this.id == game.id && this.categoryId == game.categoryId && Intrinsics.areEqual(this.started, game.started) && Intrinsics.areEqual(this.category, game.category) && Intrinsics.areEqual(this.players, game.players) && Intrinsics.areEqual(this.gameOverMessage, game.gameOverMessage)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   static {
      // EMPTY has id 0, so its activeGame is null. Its players list is the shared empty list
      // rather than null.
      EMPTY = new Game(0, 0, "", new Category(0, ""), (List) EmptyList.INSTANCE, null);
   }

   /**
    * A participant identified by a numeric id and a username; two players are equal only when both
    * fields match.
    */
   public static final class Player {
      public final int id;
      public final String username;

      public Player(int id, String username) {
         Intrinsics.checkNotNullParameter(username, "username");
         this.id = id;
         this.username = username;
      }

      @Override
      public String toString() {
         return GeneratedOutlineSupport.appendStringAndEnd(GeneratedOutlineSupport.newBuilder("Player(id=").append(this.id).append(", username="), this.username, ")");
      }

      @Override
      public int hashCode() {
         int idHash = Integer.hashCode(this.id);
         String username = this.username;
         // Worked case: id 2 with username "b" (hash 98) gives 98 + 62 = 160.
         return (username != null ? username.hashCode() : 0) + idHash * 31;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof Game.Player) {
               Game.Player player = (Game.Player)other;
               if (this.id == player.id && Intrinsics.areEqual(this.username, player.username)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
