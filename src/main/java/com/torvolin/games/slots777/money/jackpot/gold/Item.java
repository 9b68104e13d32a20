package com.torvolin.games.slots777.money.jackpot.gold;

import android.app.Activity;

import com.torvolin.games.slots777.money.jackpot.utils.Session;

/**
 * This class will contains gold
 */
public class Item {

    /**
     * Instantiates a new item.
     *
     * @param activity the {@link Activity}
     */
    public Item(Activity activity) {
        // init session
        Session.init(activity);
    }

    /**
     * Set the gold to jackpot.
     */
    public void setJackpot() {
        // get credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // Only bets 1 to 3 pay, and any other bet leaves credits and winnings unchanged. For
        // example, bet 3 pays 50 * 50 = 2500, while bet 2 pays 1600.
        switch (bet) {
            case 1:
                credits = credits + 20 * 40;
                // Winnings stores only the last payout, which the win counter animation counts up
                // to.
                Session.setWinnings(20 * 40);
                break;
            case 2:
                credits = credits + 40 * 40;
                Session.setWinnings(40 * 40);
                break;
            case 3:
                credits = credits + 50 * 50;
                Session.setWinnings(50 * 50);
                break;
            default:
                break;
        }
        // Credits are always written back, even when no case matched.
        Session.setCredits(credits);
    }

    /**
     * Set the gold to seven
     */
    public void setSeven() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 20 * 4;
                Session.setWinnings(20 * 4);
                break;
            case 2:
                credits = credits + 40 * 4;
                Session.setWinnings(40 * 4);
                break;
            case 3:
                credits = credits + 60 * 4;
                Session.setWinnings(60 * 4);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to dollar
     */
    public void setDollar() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 20 * 2;
                Session.setWinnings(20 * 2);
                break;
            case 2:
                credits = credits + 40 * 2;
                Session.setWinnings(40 * 2);
                break;
            case 3:
                credits = credits + 60 * 2;
                Session.setWinnings(60 * 2);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to cherry
     */
    public void setCherry() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 25;
                Session.setWinnings(25);
                break;
            case 2:
                credits = credits + 25 * 2;
                Session.setWinnings(25 * 2);
                break;
            case 3:
                credits = credits + 25 * 3;
                Session.setWinnings(25 * 3);
                break;
            default:
                break;

        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to bell
     */
    public void setBell() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 10;
                Session.setWinnings(10);
                break;
            case 2:
                credits = credits + 10 * 2;
                Session.setWinnings(10 * 2);
                break;
            case 3:
                credits = credits + 10 * 3;
                Session.setWinnings(10 * 3);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to bar
     */
    public void setBar() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 5;
                Session.setWinnings(5);
                break;
            case 2:
                credits = credits + 5 * 2;
                Session.setWinnings(5 * 2);
                break;
            case 3:
                credits = credits + 5 * 3;
                Session.setWinnings(5 * 3);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to any two cherry.
     */
    public void setAnyTwoCherry() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 5;
                Session.setWinnings(5);
                break;
            case 2:
                credits = credits + 5 * 2;
                Session.setWinnings(5 * 2);
                break;
            case 3:
                credits = credits + 5 * 3;
                Session.setWinnings(5 * 3);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Set the gold to any one cherry.
     */
    public void setAnyOneCherry() {
        // init credits and bet
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // increment credits based on bet
        switch (bet) {
            case 1:
                credits = credits + 2;
                Session.setWinnings(2);
                break;
            case 2:
                credits = credits + 2 * 2;
                Session.setWinnings(2 * 2);
                break;
            case 3:
                credits = credits + 3 * 2;
                Session.setWinnings(3 * 2);
                break;
            default:
                break;
        }
        Session.setCredits(credits);
    }
}
