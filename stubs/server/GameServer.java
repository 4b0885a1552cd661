/*
 * A plain stand-in for the Hangman game's server, which can't be had. It answers the endpoints the
 * app's Retrofit interfaces declare (app/cache/word/*Api.kt) on 127.0.0.1, from state held in
 * memory only; the categories and words come from words.json beside this file. JSON uses the app's
 * lower-case-with-underscores field names. The X-API-KEY header is accepted whatever it holds.
 */
package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

public class GameServer {
    // The shapes the app's DTOs read and write (remote/*Dto.kt); transient fields stay on the server.
    static class Category { int id; String categoryName; }
    static class Word { int id; String word; int categoryId; }
    static class User { int id; String username; String token; }
    static class Player { int userId; String username; }
    static class Game { int id; int categoryId; String started; Category category; List<Player> players; transient List<GameWord> words = new ArrayList<>(); }
    static class GameWord { int gameId; int round; int wordId; String word; int categoryId; }
    static class Score { int id; int gameId; int userId; int round; int wordId; int score; boolean correct; transient long time; }
    static class StartGame { int categoryId; List<Integer> userIds; }
    static class Started { int id; int userId; int categoryId; String started; }
    static class Entry { int userId; String username; int score; }

    static class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create();
    private final List<Category> categories = new ArrayList<>();
    private final List<Word> words = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Game> games = new LinkedHashMap<>();
    private final List<Score> scores = new ArrayList<>();
    private final Random random = new Random();
    private int lastScoreId;
    private HttpServer http;

    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer();
        server.load();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/api/", server::handle);
        server.http.start();
        return server;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    /** words.json maps each category name to its words; ids follow the file's order from 1. */
    private void load() throws IOException {
        InputStream in = GameServer.class.getResourceAsStream("/server/words.json");
        if (in == null) throw new IOException("/server/words.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            Map<String, List<String>> file = GSON.fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {}.getType());
            file.forEach((name, list) -> {
                Category c = new Category();
                c.id = categories.size() + 1;
                c.categoryName = name;
                categories.add(c);
                for (String text : list) {
                    Word w = new Word();
                    w.id = words.size() + 1;
                    w.word = text;
                    w.categoryId = c.id;
                    words.add(w);
                }
            });
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
            String in = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            synchronized (this) {
                body = answer(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()), in);
            }
        } catch (HttpError e) {
            status = e.status;
            body = Map.of("error", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = Map.of("error", String.valueOf(e));
        }
        byte[] out = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String call, Map<String, String> q, String in) {
        switch (call) {
            case "GET category": return categories;
            case "GET word": return words;
            case "POST user": return createUser(GSON.fromJson(in, User.class));
            case "GET user": {
                String name = need(q, "username");
                return users.values().stream().filter(u -> u.username.equalsIgnoreCase(name)).collect(toList());
            }
            case "PATCH user": return updateUser(GSON.fromJson(in, JsonObject.class));
            case "POST game": return createGame(GSON.fromJson(in, StartGame.class));
            case "GET game": {
                if (!q.containsKey("user_id")) return game(num(q, "game_id"));
                int userId = num(q, "user_id");
                return games.values().stream().filter(g -> g.players.stream().anyMatch(p -> p.userId == userId)).map(g -> g.id).collect(toList());
            }
            case "GET game_word": return game(num(q, "game_id")).words;
            case "POST score": return postScore(GSON.fromJson(in, Score.class));
            case "GET score": {
                if (q.containsKey("user_id")) return entry(user(num(q, "user_id")), 0);
                int gameId = game(num(q, "game_id")).id;
                return scores.stream().filter(s -> s.gameId == gameId).collect(toList());
            }
            case "GET leaderboard": return leaderboard(q);
            default: throw new HttpError(404, "no endpoint " + call);
        }
    }

    private User createUser(User u) {
        if (u.username == null || u.username.isBlank()) throw new HttpError(400, "username missing");
        if (users.values().stream().anyMatch(o -> o.username.equalsIgnoreCase(u.username))) throw new HttpError(409, "username taken");
        u.id = users.size() + 1;
        users.put(u.id, u);
        return u;
    }

    /** Stores the fields sent for the user whose id is sent. */
    private User updateUser(JsonObject fields) {
        User u = user(fields.get("id").getAsInt());
        if (fields.has("token")) u.token = fields.get("token").isJsonNull() ? null : fields.get("token").getAsString();
        return u;
    }

