package app.repository;

import app.model.Word;

import h.Result;
import h.p.Continuation;

import java.util.List;

public interface LevelRepository {
    Object getLevels(Continuation<? super Result<? extends List<Word>>> continuation);
    /**
     * getLevel fetches one Word by index. getLevels fetches the whole list.
     */
    Object getLevel(int index, Continuation<? super Result<Word>> continuation);
}
