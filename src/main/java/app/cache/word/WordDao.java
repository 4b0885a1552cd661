package app.cache.word;

import com.privovel.hangman.data.model.entities.local.WordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Every method ends in a continuation. Only getRandomWord and getRandomWordOfCategory yield an
 * entity; the rest yield Unit.
 */
public interface WordDao {
    Object markAllWordsUnplayed(Continuation<? super Unit> continuation);

    Object markCategoryWordsUnplayed(int categoryId, Continuation<? super Unit> continuation);

    Object getRandomWord(Continuation<? super WordEntity> continuation);

    Object getRandomWordOfCategory(int categoryId, Continuation<? super WordEntity> continuation);

    Object insertWords(List<WordEntity> words, Continuation<? super Unit> continuation);

    Object markWordUsed(int wordId, Continuation<? super Unit> continuation);
}
