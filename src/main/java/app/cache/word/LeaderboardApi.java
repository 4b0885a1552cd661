package app.cache.word;

import com.privovel.hangman.data.model.entities.remote.LeaderboardDto;

import java.util.List;

import m.h0.t;

public interface LeaderboardApi {
    /**
     * type is a primitive and always has a value; the three boxed Integer parameters may be null.
     */
    @m.h0.f_2("leaderboard")
    Object getLeaderboard(@t("type") int type, @t("page_size") Integer pageSize, @t("last_user_id") Integer lastUserId, @t("last_score") Integer lastScore, h.p.d<? super List<LeaderboardDto>> continuation);
}
