package app.mvi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.GameEvent;
import app.repository.GameEventListener;
import events.SingleLiveEvent;
import kotlin.UninitializedPropertyAccessException;

/**
 * Base ViewModel that keeps track of the current view state (MVI)
 * and emits one-off side-effect actions to the view.
 */
public abstract class BaseViewModel<STATE extends ViewState, EVENT extends UiEvent, EFFECT extends BaseAction> extends ViewModel {
    public STATE viewState;
    public final GameEventListener analytics;
    public final MutableLiveData<STATE> stateHolder;
    public final SingleLiveEvent<EFFECT> effects;

    public BaseViewModel() {
        this(null, 1);
    }

    public BaseViewModel(GameEventListener analytics) {
        this.analytics = analytics;
        stateHolder = new MutableLiveData<>();
        effects = new SingleLiveEvent<>();
    }

    public BaseViewModel(GameEventListener analytics, int defaultsMask) {
        this(null);
    }

    /**
     * Throws UninitializedPropertyAccessException until setViewState has been called once, so a subclass must set an initial state
     * before anything reads it.
     */
    public final STATE getViewState() {
        STATE viewState = this.viewState;
        if (viewState == null) {
            throw new UninitializedPropertyAccessException("viewState not initialised");
        }
        return viewState;
    }

    public abstract void handleEvent(EVENT event);

    public final void sendEffect(EFFECT effect) {
        effects.postValue(effect);
    }

    /**
     * The event is reported only when an analytics listener was supplied; the effect is emitted
     * either way.
     */
    public final void sendEffectWithEvent(EFFECT effect, GameEvent event) {
        GameEventListener analytics = this.analytics;
        if (analytics != null) {
            analytics.handleEvent(event);
        }
        effects.postValue(effect);
    }

    /**
     * The field is set before posting, so getViewState already returns the new state while
     * observers are notified.
     */
    public final void setViewState(STATE value) {
        viewState = value;
        stateHolder.postValue(value);
    }
}
