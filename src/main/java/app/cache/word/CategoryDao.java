/*
 * Declares the suspending reads and writes for stored categories; each call hands its result to
 * the Continuation passed last.
 */
package app.cache.word;

import com.privovel.hangman.data.model.entities.local.CategoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CategoryDao {
    Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation);

    Object insertCategories(List<CategoryEntity> categories, Continuation<? super Unit> continuation);
}
