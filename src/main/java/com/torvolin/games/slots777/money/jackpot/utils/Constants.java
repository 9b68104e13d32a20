package com.torvolin.games.slots777.money.jackpot.utils;

import com.torvolin.games.slots777.money.jackpot.R;

/**
 * The constants.
 */
public class Constants {

    /**
     * The reel's symbols, indexed by the reel positions.
     */
    public static final int[] items = {R.drawable.char_1, R.drawable.char_2, R.drawable.char_3,
            R.drawable.char_4, R.drawable.char_5, R.drawable.char_6};

    /**
     * The preferences file and its keys.
     */
    public static final String PREFS = "session";
    public static final String KEY_NAME = "name";
    public static final String KEY_BET = "bet";
    public static final String KEY_CREDITS = "credits";
    public static final String KEY_WINNINGS = "winnings";

    /**
     * The credits of a new player.
     */
    public static final int START_CREDITS = 100;

    /**
     * The address of the leaderboard server, on this machine.
     */
    public static String SERVER = "http://localhost:8080/";
}
