package app.cache.word;

import com.privovel.hangman.data.model.entities.local.WordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Every method ends in a continuation. Only getRandomWord and getWordById yield an entity; the
 * rest yield Unit.
 */
public interface WordDao {
    Object deleteAllWords(Continuation<? super Unit> continuation);

    Object deleteWord(int wordId, Continuation<? super Unit> continuation);

    Object getRandomWord(Continuation<? super WordEntity> continuation);

    Object getWordById(int wordId, Continuation<? super WordEntity> continuation);

    Object insertWords(List<WordEntity> list, Continuation<? super Unit> continuation);

    Object markWordUsed(int wordId, Continuation<? super Unit> continuation);
}
