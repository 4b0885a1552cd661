package app.repository;

import app.model.GameMode;

import java.util.List;

/**
 * All three queries are synchronous and keyed by the settings key's string resource id.
 */
public interface CategoryLookup {
    List<GameMode> getCharacterTypes(int key);
    boolean isSoundsEnabled(int key);
    int getKeyboardType(int key);

    /**
     * The character types under the name HomeViewModel reads them by.
     */
    default List<GameMode> getList(int key) {
        return getCharacterTypes(key);
    }
}
