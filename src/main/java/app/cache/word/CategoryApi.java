package app.cache.word;

import com.privovel.hangman.data.model.entities.remote.CategoryDto;

import java.util.List;

/**
 * Takes no query parameters; the result arrives as a list of CategoryDto.
 */
public interface CategoryApi {
    @m.h0.f_2("category")
    Object getCategories(h.p.d<? super List<CategoryDto>> continuation);
}
