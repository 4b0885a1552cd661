package app.data.repositories;

import app.data.local.LocalDataStore;
import app.model.CharacterType;
import app.repository.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Answers each SettingsRepository query straight from LocalDataStore with no caching, so every call
 * reads the store again.
 */
public final class LocalDataStoreDelegate implements SettingsRepository {
    public final LocalDataStore localDataStore;

    public LocalDataStoreDelegate(LocalDataStore localDataStore) {
        Intrinsics.checkNotNullParameter(
                localDataStore,
                "localDataStore"
        );
        this.localDataStore = localDataStore;
    }

    @Override
    public List<CharacterType> getCharacterTypes(int key) {
        return localDataStore.getCharacterTypes(key);
    }

    @Override
    public boolean isSoundsEnabled(int key) {
        // With no stored flag sounds count as on, because isSoundsEnabled defaults to true.
        return localDataStore.isSoundsEnabled(key);
    }

    @Override
    public int getKeyboardType(int key) {
        // The keyboard type is stored as a string ("0" or "1").
        return localDataStore.getKeyboardType(key);
    }
}
