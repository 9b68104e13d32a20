/*
 * Drives MainActivity by clicks, with mRandom swapped so the reels stop where each test says. It
 * checks the bet label, the charge, the symbols shown, the pay and how the win and credit texts
 * count up. The tests expect a fresh start of 100 credits and bet 1.
 */
package com.torvolin.games.slots777.money.jackpot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Bet, spin, payout and the counters, through the slot machine screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mActivity = (MainActivity) Play.start();
    }

    @After
    public void tearDown() throws Exception {
        // Lets the win and credit counter threads finish so none writes into the next test.
        Play.await(mActivity);
    }

    @Test
    public void spinChargesTheChosenBet() {
        mActivity.findViewById(R.id.btn_bet).performClick();
        mActivity.findViewById(R.id.btn_bet).performClick();
        // Two clicks step the bet 1, 2, 3.
        assertEquals("BET 3", mActivity.mBtnBet.getText().toString());
        // jackpot, seven, dollar: no win
        spin(0, 1, 2);
        // 100 - 3 = 97, shown and stored alike, with no pay since these reels win nothing.
        assertEquals("97", mActivity.mTxtCredits.getText().toString());
        assertEquals(97, Session.getCredits());
    }

    @Test
    public void payoutIsThePayOfTheReels() {
        // cherry, jackpot, cherry: any two cherry pays 5 for bet 1
        spin(3, 0, 3);
        int[] shown = new int[3];
        for (int i = 0; i < shown.length; i++) {
            // Reads the drawable id each reel was set to; positions 3, 0, 3 index char_4, char_1,
            // char_4.
            shown[i] = shadowOf(mActivity.mReels[i].getDrawable()).getCreatedFromResId();
        }
        assertEquals(Arrays.toString(new int[]{R.drawable.char_4, R.drawable.char_1, R.drawable.char_4}),
                Arrays.toString(shown));
        assertEquals(100 - 1 + 5, Session.getCredits());
        assertEquals(5, Session.getWinnings());
    }

    @Test
    public void winTextCountsUpWithTheSound() throws Exception {
        List<String> shown = record(mActivity.mTxtWin);
        // cherry, jackpot, seven: any one cherry pays 2 for bet 1
        spin(3, 0, 1);
        // The sound is already playing while the counter thread is still running.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mActivity.mPlayer).getState());
        Play.await(mActivity);
        // The win text counts from 0 up to the pay, 2, in steps of 1, and then the sound is
        // paused.
        assertEquals(Arrays.asList("0", "1", "2"), shown);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mActivity.mPlayer).getState());
    }

    @Test
    public void creditsTextCountsUpToTheNewBalance() throws Exception {
        List<String> shown = record(mActivity.mTxtCredits);
        spin(3, 0, 1);
        // 99 appears twice: first from the charge, then as the counter's start at oldCredits,
        // before 100 and 101 = 99 + 2.
        Play.await(mActivity);
        // the bet is taken, then the count runs from there to the new balance
        assertEquals(Arrays.asList("99", "99", "100", "101"), shown);
    }

    /**
     * Spins with the reels stopping at the given positions.
     */
    private void spin(final int... positions) {
        mActivity.mRandom = new Random() {
            int mNext;

            @Override
            public int nextInt(int bound) {
                // Hands out the given positions in call order and ignores bound; onSpin asks once
                // per reel.
                return positions[mNext++];
            }
        };
        mActivity.findViewById(R.id.btn_spin).performClick();
    }

    /**
     * Records each text a view shows from now on.
     */
    private static List<String> record(TextView textView) {
        final List<String> shown = new ArrayList<>();
        textView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called with the new text on each setText, so repeated values are recorded too.
                shown.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return shown;
    }
}
