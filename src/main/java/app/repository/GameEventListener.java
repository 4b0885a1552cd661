package app.repository;

/**
 * Receives GameEvent instances one at a time through handleEvent.
 */
public interface GameEventListener {
    void handleEvent(GameEvent event);
}
