package com.torvolin.games.slots777.money.jackpot.gold;

import android.app.Activity;

import com.torvolin.games.slots777.money.jackpot.utils.Session;

/**
 * This class will update the credits.
 */
public class Credits {

    /**
     * Instantiates a new credits.
     *
     * @param activity the {@link Activity}
     */
    public Credits(Activity activity) {
        // init session
        Session.init(activity);
    }

    /**
     * Reduce credits based on the bet.
     *
     * @return the credits
     */
    public String reduceCredits() {
        // get bet and credit
        int bet = Session.getBet();
        // No lower bound is checked, so a bet larger than the balance leaves credits negative.
        int credits = Session.getCredits();
        // subtract bet
        credits = credits - bet;
        // save credits
        Session.setCredits(credits);
        // The value is read back from the session, so the caller sees what was actually stored.
        return Session.getCredits() + "";
    }
}
