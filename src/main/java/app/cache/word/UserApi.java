package app.cache.word;

import com.privovel.hangman.data.model.entities.remote.UserDto;
import com.privovel.hangman.data.model.entities.remote.UserScoreDto;

import java.util.List;
import java.util.Map;

import m.h0.n;
import m.h0.o;
import m.h0.t;

public interface UserApi {
    /**
     * Shares the "score" path with GameApi.getScores; the two are told apart by user_id versus
     * game_id.
     */
    @m.h0.f_2("score")
    Object getUserScore(@t("user_id") int userId, h.p.d<UserScoreDto> continuation);

    @m.h0.f_2("user")
    Object getUsersByName(@t("username") String username, h.p.d<List<UserDto>> continuation);

    @o("user")
    Object override(@m.h0.a UserDto userDto, h.p.d<UserDto> continuation);

    /**
     * The body is a map, so it holds exactly the keys the caller puts in.
     */
    @n("user")
    Object update(@m.h0.a Map<String, Object> map, h.p.d<UserDto> continuation);
}
