/*
 * Shows one game's detail screen: a list of scores, the active game's start time and category, a
 * play button and a game-over message. When the view is created, it attaches a scores adapter kept
 * for the fragment's life and wires the play button to send PlayClicked. It then sends the game id
 * from its arguments and observes the view model's state, drawing each new state in showData.
 * Views are looked up through a per-view cache that is emptied when the view is destroyed, and the
 * view model is resolved lazily from the hosting activity's store.
 */
package app.gamedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.mappers.EntityMappersKt;
import app.model.Game;
import app.model.Score;
import app.model.Word;
import app.mvi.BaseViewModel;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

public final class GameDetailFragment extends Fragment {
    public static final int ZERO = 0;
    /**
     * Maps view ids to views found under the current root; it is created on first lookup and
     * cleared in onDestroyView so that no view from an old layout is returned.
     */
    public HashMap viewCache;
    /**
     * Resolved on first access with no locking (LazyThreadSafetyMode.NONE), so it must be read
     * from one thread only; the qualifier is built from GameDetailViewModel's class name.
     */
    public final Lazy viewModel = CoroutineUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, CoroutineUtils.named(GameDetailViewModel.class.getName()), null, new StoreOwnerSupplier(this), null));
    /**
     * One adapter per fragment instance. It survives view recreation, so its currentRound and
     * roundNumber carry over to the new view.
     */
    public final Lazy scoresAdapter = CoroutineUtils.lazy(ScoresAdapterSupplier.INSTANCE);
    
    public GameDetailFragment() {
        super(R.layout.fragment_game_detail);
    }
    
    /**
     * Returns the cached view for id, or looks it up under getView() and caches it. It returns
     * null when there is no view, and a missing id is stored as null and looked up again on the
     * next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so it lets go of the old list.
        ((RecyclerView)findViewCached(R.id.recyclerScores)).setAdapter(null);
        // Clearing the cache drops references to the destroyed views; without it, lookups after
        // the next onCreateView would return views of the old layout.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public final ScoreListAdapter getScoresAdapter() {
        return (ScoreListAdapter)this.scoresAdapter.getValue();
    }
    
    public final BaseViewModel<GameDetailViewState, GameDetailEvent, GameDetailEffect> getViewModel() {
        return (BaseViewModel)this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerScores = (RecyclerView)findViewCached(R.id.recyclerScores);
        recyclerScores.setAdapter(getScoresAdapter());
        Button btnPlay = (Button)findViewCached(R.id.btnPlay);
        final class PlayClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object it) {
                getViewModel().handleEvent(GameDetailEvent.PlayClicked.INSTANCE);
                return Unit.INSTANCE;
            }

            public PlayClickListener() {
                super(1);
            }
        }
        CoroutineUtils.onClick(btnPlay, new PlayClickListener());
        Bundle arguments = getArguments();
        // No arguments and no game_id key both give 0, since Bundle.getInt defaults to 0.
        int gameId = arguments != null ? arguments.getInt("game_id") : 0;
        this.getViewModel().handleEvent(new GameDetailEvent.DetailGameIdProvided(gameId));
        // Bound to getViewLifecycleOwner rather than the fragment, so updates stop when the view
        // is destroyed and each new view registers its own observer.
        this.getViewModel().stateHolder.observe(getViewLifecycleOwner(), new Observer<GameDetailViewState>() {
            @Override
            public void onChanged(GameDetailViewState it) {
                showData(it);
            }
        });
    }
    
    private final void showData(GameDetailViewState state) {
        Game activeGame = state.game.activeGame;
        if (activeGame != null) {
            TextView txtStarted = (TextView)findViewCached(R.id.txtStarted);
            txtStarted.setText(EntityMappersKt.formatDate(activeGame, "MMM dd, HH:mm"));
            TextView txtCategory = (TextView)findViewCached(R.id.txtCategory);
            txtCategory.setText(activeGame.category.categoryName);
        }

        this.getScoresAdapter().submitList(state.scores);
        ScoreListAdapter roundAdapter = this.getScoresAdapter();
        Word word = state.word;
        Integer currentRound;
        if (word != null) {
            currentRound = word.round;
        } else {
            currentRound = null;
        }

        // Refresh the list only when the current round changes
        if (!Intrinsics.areEqual(currentRound, roundAdapter.currentRound)) {
            roundAdapter.notifyDataSetChanged();
        }
        // Stored after the comparison so the next state is compared with this one. Example: rounds
        // 2 then 3 trigger one full refresh, 3 then 3 none, and a null word after a null word
        // none.
        roundAdapter.currentRound = currentRound;

        ScoreListAdapter maxRoundAdapter = this.getScoresAdapter();
        // Score with the highest round
        Iterator<Score> iterator = state.scores.iterator();
        // Keeps the first score with the highest round, since only a strictly larger round
        // replaces it. Example: rounds 1, 3, 3, 2 pick the first score with round 3.
        Score maxScore = null;
        if (iterator.hasNext()) {
            maxScore = iterator.next();
            if (iterator.hasNext()) {
                int maxRound = maxScore.round;

                do {
                    Score score = iterator.next();
                    int round = score.round;
                    if (maxRound < round) {
                        maxScore = score;
                        maxRound = round;
                    }
                } while(iterator.hasNext());
            }
        }

        // An empty score list leaves maxScore null, so roundNumber becomes 0.
        maxRoundAdapter.roundNumber = maxScore != null ? maxScore.round : 0;
        Button btnPlay = (Button)findViewCached(R.id.btnPlay);
        // Play is enabled only with a current word, no game-over message and the player not out.
        btnPlay.setEnabled(state.word != null && state.gameOverMessage == null && !state.amIOut);
        String label;
        
        // When enabled, the button shows the round-numbered label filled with myNextRound; when
        // disabled, it shows the plain label.
        label = btnPlay.isEnabled()
            ? this.getResources().getString(
                R.string.game_play_button_round,
                new Object[] {
                      state.myNextRound
                  }
              )
            : this.getString(R.string.game_play_button);
        
        btnPlay.setText(label);
        String message = state.gameOverMessage;
        // A null message leaves txtGameOver as it was, so once shown it stays visible for the rest
        // of this view.
        if (message != null) {
            TextView txtGameOver = (TextView)findViewCached(R.id.txtGameOver);
            txtGameOver.setVisibility(View.VISIBLE);
            txtGameOver.setText(message);
        }

    }

    /**
     * Builds a ViewModelOwner from the hosting activity's ViewModelStore, so the view model is
     * stored with the activity rather than this fragment; requireActivity throws if the fragment
     * is not attached.
     */
    public static final class StoreOwnerSupplier extends Lambda implements Function0 {
        @Override
        public ViewModelOwner invoke() {
            ComponentActivity storeOwner = this.fragment.requireActivity();
            FragmentActivity stateRegistry = this.fragment.requireActivity();
            ViewModelStore store = storeOwner.getViewModelStore();
            return new ViewModelOwner(store, stateRegistry);
        }

        public StoreOwnerSupplier(Fragment _fragment) {
            super(0);
            this.fragment = _fragment;
        }

        public final Fragment fragment;
    }
    
    /**
     * Called once by the viewModel lazy; it passes the qualifier and the store owner supplier to
     * Koin and asks for a BaseViewModel instance.
     */
    public static final class ViewModelSupplier extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return CoroutineUtils.getViewModel(this.fragment, this.qualifier, null, this.storeOwnerSupplier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null);
        }
        
        public ViewModelSupplier(Fragment fragment, Qualifier qualifier, Function0 state, Function0 storeOwnerSupplier, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.storeOwnerSupplier = storeOwnerSupplier;
        }

        public final Fragment fragment;
        public final Qualifier qualifier;
        public final Function0 storeOwnerSupplier;
    }

    /**
     * Stateless factory shared as INSTANCE; each fragment's lazy calls it once, giving one adapter
     * per fragment.
     */
    public static final class ScoresAdapterSupplier extends Lambda implements Function0 {
        @Override
        public ScoreListAdapter invoke() {
            return new ScoreListAdapter();
        }
        
        public static final ScoresAdapterSupplier INSTANCE = new ScoresAdapterSupplier();
        
        public ScoresAdapterSupplier() {
            super(0);
        }
    }
}
