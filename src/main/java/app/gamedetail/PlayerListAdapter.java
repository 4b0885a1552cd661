/*
 * Displays users as RecyclerView rows inflated from list_item_player, each showing the username.
 * ListAdapter diffs each submitted list with PlayerDiffCallback, matching rows by user id and
 * rebinding when users differ under equals. Two optional callbacks handle a tap on a row and a tap
 * on its remove link. Without a remove callback, the link is hidden.
 */
package app.gamedetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.User;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

/** {@link ListAdapter} used to display a list of users. */
public final class PlayerListAdapter extends ListAdapter<User, PlayerListAdapter.PlayerViewHolder> {
    public final Function1<User, Unit> onPlayerClick;
    public final Function1<User, Unit> onRemovePlayer;

    /**
     * Without callbacks, row taps do nothing and every remove link is hidden.
     */
    public PlayerListAdapter() {
        this(null, null);
    }

    /**
     * Note the parameter order: the remove callback comes first, the click callback second. The
     * unchecked casts hold because a function accepting any supertype of User also accepts a User.
     */
    @SuppressWarnings("unchecked")
    public PlayerListAdapter(Function1<? super User, Unit> onRemovePlayer,
            Function1<? super User, Unit> onPlayerClick) {
        super(new PlayerDiffCallback());
        this.onPlayerClick = (Function1<User, Unit>) onPlayerClick;
        this.onRemovePlayer = (Function1<User, Unit>) onRemovePlayer;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerViewHolder(CoroutineUtils.inflate(parent, R.layout.list_item_player));
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView consults this only when stable ids are turned on.
        return getItem(position).id;
    }

    /** ViewHolder used by {@link PlayerListAdapter}. */
    public final class PlayerViewHolder extends RecyclerView.ViewHolder {
        public PlayerViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(User user) {
            // Listeners are set again on every bind, because a recycled holder may now show a
            // different user and must capture this one.
            itemView.setOnClickListener(view -> {
                if (onPlayerClick != null) {
                    onPlayerClick.invoke(user);
                }
            });
            ((TextView) itemView.findViewById(R.id.txtUsername)).setText(user.username);
            View txtRemove = itemView.findViewById(R.id.txtRemove);
            // The remove link is visible exactly when onRemovePlayer is set.
            txtRemove.setVisibility(onRemovePlayer != null ? View.VISIBLE : View.GONE);
            ((TextView) itemView.findViewById(R.id.txtRemove)).setOnClickListener(view -> {
                if (onRemovePlayer != null) {
                    onRemovePlayer.invoke(user);
                }
            });
        }
    }

    /** Diff callback for the {@link PlayerListAdapter}. */
    public static final class PlayerDiffCallback extends DiffUtil.ItemCallback<User> {
        @Override
        public boolean areItemsTheSame(User oldItem, User newItem) {
            // Rows are matched by user id; areContentsTheSame then decides whether a matched row
            // is rebound.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(User oldItem, User newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
