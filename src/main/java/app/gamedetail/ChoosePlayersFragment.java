/*
 * Screen for choosing players before a game. It wires the find, start and invite controls, the
 * category spinner and two player lists to a view model, and renders each state the view model
 * publishes. User actions become GameDetailEvent objects passed to handleEvent. Each
 * GameDetailViewState rewrites the views, while GameDetailEffect values drive one-off output: a
 * snackbar, a toast, clearing the search field or a share chooser. Views are found through a
 * per-view cache, and onDestroyView empties it together with the spinner adapter so a recreated
 * view starts fresh. The view model and both list adapters are created lazily.
 */
package app.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.privovel.hangman.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model.Category;
import app.model.User;
import app.home.CategoryAdapter;
import app.mvi.BaseViewModel;
import app.invite.UiText;
import app.ui.hangman.CoroutineUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.StringQualifier;

public final class ChoosePlayersFragment extends Fragment {
  /**
   * Resolved on its first getValue through ViewModelResolver, with the store taken from the host
   * activity. The fragment keeps the same instance when its view is recreated.
   */
  public final Lazy gameViewModel;
  /**
   * Built once per fragment by UsersAdapterFactory and attached to the new RecyclerView in each
   * onViewCreated. Its rows can ask for a user's removal.
   */
  public final Lazy usersAdapter;
  /**
   * Built once per fragment by RecentsAdapterFactory. Its rows report a tapped recent user.
   */
  public final Lazy recentsAdapter;
  /**
   * Maps layout ids to found views. It stays null until the first lookup and is emptied in
   * onDestroyView.
   */
  public HashMap viewCache;
  /**
   * Set by the first state that has categories for the current view, and null again after
   * onDestroyView.
   */
  public CategoryAdapter categoryAdapter;

  /**
   * Each call reads the lazy field, so whichever caller comes first triggers resolution of the
   * view model.
   */
  public final BaseViewModel<GameDetailViewState, GameDetailEvent, GameDetailEffect>
  getViewModel() {
    return (BaseViewModel)gameViewModel.getValue();
  }

