package app.cache.word;

import com.privovel.hangman.data.model.entities.local.WordEntity;

import h.m_2;

import java.util.List;

/**
 * Every method ends in a continuation. Only getRandomWord and getWordById yield an entity; the
 * rest yield m_2.
 */
public interface WordDao {
    Object deleteAllWords(h.p.d<? super m_2> continuation);

    Object deleteWord(int wordId, h.p.d<? super m_2> continuation);

    Object getRandomWord(h.p.d<? super WordEntity> continuation);

    Object getWordById(int wordId, h.p.d<? super WordEntity> continuation);

    Object insertWords(List<WordEntity> list, h.p.d<? super m_2> continuation);

    Object markWordUsed(int wordId, h.p.d<? super m_2> continuation);
}
