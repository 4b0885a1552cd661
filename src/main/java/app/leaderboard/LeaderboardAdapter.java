/*
 * Binds leaderboard entries into rows of a RecyclerView list, each row showing a rank, a username
 * and a formatted score. ListAdapter holds the current list and uses EntryDiffCallback to work out
 * which rows changed when a new list is submitted. onCreateViewHolder inflates one row layout.
 * onBindViewHolder fills that row from getItem(position) and attaches an EntryClickListener, which
 * hands the bound entry to the onItemClick callback given at construction.
 */
package app.leaderboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaderboardEntry;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

public final class LeaderboardAdapter extends ListAdapter<LeaderboardEntry, RecyclerView.ViewHolder> {
    /**
     * Callback run with the tapped entry; its Unit result is not used.
     */
    public final Function1<LeaderboardEntry, Unit> onItemClick;

    public final class EntryViewHolder extends RecyclerView.ViewHolder {
        public EntryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public LeaderboardAdapter(Function1<? super LeaderboardEntry, Unit> onClick) {
        super(new EntryDiffCallback());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast narrows the wildcard type. A function that accepts any supertype of
        // LeaderboardEntry also accepts a LeaderboardEntry, so invoking it later holds.
        this.onItemClick = (Function1<LeaderboardEntry, Unit>) onClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever returns EntryViewHolder instances.
        EntryViewHolder entryViewHolder = (EntryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(entryViewHolder, "holder");
        final LeaderboardEntry item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = entryViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView txtRank = (TextView) itemView.findViewById(R.id.txtRank);
        Intrinsics.checkNotNullExpressionValue(txtRank, "itemView.txtRank");
        // The rank comes from the list position, not from the entry. Position 0 shows 1 and
        // position 9 shows 10, so the order of the submitted list decides the ranks.
        txtRank.setText(String.valueOf(position + 1));
        TextView txtUsername = (TextView) itemView.findViewById(R.id.txtUsername);
        Intrinsics.checkNotNullExpressionValue(txtUsername, "itemView.txtUsername");
        txtUsername.setText(item.username);
        TextView txtScore = (TextView) itemView.findViewById(R.id.txtScore);
        Intrinsics.checkNotNullExpressionValue(txtScore, "itemView.txtScore");
        // NumberFormat.getInstance() uses the device's default locale, so a score of 12345 shows
        // as 12,345 in an English locale and as 12.345 in a German one.
        txtScore.setText(NumberFormat.getInstance().format(Integer.valueOf(item.score)));
        // Each bind sets a new listener, which replaces the one from the row's previous item, so a
        // recycled row reports the entry it was last bound to.
        entryViewHolder.itemView.setOnClickListener(new EntryClickListener(entryViewHolder, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout, so viewType is not consulted.
        return new EntryViewHolder(CoroutineUtils.inflate(parent, R.layout.list_item_leaderboard_entry));
    }

    public static final class EntryDiffCallback extends DiffUtil.ItemCallback<LeaderboardEntry> {
        // Same contents: the entries are equal
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(LeaderboardEntry oldItem, LeaderboardEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Same item: the entries belong to the same user
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(LeaderboardEntry oldItem, LeaderboardEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Matching on userId lets DiffUtil treat a user whose score changed as the same row
            // updated in place, rather than as one row removed and another inserted.
            return oldItem.userId == newItem.userId;
        }
    }

    public final class EntryClickListener implements View.OnClickListener {
        public final LeaderboardAdapter.EntryViewHolder holder;
        public final LeaderboardEntry entry;

        public EntryClickListener(LeaderboardAdapter.EntryViewHolder holder, LeaderboardEntry entry) {
            this.holder = holder;
            this.entry = entry;
        }

        @Override
        public final void onClick(View view) {
            // Passes the entry captured at bind time, rather than reading the adapter list again
            // at the holder's current position.
            LeaderboardAdapter.this.onItemClick.invoke(this.entry);
        }
    }
}
