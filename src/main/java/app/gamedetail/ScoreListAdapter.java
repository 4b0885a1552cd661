/*
 * Shows score rows from list_item_score with round, username and score, plus a status label. The
 * label's icon, text and color are derived from the score's correct flag and from the round the
 * adapter treats as current. currentRound and roundNumber are public mutable fields read at bind
 * time, so changing them affects only rows bound afterwards. Submitted lists are diffed with
 * ScoreDiffCallback.
 */
package app.gamedetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Score;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Objects;

public final class ScoreListAdapter extends ListAdapter<Score, ScoreListAdapter.ScoreViewHolder> {
    public ScoreListAdapter() {
        super(new ScoreDiffCallback());
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder(CoroutineUtils.inflate(parent, R.layout.list_item_score));
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /** Current round; when null, {@link #roundNumber} is used instead. */
    public Integer currentRound;

    /** Round used when {@link #currentRound} is null. */
    public int roundNumber;

    /** ViewHolder used by {@link ScoreListAdapter}. */
    public final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public ScoreViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Score score) {
            ((TextView) itemView.findViewById(R.id.txtRound)).setText(String.valueOf(score.round));
            ((TextView) itemView.findViewById(R.id.txtUsername)).setText(score.username);
            ((TextView) itemView.findViewById(R.id.txtScore)).setText(String.valueOf(score.score));
            // Example with currentRound null and roundNumber 3: a correct score from round 2 shows
            // as waiting in blue; a correct score from round 3 shows as correct; false shows as
            // out in red; null shows as waiting.
            int round = currentRound != null ? currentRound : roundNumber;
            int drawable;
            // A correct guess from an earlier round is shown as waiting rather than correct.
            if (score.round < round && Boolean.TRUE.equals(score.correct)) {
                drawable = R.drawable.ic_player_waiting;
            } else {
                drawable = statusDrawable(score.correct);
            }
            TextView txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            // The parameters are left, top, right, bottom, so the icon sits to the right of the
            // text; 0 means no drawable on that side.
            txtStatus.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    drawable,
                    0);
            // The text is chosen by comparing the drawable id picked above, so icon and label
            // always agree.
            txtStatus.setText(drawable == R.drawable.ic_player_correct ? "correct"
                    : drawable == R.drawable.ic_player_incorrect ? "out"
                    : drawable == R.drawable.ic_player_waiting ? "waiting" : "");
            Context context = itemView.getContext();
            int color;
            if (drawable == R.drawable.ic_player_correct) {
                color = context.getColor(R.color.playerCorrect);
            } else {
                // Red marks out and blue marks waiting; correct uses the app's playerCorrect color
                // resource.
                color = drawable == R.drawable.ic_player_incorrect ? Color.RED
                        : drawable == R.drawable.ic_player_waiting ? Color.BLUE : Color.LTGRAY;
            }
            txtStatus.setTextColor(color);
        }

        /**
         * Receives the {@link Boolean} result of a {@link Score} guess and returns the id of the drawable
         * representing the result.
         *
         * @return id of the drawable to apply to the {@link ScoreViewHolder}
         */
        @DrawableRes
        public final int statusDrawable(Boolean correct) {
            // A null result, meaning no answer yet, maps to the waiting icon.
            return Boolean.TRUE.equals(correct) ? R.drawable.ic_player_correct
                    : Boolean.FALSE.equals(correct) ? R.drawable.ic_player_incorrect : R.drawable.ic_player_waiting;
        }
    }

    /** DiffUtil callback for {@link ScoreListAdapter}. */
    public static final class ScoreDiffCallback extends DiffUtil.ItemCallback<Score> {
        @Override
        public boolean areItemsTheSame(Score oldItem, Score newItem) {
            // Identity includes the score value, so a changed score for the same user and round is
            // diffed as a removal plus an insertion rather than an in-place update.
            return oldItem.userId == newItem.userId && oldItem.round == newItem.round
                    && oldItem.score == newItem.score;
        }

        @Override
        public boolean areContentsTheSame(Score oldItem, Score newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
