package com.torvolin.games.slots777.money.jackpot.sync;

import com.torvolin.games.slots777.money.jackpot.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * This class syncs the score with the leaderboard server.
 */
public class Sync {

    /**
     * Sends the player's score, unless there is no name yet, and gets all players.
     *
     * @param name  the player's name
     * @param score the player's score
     * @return the {@link List} of {@link Player}, names URL-encoded
     */
    public static List<Player> getPlayers(String name, int score) throws IOException, JSONException {
        String url = Constants.SERVER;
        // An empty name only reads the list and sends nothing, so a player whose stored name is
        // still empty posts no score.
        if (!name.isEmpty()) {
            url += "?name=" + URLEncoder.encode(name, "utf-8") + "&score=" + score;
        }
        // read all players
        JSONArray array;
        // A failed connection throws IOException, and a body that is not a JSON array throws
        // JSONException, both to the caller.
        try (InputStream in = new URL(url).openStream()) {
            array = new JSONArray(new String(in.readAllBytes(), "utf-8"));
        }
        List<Player> players = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Player player = new Player();
            player.name = object.getString("name");
            player.score = object.getDouble("score");
            players.add(player);
        }
        return players;
    }
}
