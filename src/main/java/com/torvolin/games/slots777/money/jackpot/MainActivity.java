/*
 * The slot-machine screen: onCreate builds the Credits, Item and Winnings helpers and shows the
 * credits, winnings and bet kept in Session, so Session.init must have run first. onSpin charges
 * the bet, draws one random position per reel and asks Winnings which combination the three
 * positions make. On a win, Item pays it, and then Winnings runs the win text with the sound and
 * counts the credits text up.
 */
package com.torvolin.games.slots777.money.jackpot;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.gold.Credits;
import com.torvolin.games.slots777.money.jackpot.gold.GoldType;
import com.torvolin.games.slots777.money.jackpot.gold.Item;
import com.torvolin.games.slots777.money.jackpot.gold.Winnings;
import com.torvolin.games.slots777.money.jackpot.utils.Constants;
import com.torvolin.games.slots777.money.jackpot.utils.Dialog;
import com.torvolin.games.slots777.money.jackpot.utils.Session;

import java.util.Random;

/**
 * The slot machine screen.
 */
public class MainActivity extends Activity {

    /**
     * The random reel positions.
     */
    Random mRandom = new Random();

    /**
     * Built in onCreate with this activity; onSpin uses Credits to charge, Winnings to judge and
     * show, and Item to pay.
     */
    Credits mCredits;
    Item mItem;
    Winnings mWinnings;

    /**
     * The win sound.
     */
    MediaPlayer mPlayer;

    TextView mTxtCredits;
    TextView mTxtWin;
    Button mBtnBet;
    ImageView[] mReels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mCredits = new Credits(this);
        mItem = new Item(this);
        mWinnings = new Winnings(this);
        mPlayer = MediaPlayer.create(this, R.raw.win);
        mTxtCredits = findViewById(R.id.txt_credits);
        mTxtWin = findViewById(R.id.txt_win);
        mBtnBet = findViewById(R.id.btn_bet);
        mReels = new ImageView[]{findViewById(R.id.img_one),
                findViewById(R.id.img_two), findViewById(R.id.img_three)};
        // The + "" turns the int into a String; setText(int) would read the number as a string
        // resource id.
        mTxtCredits.setText(Session.getCredits() + "");
        mTxtWin.setText(Session.getWinnings() + "");
        mBtnBet.setText(getString(R.string.bet, Session.getBet()));
    }

    /**
     * Steps the bet 1, 2, 3, 1.
     */
    public void onBet(View view) {
        // With 1 this stores 2, with 2 it stores 3, and with 3 it stores 3 % 3 + 1 = 1.
        Session.setBet(Session.getBet() % 3 + 1);
        mBtnBet.setText(getString(R.string.bet, Session.getBet()));
    }

    /**
     * Takes the bet, turns the reels and pays a win.
     */
    public void onSpin(View view) {
        mTxtCredits.setText(mCredits.reduceCredits());
        int[] slots = new int[mReels.length];
        for (int i = 0; i < slots.length; i++) {
            // The bound is the number of symbols, six, so each position is 0 to 5 and indexes
            // Constants.items.
            slots[i] = mRandom.nextInt(Constants.items.length);
            mReels[i].setImageResource(Constants.items[slots[i]]);
        }
        GoldType gold = mWinnings.getGold(slots[0], slots[1], slots[2]);
        // null means no win: the bet stays taken and nothing is paid or played.
        if (gold == null) {
            return;
        }
        // the credits counter starts from the credits before the pay
        mWinnings.oldCredits = Session.getCredits();
        // The Item setters raise the stored credits, so oldCredits must be read before this
        // switch, or the counter would start at the new balance.
        switch (gold) {
            case JACKPOT:
                mItem.setJackpot();
                break;
            case SEVEN:
                mItem.setSeven();
                break;
            case DOLLAR:
                mItem.setDollar();
                break;
            case CHERRY:
                mItem.setCherry();
                break;
            case BELL:
                mItem.setBell();
                break;
            case BAR:
                mItem.setBar();
                break;
            case ANY_TWO_CHERRY:
                mItem.setAnyTwoCherry();
                break;
            case ANY_ONE_CHERRY:
                mItem.setAnyOneCherry();
                break;
        }
        mWinnings.playSound(mPlayer, mTxtWin);
        mWinnings.updateCredits(mTxtCredits);
    }

    /**
     * Opens the leaderboard.
     */
    public void onLeaderBoard(View view) {
        Dialog.showLeaderBoard(this);
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
