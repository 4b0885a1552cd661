package app.cache.word;

import com.privovel.hangman.data.model.entities.remote.GamePlayerDto;
import com.privovel.hangman.data.model.entities.remote.GameWordDto;
import com.privovel.hangman.data.model.entities.remote.ScoreDto;
import com.privovel.hangman.data.model.entities.remote.StartGameRequestDto;
import com.privovel.hangman.data.model.entities.remote.StartGameResponseDto;

import java.util.List;

import m.a0;
import m.h0.o;
import m.h0.t;

/**
 * Three calls share the "game" path. They differ by annotation and by query name, game_id versus
 * user_id.
 */
public interface GameApi {
    @o("game")
    Object createGame(@m.h0.a StartGameRequestDto startGameRequestDto, h.p.d<? super StartGameResponseDto> continuation);

    @m.h0.f_2("game")
    Object getGamePlayers(@t("game_id") int gameId, h.p.d<? super GamePlayerDto> continuation);

    @m.h0.f_2("game_word")
    Object getGameWords(@t("game_id") int gameId, h.p.d<? super List<GameWordDto>> continuation);

    @m.h0.f_2("game")
    Object getGames(@t("user_id") int userId, h.p.d<? super List<Integer>> continuation);

    @m.h0.f_2("score")
    Object getScores(@t("game_id") int gameId, h.p.d<? super List<ScoreDto>> continuation);

    /**
     * The Void body means only the response wrapper carries anything back.
     */
    @o("score")
    Object postScore(@m.h0.a ScoreDto scoreDto, h.p.d<? super a0<Void>> continuation);
}
