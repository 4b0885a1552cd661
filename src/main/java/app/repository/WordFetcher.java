package app.repository;

import app.model.LeaderboardEntry;
import app.model.LeaderboardPeriod;

import h.Result;
import h.p.Continuation;

import java.util.List;

public interface WordFetcher {
    /**
     * wildcard, limit and maxUsers are nullable Integers, so each may be passed as null.
     */
    Object searchWords(LeaderboardPeriod period, Integer wildcard, Integer limit, Integer maxUsers, Continuation<? super Result<? extends List<LeaderboardEntry>>> continuation);
}
