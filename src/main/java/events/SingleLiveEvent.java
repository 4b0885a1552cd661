package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off effects: each value set is delivered once to each observer, not again when
 * an observer restarts (e.g. after a rotation).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final Set<AtomicBoolean> pending = new CopyOnWriteArraySet<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        AtomicBoolean mine = new AtomicBoolean(false);
        pending.add(mine);
        super.observe(owner, value -> {
            if (mine.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        for (AtomicBoolean p : pending) {
            p.set(true);
        }
        super.setValue(value);
    }
}
