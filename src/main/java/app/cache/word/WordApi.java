package app.cache.word;

import com.privovel.hangman.data.model.entities.remote.WordDto;

import java.util.List;

/**
 * Takes no arguments; the word list arrives through the continuation.
 */
public interface WordApi {
    @m.h0.f_2("word")
    Object getWords(h.p.d<? super List<WordDto>> continuation);
}
