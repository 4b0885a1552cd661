package app.repository;

import app.model.CharacterType;

import java.util.List;

/**
 * All three queries are synchronous and keyed by the settings key's string resource id.
 */
public interface SettingsRepository {
    List<CharacterType> getCharacterTypes(int key);
    boolean isSoundsEnabled(int key);
    int getKeyboardType(int key);
}
