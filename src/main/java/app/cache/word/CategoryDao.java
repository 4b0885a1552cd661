package app.cache.word;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;

import h.m_2;

import java.util.List;

/**
 * Implemented by CategoryDao_Impl, where an insert replaces any row that has the same id.
 */
public interface CategoryDao {
    Object getAllCategories(h.p.d<? super List<CategoryEntity>> continuation);

    Object insertCategories(List<CategoryEntity> categories, h.p.d<? super m_2> continuation);
}