    private Started createGame(StartGame request) {
        if (request.userIds == null || request.userIds.isEmpty()) throw new HttpError(400, "no players");
        Game g = new Game();
        g.category = categories.stream().filter(c -> c.id == request.categoryId).findFirst()
                .orElseThrow(() -> new HttpError(404, "no category " + request.categoryId));
        g.categoryId = g.category.id;
        g.players = request.userIds.stream().distinct().map(id -> {
            Player p = new Player();
            p.userId = id;
            p.username = user(id).username;
            return p;
        }).collect(toList());
        g.id = games.size() + 1;
        g.started = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        games.put(g.id, g);
        nextWord(g);
        Started s = new Started();
        s.id = g.id;
        s.userId = request.userIds.get(0);
        s.categoryId = g.categoryId;
        s.started = g.started;
        return s;
    }

    /** Gives the game its next round's word, one of its category it has not had yet when there is one. */
    private void nextWord(Game g) {
        List<Word> all = words.stream().filter(w -> w.categoryId == g.categoryId).collect(toList());
        List<Word> fresh = all.stream().filter(w -> g.words.stream().noneMatch(gw -> gw.wordId == w.id)).collect(toList());
        List<Word> pool = fresh.isEmpty() ? all : fresh;
        Word w = pool.get(random.nextInt(pool.size()));
        GameWord gw = new GameWord();
        gw.gameId = g.id;
        gw.round = g.words.size() + 1;
        gw.wordId = w.id;
        gw.word = w.word;
        gw.categoryId = w.categoryId;
        g.words.add(gw);
    }

    /** Game 0 is single play; in a game a player's score for a round replaces the one sent before. */
    private Score postScore(Score s) {
        user(s.userId);
        if (s.gameId != 0) {
            Game g = game(s.gameId);
            if (g.players.stream().noneMatch(p -> p.userId == s.userId)) throw new HttpError(400, "user not in game");
            scores.removeIf(o -> o.gameId == s.gameId && o.userId == s.userId && o.round == s.round);
        }
        s.id = ++lastScoreId;
        s.time = System.currentTimeMillis();
        scores.add(s);
        if (s.gameId != 0) advance(game(s.gameId));
        return s;
    }

    /**
     * A player who loses a round (correct false) is out, as the app's game detail counts it. Once
     * every player still in has a score for the latest round, the game gets the next word, unless
     * fewer than two players (one in a game for one) are left in: then the game is over.
     */
    private void advance(Game g) {
        List<Integer> in = g.players.stream().map(p -> p.userId).collect(toList());
        for (GameWord w : g.words) {
            for (int id : in) if (roundScore(g.id, id, w.round) == null) return;
            in = in.stream().filter(id -> roundScore(g.id, id, w.round).correct).collect(toList());
        }
        if (in.size() >= Math.min(2, g.players.size())) nextWord(g);
    }

    private Score roundScore(int gameId, int userId, int round) {
        return scores.stream().filter(s -> s.gameId == gameId && s.userId == userId && s.round == round).findFirst().orElse(null);
    }

    /** The user's total of the scores posted since the given time (ms), single play and games alike. */
    private Entry entry(User u, long since) {
        Entry e = new Entry();
        e.userId = u.id;
        e.username = u.username;
        e.score = scores.stream().filter(s -> s.userId == u.id && s.time >= since).mapToInt(s -> s.score).sum();
        return e;
    }

    /** type 0 all time, 1 the last day, 2 week, 3 month (30 days); the page after (last_score, last_user_id). */
    private List<Entry> leaderboard(Map<String, String> q) {
        int type = num(q, "type");
        if (type < 0 || type > 3) throw new HttpError(400, "type " + type);
        long since = type == 0 ? 0 : System.currentTimeMillis() - new long[]{0, 1, 7, 30}[type] * 86_400_000L;
        Integer size = opt(q, "page_size"), lastId = opt(q, "last_user_id"), lastScore = opt(q, "last_score");
        List<Entry> list = users.values().stream()
                .filter(u -> scores.stream().anyMatch(s -> s.userId == u.id && s.time >= since))
                .map(u -> entry(u, since))
                .sorted(Comparator.comparingInt((Entry e) -> -e.score).thenComparingInt(e -> e.userId))
                .filter(e -> lastId == null || lastScore == null || e.score < lastScore || e.score == lastScore && e.userId > lastId)
                .collect(toList());
        return size == null ? list : list.subList(0, Math.min(Math.max(size, 0), list.size()));
    }

    private Game game(int id) {
        Game g = games.get(id);
        if (g == null) throw new HttpError(404, "no game " + id);
        return g;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new HttpError(404, "no user " + id);
        return u;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static String need(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null) throw new HttpError(400, key + " missing");
        return value;
    }

    private static int num(Map<String, String> q, String key) { return Integer.parseInt(need(q, key)); }

    private static Integer opt(Map<String, String> q, String key) { return q.containsKey(key) ? Integer.valueOf(q.get(key)) : null; }
}