  // Looks up a view of the fragment's layout once and caches it by id.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cached = (View)viewCache.get(id);
    // On a miss the id is looked up in the current root view. Before a view exists or after it is
    // gone, null comes back and nothing is cached. Callers here cast and use the result at once,
    // so they must run while the view exists. A null result from findViewById is stored, but it
    // still reads as a miss on the next call.
    if (cached == null) {
      View root = getView();
      if (root != null) {
        cached = root.findViewById(id);
        viewCache.put(id, cached);
      } else {
        cached = null;
      }
    }
    return cached;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A recreated view gets its own spinner adapter, and the lists' adapters let go of the old views.
    categoryAdapter = null;
    ((RecyclerView)findCachedViewById(R.id.recyclerUsers)).setAdapter(null);
    ((RecyclerView)findCachedViewById(R.id.recyclerRecents)).setAdapter(null);
    // The cache is cleared last because the two lookups above read through it. An empty cache
    // makes the lookups after recreation reach the new views.
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    ((Button)findCachedViewById(R.id.btnFind)).setOnClickListener(new FragmentClickListener(0, this));
    Button startButton = (Button)findCachedViewById(R.id.btnStart);
    // Start sends StartClicked. The clicked view itself is not read.
    CoroutineUtils.setClickAction(startButton, new Function1() {
      @Override
      public Object invoke(Object value) {
        View clicked = (View)value;
        this.onStartClicked(clicked);
        return Unit.INSTANCE;
      }

      public final void onStartClicked(View it) {
        ChoosePlayersFragment.this.getViewModel().handleEvent(GameDetailEvent.StartClicked.INSTANCE);
      }
    });
    EditText findUserText = (EditText)findCachedViewById(R.id.edtFindUser);
    findUserText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other actions return false so the keyboard's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
          return false;
        }
        ((Button)findCachedViewById(R.id.btnFind)).performClick();
        return true;
      }
    });
    ((ImageView)findCachedViewById(R.id.btnInvite)).setOnClickListener(new FragmentClickListener(1, this));
    // The lazy values hand back the same adapter instances each time, so after a view is recreated
    // they are reattached, not rebuilt.
    RecyclerView recyclerView = (RecyclerView)findCachedViewById(R.id.recyclerUsers);
    recyclerView.setAdapter((PlayerListAdapter)usersAdapter.getValue());
    recyclerView = (RecyclerView)findCachedViewById(R.id.recyclerRecents);
    recyclerView.setAdapter((PlayerListAdapter)recentsAdapter.getValue());
    // Both observers are tied to the view lifecycle owner. They stop with the view, and a new pair
    // is added in the next onViewCreated.
    this.getViewModel().stateHolder.observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        this.onObserverChange((GameDetailViewState)value);
      }

      public final void onObserverChange(GameDetailViewState viewState) {
        TextView textView;
        // The spinner adapter is built once for each view, from the first non-empty category list.
        // Later changes to the list do not replace it.
        if (!viewState.categories.isEmpty() && ChoosePlayersFragment.this.categoryAdapter == null) {
          List categories = viewState.categories;
          Context context = ChoosePlayersFragment.this.requireContext();
          ChoosePlayersFragment.this.categoryAdapter = new CategoryAdapter(context, categories);
          Spinner spinner = (Spinner)ChoosePlayersFragment.this.findCachedViewById(R.id.spinCategories);
          spinner.setAdapter(ChoosePlayersFragment.this.categoryAdapter);
          spinner = (Spinner)ChoosePlayersFragment.this.findCachedViewById(R.id.spinCategories);
          spinner.setOnItemSelectedListener(new CategorySelectListener(ChoosePlayersFragment.this));
        }

        // The instructions show only while displayInstructions is true. Otherwise they are GONE
        // and take no space.
        textView = (TextView)ChoosePlayersFragment.this.findCachedViewById(R.id.txtInstructions);
        textView.setVisibility(viewState.displayInstructions ? View.VISIBLE : View.GONE);
        ((PlayerListAdapter)ChoosePlayersFragment.this.usersAdapter.getValue()).submitList(CollectionsKt.toList(viewState.users));
        ((PlayerListAdapter)ChoosePlayersFragment.this.recentsAdapter.getValue()).submitList(CollectionsKt.toList(viewState.recentUsers));
        // The selected category's position is found by id, not by reference. With ids [3, 7, 9]
        // and a selected id of 7, the loop breaks at index 1. With id 5 the iterator runs out and
        // index becomes -1.
        Category selected = viewState.category;
        int index;
        if (selected != null) {
          Spinner categorySpinner = (Spinner)ChoosePlayersFragment.this.findCachedViewById(R.id.spinCategories);
          index = 0;
          Iterator iterator = viewState.categories.iterator();

          // Position of the selected category in the list, or -1 when it is missing.
          while(true) {
            if (!iterator.hasNext()) {
              index = -1;
              break;
            }

            Category item = (Category)iterator.next();
            boolean matches;
            if (item.id == selected.id) {
              matches = true;
            } else {
              matches = false;
            }

            if (matches) {
              break;
            }

            ++index;
          }

          categorySpinner.setSelection(index);
        }

        Button startButton = (Button)ChoosePlayersFragment.this.findCachedViewById(R.id.btnStart);
        // "^ true" negates isEmpty, so Start is enabled only when at least one user is chosen.
        // With an empty list it is disabled.
        startButton.setEnabled(viewState.users.isEmpty() ^ true);
        ProgressBar findingProgress = (ProgressBar)ChoosePlayersFragment.this.findCachedViewById(R.id.pbFinding);
        int visibility;
        // While findingUser is true, the progress bar shows and both the find button and the
        // search field are disabled. They are re-enabled when a later state has findingUser false.
        if (viewState.findingUser) {
          visibility = View.VISIBLE;
        } else {
          visibility = View.GONE;
        }

        findingProgress.setVisibility(visibility);
        Button findButton = (Button)ChoosePlayersFragment.this.findCachedViewById(R.id.btnFind);
        boolean enabled;
        if (!viewState.findingUser) {
          enabled = true;
        } else {
          enabled = false;
        }

        findButton.setEnabled(enabled);
        EditText findUserText = (EditText)ChoosePlayersFragment.this.findCachedViewById(R.id.edtFindUser);
        if (viewState.findingUser) {
          enabled = false;
        } else {
          enabled = true;
        }

        findUserText.setEnabled(enabled);
        textView = (TextView)ChoosePlayersFragment.this.findCachedViewById(R.id.txtFindError);
        // findUserError holds a string resource id. When it is null the text becomes empty, which
        // clears any earlier error message.
        Number error = (Number)viewState.findUserError;
        String errorText;
        if (error != null) {
          index = error.intValue();
          String message = ChoosePlayersFragment.this.getString(index);
          if (message != null) {
            errorText = message;
          } else {
            errorText = "";
          }
        } else {
          errorText = "";
        }

        textView.setText(errorText);
      }
    });
    // Each effect is handled once as it arrives. An effect that matches none of the branches below
    // is ignored.
    this.getViewModel().effects.observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        this.onObserverChange((GameDetailEffect)value);
      }

      public final void onObserverChange(GameDetailEffect it) {
        if (it instanceof GameDetailEffect.RemovingUser) {
          User user = ((GameDetailEffect.RemovingUser)it).user;
          UiText message = ((GameDetailEffect.RemovingUser)it).resourceString;
          // The snackbar needs both a context and a root view. If either is missing, the effect is
          // dropped and no undo is offered.
          Context context = ChoosePlayersFragment.this.getContext();
          if (context != null) {
            View root = ChoosePlayersFragment.this.getView();
            if (root != null) {
              String text = message.resolve(context);
              String undo = ChoosePlayersFragment.this.getString(R.string.undo);
              // Undo sends UndoRemoveUserClicked for the same user that this effect named.
              UndoClickAction undoAction = new UndoClickAction(ChoosePlayersFragment.this, message, user);
              Snackbar snackbar = Snackbar.make(root, text, Snackbar.LENGTH_SHORT);
              snackbar.setAction(undo, new LambdaClickListener(undoAction));
              snackbar.show();
            }
          }
        } else {
          if (it instanceof GameDetailEffect.UserFound) {
            EditText findUserText = (EditText)ChoosePlayersFragment.this.findCachedViewById(R.id.edtFindUser);
            // A UserFound effect clears the search field.
            findUserText.getText().clear();
          } else {
            Toast toast;
            if (it instanceof GameDetailEffect.ShowError) {
              int messageId = ((GameDetailEffect.ShowError)it).messageId;
              FragmentActivity activity = ChoosePlayersFragment.this.requireActivity();
              toast = Toast.makeText(activity, messageId, Toast.LENGTH_SHORT);
              toast.show();
            } else if (it instanceof GameDetailEffect.SendInvite) {
              Uri dynamicLink = ((GameDetailEffect.SendInvite)it).dynamicLink;
              String username = ((GameDetailEffect.SendInvite)it).username;
              // The invite_text resource is formatted with the username and the link as its two
              // arguments. The chooser lets the user pick which app sends it.
              Intent intent = new Intent(Intent.ACTION_SEND);
              String inviteText = ChoosePlayersFragment.this.getResources().getString(R.string.invite_text, new Object[]{username, dynamicLink});
              intent.putExtra(Intent.EXTRA_TEXT, inviteText);
              intent.putExtra(Intent.EXTRA_SUBJECT, ChoosePlayersFragment.this.getString(R.string.invite_title));
              intent.setType(ChoosePlayersFragment.this.getString(R.string.invite_mime_type));
              Intent chooser = Intent.createChooser(intent, ChoosePlayersFragment.this.getString(R.string.invite_dialog_title));
              ChoosePlayersFragment.this.startActivity(chooser);
            }
          }
        }

      }
    });
    // Sent last, after every listener and both observers are registered, so whatever the view
    // model does in response reaches this view.
    this.getViewModel().handleEvent(GameDetailEvent.ChoosePlayersShown.INSTANCE);
  }

  public ChoosePlayersFragment() {
    // Passing the layout id lets Fragment inflate fragment_choose_players itself. The view model
    // qualifier is named after GameDetailViewModel's class name.
    super(R.layout.fragment_choose_players);
    String name = GameDetailViewModel.class.getName();
    StringQualifier qualifier = CoroutineUtils.named(name);
    ViewModelStoreProvider ownerProvider = new ViewModelStoreProvider(this);
    // Nothing is resolved here; ViewModelResolver first runs on the first getViewModel call. That
    // call needs the fragment attached, because ViewModelStoreProvider calls requireActivity.
    this.gameViewModel = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, qualifier, null, ownerProvider, null));
    this.usersAdapter = CoroutineUtils.lazy(new UsersAdapterFactory(this));
    this.recentsAdapter = CoroutineUtils.lazy(new RecentsAdapterFactory(this));
  }

  /**
   * Builds the users list adapter with only a remove callback. RemoveUserLambda reads the fragment
   * back from this factory each time a row asks for removal.
   */
  static final class UsersAdapterFactory extends Lambda implements Function0 {
    final ChoosePlayersFragment fragment;

    @Override
    public Object invoke() {
      return new PlayerListAdapter(new RemoveUserLambda(this), null);
    }

    UsersAdapterFactory(ChoosePlayersFragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }

  /**
   * Builds the recents list adapter with only a click callback. RecentUserLambda reads the
   * fragment from this factory each time a recent user is tapped.
   */
  static final class RecentsAdapterFactory extends Lambda implements Function0 {
    final ChoosePlayersFragment fragment;

    @Override
    public Object invoke() {
      return new PlayerListAdapter(null, new RecentUserLambda(this));
    }

    RecentsAdapterFactory(ChoosePlayersFragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }

  public static final int ZERO_PLACEHOLDER = 0;
}
