/*
 * Static store of the player's name, bet, credits and winnings in one private preferences file;
 * init must run before any getter or setter, since each reads mPrefs. Absent keys fall back to an
 * empty name, bet 1, START_CREDITS credits and 0 winnings. Setters use apply(), which updates the
 * in-memory values at once and writes the file in the background, so a get right after a set sees
 * the new value.
 */
package com.torvolin.games.slots777.money.jackpot.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's state, kept in the app's preferences so that it survives a restart.
 */
public class Session {

    /**
     * The preferences.
     */
    private static SharedPreferences mPrefs;

    /**
     * Initializes the session.
     *
     * @param context the {@link Context}
     */
    public static void init(Context context) {
        mPrefs = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
    }

    public static String getName() {
        return mPrefs.getString(Constants.KEY_NAME, "");
    }

    public static void setName(String name) {
        mPrefs.edit().putString(Constants.KEY_NAME, name).apply();
    }

    public static int getBet() {
        return mPrefs.getInt(Constants.KEY_BET, 1);
    }

    public static void setBet(int bet) {
        mPrefs.edit().putInt(Constants.KEY_BET, bet).apply();
    }

    public static int getCredits() {
        return mPrefs.getInt(Constants.KEY_CREDITS, Constants.START_CREDITS);
    }

    public static void setCredits(int credits) {
        mPrefs.edit().putInt(Constants.KEY_CREDITS, credits).apply();
    }

    public static int getWinnings() {
        return mPrefs.getInt(Constants.KEY_WINNINGS, 0);
    }

    public static void setWinnings(int winnings) {
        mPrefs.edit().putInt(Constants.KEY_WINNINGS, winnings).apply();
    }
}
