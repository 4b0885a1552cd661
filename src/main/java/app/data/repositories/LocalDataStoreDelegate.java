package app.data.repositories;

import app.data.local.LocalDataStore;
import app.model.GameMode;
import app.repository.CategoryLookup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Answers each CategoryLookup query straight from LocalDataStore with no caching, so every call
 * reads the store again.
 */
public final class LocalDataStoreDelegate implements CategoryLookup {
    public final LocalDataStore localDataStore;

    public LocalDataStoreDelegate(LocalDataStore localDataStore) {
        Intrinsics.checkNotNullParameter(
                localDataStore,
                "localDataStore"
        );
        this.localDataStore = localDataStore;
    }

    @Override
    public List<GameMode> getWordsByCategory(int categoryId) {
        return localDataStore.getGameCategories(categoryId);
    }

    @Override
    public boolean isCategoryUnlocked(int categoryId) {
        // A category with no stored flag counts as unlocked, because isGameActive defaults to
        // true.
        return localDataStore.isGameActive(categoryId);
    }

    @Override
    public int getLevelCount(int categoryId) {
        // The level count is the category's stored score.
        return localDataStore.getScore(categoryId);
    }
}
