/*
 * Shows games in a RecyclerView, one list_item_game row each, with the other players' names,
 * status, start time and category. The ListAdapter base compares submitted lists through
 * GameDiffCallback. Each bind attaches a new GameClickListener that reaches the onClick function
 * given at construction through the holder. currentUsername is read at bind time to leave that
 * user out of the player list, so rows already bound keep their old text until they are bound
 * again.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privovel.hangman.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.mappers.EntityMappersKt;
import app.model.Game;
import app.ui.hangman.CoroutineUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GameListAdapter extends ListAdapter {
    /**
     * While this is null, only players whose username is also null are left out, since areEqual
     * treats two nulls as equal.
     */
    public String currentUsername;
    public final Function1<Game, Unit> onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(CoroutineUtils.inflate(parent, R.layout.list_item_game));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameViewHolder holder = (GameViewHolder) viewHolder;
        Game item = (Game) getItem(position);
        View itemView = holder.itemView;

        // Everyone in the game except the current user
        ArrayList<Game.Player> otherPlayers = new ArrayList<>();
        for (Game.Player player : item.players) {
            if (!Intrinsics.areEqual(player.username, holder.getAdapter().currentUsername)) {
                otherPlayers.add(player);
            }
        }

        int index = 0;
        String playersToDisplay = "";
        for (Game.Player player : otherPlayers) {
            int nextIndex = index + 1;
            // The counter can go negative only after int overflow, which this guard turns into an
            // exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Example: other players ann and bo give "ann" and then "ann, bo"; with no other
            // players the text stays empty.
            playersToDisplay = playersToDisplay + (index != 0 ? ", " + player.username : player.username);
            index = nextIndex;
        }

        TextView txtPlayers = (TextView) itemView.findViewById(R.id.txtPlayers);
        txtPlayers.setText(playersToDisplay);
        TextView txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
        String gameOverMessage = item.gameOverMessage;
        // A null gameOverMessage means the game is still running, shown as the literal "playing".
        txtStatus.setText(gameOverMessage == null ? "playing" : gameOverMessage);
        TextView txtStarted = (TextView) itemView.findViewById(R.id.txtStarted);
        txtStarted.setText(EntityMappersKt.formatDate(item, "MMM dd, HH:mm"));
        TextView txtCategory = (TextView) itemView.findViewById(R.id.txtCategory);
        txtCategory.setText(item.category.categoryName);
        // A new listener on every bind holds this row's current game, so a recycled holder reports
        // the game it now shows.
        itemView.setOnClickListener(new GameClickListener(holder, item));
    }

    public GameListAdapter(Function1<? super Game, Unit> onClick) {
        super(new GameDiffCallback());
        this.onClick = (Function1<Game, Unit>) onClick;
    }

    /**
     * Inner rather than static, so each holder keeps the adapter that created it and the click
     * listener can reach its onClick and currentUsername.
     */
    public final class GameViewHolder extends RecyclerView.ViewHolder {
        public GameViewHolder(View itemView) {
            super(itemView);
        }

        // The adapter that created this holder
        public GameListAdapter getAdapter() {
            return GameListAdapter.this;
        }
    }

    /**
     * Rows stand for the same game when the ids match; contents count as unchanged only when the
     * Game objects are equal, so a changed field redraws the row without moving it.
     */
    public static final class GameDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            Game oldItem = (Game) oldObject;
            Game newItem = (Game) newObject;
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            Game oldItem = (Game) oldObject;
            Game newItem = (Game) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
