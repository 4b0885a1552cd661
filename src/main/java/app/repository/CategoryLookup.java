package app.repository;

import app.model.GameMode;

import java.util.List;

/**
 * All three queries are synchronous and keyed by categoryId.
 */
public interface CategoryLookup {
    List<GameMode> getWordsByCategory(int categoryId);
    boolean isCategoryUnlocked(int categoryId);
    int getLevelCount(int categoryId);
}
