package com.torvolin.games.slots777.money.jackpot.sync;

/**
 * A player of the leaderboard.
 */
public class Player {

    /**
     * The name, URL-encoded as the server returns it.
     */
    public String name;

    /**
     * The score.
     */
    public double score;

    /**
     * The rank, assigned by the leaderboard adapter.
     */
    public int rank;
}
