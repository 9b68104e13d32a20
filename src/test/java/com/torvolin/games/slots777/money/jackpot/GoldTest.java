/*
 * Checks how Winnings.getGold maps three reel positions to a GoldType and how much each Item
 * setter pays per bet, using an Activity launched by Play.start.
 */
package com.torvolin.games.slots777.money.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torvolin.games.slots777.money.jackpot.gold.GoldType;
import com.torvolin.games.slots777.money.jackpot.gold.Item;
import com.torvolin.games.slots777.money.jackpot.gold.Winnings;
import com.torvolin.games.slots777.money.jackpot.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the combinations and of their pay.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    /**
     * Reel position of the cherry symbol: (3, 3, 3) is expected to give GoldType.CHERRY.
     */
    private static final int CHERRY = 3;

    private Winnings mWinnings;
    private Item mItem;

    @Before
    public void setUp() throws Exception {
        Activity activity = Play.start();
        mWinnings = new Winnings(activity);
        mItem = new Item(activity);
    }

    @Test
    public void threeAlikeGiveTheirSymbolsGold() {
        GoldType[] golds = {GoldType.JACKPOT, GoldType.SEVEN, GoldType.DOLLAR, GoldType.CHERRY,
                GoldType.BELL, GoldType.BAR};
        for (int i = 0; i < golds.length; i++) {
            // golds is in position order, so for example (1, 1, 1) must give SEVEN.
            assertEquals(golds[i], mWinnings.getGold(i, i, i));
        }
    }

    @Test
    public void cherriesWinWithoutThreeAlike() {
        assertEquals(GoldType.ANY_TWO_CHERRY, mWinnings.getGold(CHERRY, CHERRY, 0));
        assertEquals(GoldType.ANY_TWO_CHERRY, mWinnings.getGold(CHERRY, 1, CHERRY));
        assertEquals(GoldType.ANY_TWO_CHERRY, mWinnings.getGold(2, CHERRY, CHERRY));
        // One cherry wins even when the other two reels match, while a pair without a cherry, such
        // as (0, 0, 1), wins nothing.
        assertEquals(GoldType.ANY_ONE_CHERRY, mWinnings.getGold(0, 0, CHERRY));
        assertEquals(GoldType.ANY_ONE_CHERRY, mWinnings.getGold(CHERRY, 1, 5));
        assertNull(mWinnings.getGold(0, 0, 1));
        assertNull(mWinnings.getGold(2, 4, 5));
    }

    @Test
    public void itemPaysForBetsOneToThreeOnly() {
        Runnable[] golds = {mItem::setJackpot, mItem::setSeven, mItem::setDollar, mItem::setCherry,
                mItem::setBell, mItem::setBar, mItem::setAnyTwoCherry, mItem::setAnyOneCherry};
        // One row per setter in the order of golds and one column per bet 1 to 3; setSeven at bet
        // 2 pays 160.
        int[][] pays = {{800, 1600, 2500}, {80, 160, 240}, {40, 80, 120}, {25, 50, 75}, {10, 20, 30},
                {5, 10, 15}, {5, 10, 15}, {2, 4, 6}};
        for (int gold = 0; gold < golds.length; gold++) {
            for (int bet = 1; bet <= 4; bet++) {
                // Resetting each round makes the expected credits 100 + pay and the expected
                // winnings pay; bet 4, beyond what onBet produces, is expected to pay 0.
                Session.setCredits(100);
                Session.setWinnings(0);
                Session.setBet(bet);
                golds[gold].run();
                int pay = bet <= 3 ? pays[gold][bet - 1] : 0;
                assertEquals(100 + pay, Session.getCredits());
                assertEquals(pay, Session.getWinnings());
            }
        }
    }
}
