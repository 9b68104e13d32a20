/*
 * Lists the winning outcomes that Winnings.getGold picks for three reels.
 */
package com.torvolin.games.slots777.money.jackpot.gold;

/**
 * The winning combinations.
 */
public enum GoldType {

    /**
     * The first six need three identical symbols; the cherry cases cover partial matches.
     */
    JACKPOT, SEVEN, DOLLAR, CHERRY, BELL, BAR, ANY_TWO_CHERRY, ANY_ONE_CHERRY;
}
