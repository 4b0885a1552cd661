/*
 * Forwards a click on a game row to the onClick function of the adapter that created the row's
 * holder, passing the game bound to that row.
 */
package app.home;

import android.view.View;

import app.model.Game;

public final class GameClickListener implements View.OnClickListener {
    public final GameListAdapter.GameViewHolder holder;
    public final Game game;

    @Override
    public final void onClick(View view) {
        holder.getAdapter().onClick.invoke(game);
    }

    public GameClickListener(GameListAdapter.GameViewHolder holder, Game game) {
        this.holder = holder;
        this.game = game;
    }
}
