package com.torvolin.games.slots777.money.jackpot.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.R;
import com.torvolin.games.slots777.money.jackpot.utils.Constants;
import com.torvolin.games.slots777.money.jackpot.utils.Session;

/**
 * This class will calculate the winnings.
 */
public class Winnings {

    /**
     * The old credits, this will be used as a start point of the counter.
     */
    public int oldCredits;
    /**
     * The thread for credit.
     */
    private Thread mCreditThread;
    /**
     * The thread for win.
     */
    private Thread mWinThread;
    /**
     * The handler for win runnable.
     */
    private Handler mWinHandler;
    /**
     * The handler for credit runnable.
     */
    private Handler mCreditHandler;
    /**
     * The runnable win.
     */
    private Runnable mWinRunnable;
    /**
     * The runnable credit.
     */
    private Runnable mCreditRunnable;

    /**
     * Instantiates a new winnings.
     *
     * @param activity the {@link Activity}
     */
    public Winnings(Activity activity) {
        // init session
        Session.init(activity);
    }

    /**
     * Gets the gold based on slot combination.
     *
     * @param one   the first slot
     * @param two   the second slot
     * @param three the third slot
     * @return the item, null of no item.
     */
    public GoldType getGold(int one, int two, int three) {
        // get gold item
        int itemOne = Constants.items[one];
        // Each slot value indexes Constants.items, so it must lie within that array or an
        // exception is thrown.
        int itemTwo = Constants.items[two];
        int itemThree = Constants.items[three];
        // check for same slot
        if (itemOne == itemTwo && itemOne == itemThree) {
            // Three of a kind with an image outside char_1 to char_6 falls through and returns
            // null.
            switch (itemOne) {
                case R.drawable.char_1:
                    return GoldType.JACKPOT;
                case R.drawable.char_2:
                    return GoldType.SEVEN;
                case R.drawable.char_3:
                    return GoldType.DOLLAR;
                case R.drawable.char_4:
                    return GoldType.CHERRY;
                case R.drawable.char_5:
                    return GoldType.BELL;
                case R.drawable.char_6:
                    return GoldType.BAR;
            }
        } else {
            // check for any two cherry
            if (isAnyTwoCherry(itemOne, itemTwo, itemThree)) {
                // The two-cherry check must come before the one-cherry check, because two cherries
                // would also satisfy the one-cherry test.
                return GoldType.ANY_TWO_CHERRY;
            } else if (isAnyOneCherry(itemOne, itemTwo, itemThree)) {
                // return any one cherry
                return GoldType.ANY_ONE_CHERRY;
            }
        }
        // no single gold
        return null;
    }

    /**
     * Checks if any one cherry.
     *
     * @param itemOne   the first slot
     * @param itemTwo   the second slot
     * @param itemThree the third slot
     * @return true, if any cherry
     */
    private boolean isAnyOneCherry(int itemOne, int itemTwo, int itemThree) {
        // This is only reached when the three images are not all the same, so three cherries never
        // land here.
        return (itemOne == R.drawable.char_4)
                || (itemTwo == R.drawable.char_4)
                || (itemThree == R.drawable.char_4);
    }

    /**
     * Checks if any two cherry.
     *
     * @param itemOne   the first slot
     * @param itemTwo   the second slot
     * @param itemThree the third slot
     * @return true, if any 2 cherry
     */
    private boolean isAnyTwoCherry(int itemOne, int itemTwo, int itemThree) {
        // This is true when at least two of the three slots are cherries.
        return (itemOne == itemTwo && itemOne == R.drawable.char_4)
                || (itemOne == itemThree && itemOne == R.drawable.char_4)
                || (itemTwo == itemThree && itemTwo == R.drawable.char_4);
    }

    /**
     * Check for any bar.
     *
     * @param itemOne   the first slot
     * @param itemTwo   the second slot
     * @param itemThree the third slot
     * @return true, if all are bars
     */
    private boolean anyBar(int itemOne, int itemTwo, int itemThree) {
        // init
        boolean isOne = false, isTwo = false, isThree = false;
        // check for bar 1, 2, and 3
        if (itemOne == R.drawable.char_3 || itemOne == R.drawable.char_5
                || itemOne == R.drawable.char_6) {
            // char_3, char_5 and char_6 all count as bars here, so a mix of them still matches.
            isOne = true;
        }
        if (itemTwo == R.drawable.char_3 || itemTwo == R.drawable.char_5
                || itemTwo == R.drawable.char_6) {
            isTwo = true;
        }
        if (itemThree == R.drawable.char_3 || itemThree == R.drawable.char_5
                || itemThree == R.drawable.char_6) {
            isThree = true;
        }
        // check if all are bar
        if (isOne && isTwo && isThree) {
            return true;
        }
        return false;
    }

    /**
     * Play win sound based on the winnings.
     */
    @SuppressLint("HandlerLeak")
    public void playSound(final MediaPlayer player, final TextView textView) {
        final int win = Session.getWinnings();
        // start winning sound
        player.start();
        // The handler is built on the calling thread's looper, so this must run on the UI thread
        // for the text updates to be allowed.
        mWinHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    int i = msg.getData().getInt("i");
                    textView.setText(i + "");
                    // The sound pauses when the shown count reaches the winnings. If the winnings
                    // are 0, this happens on the first message.
                    if (win == Integer.parseInt(textView.getText().toString())) {
                        // pause the sound
                        player.pause();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        mWinRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // The count runs from 0 up to the winnings inclusive at 100 ms per step, so a
                    // payout of 160 takes about 16 seconds. An interrupt ends it early.
                    for (int i = 0; i <= win; i++) {
                        // wait before the next step
                        Thread.sleep(100);
                        // assign value
                        Bundle bundle = new Bundle();
                        bundle.putInt("i", i);
                        Message msg = mWinHandler.obtainMessage();
                        // send the count
                        msg.setData(bundle);
                        mWinHandler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        mWinThread = new Thread(mWinRunnable);
        mWinThread.start();
    }

    /**
     * Update credits based on the winnings.
     *
     * @param textView the {@link TextView}
     */
    @SuppressLint("HandlerLeak")
    public void updateCredits(final TextView textView) {
        // This must also be created on the UI thread for the same looper reason.
        mCreditHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    // get the credits
                    int i = msg.getData().getInt("i");
                    textView.setText(i + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        mCreditRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // get credits and update text
                    for (int i = oldCredits; i <= Session.getCredits(); i++) {
                        Thread.sleep(100);
                        Bundle bundle = new Bundle();
                        bundle.putInt("i", i);
                        Message msg = mCreditHandler.obtainMessage();
                        msg.setData(bundle);
                        mCreditHandler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        mCreditThread = new Thread(mCreditRunnable);
        mCreditThread.start();
    }

    /**
     * Gets the win thread.
     *
     * @return the win thread
     */
    public Thread getWinThread() {
        // Callers can use this thread to stop or wait for the win count. It is null before
        // playSound has run.
        return mWinThread;
    }

    /**
     * Gets the credit thread.
     *
     * @return the credit thread
     */
    public Thread getCreditThread() {
        // This is null until updateCredits has run.
        return mCreditThread;
    }
}
