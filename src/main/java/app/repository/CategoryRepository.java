package app.repository;

import app.model.Category;

import h.Result;
import h.p.Continuation;

import java.util.List;

public interface CategoryRepository {
    /**
     * The category list arrives wrapped in a Result through the continuation.
     */
    Object getCategories(Continuation<? super Result<? extends List<Category>>> continuation);
}
