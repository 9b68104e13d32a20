package com.torvolin.games.slots777.money.jackpot.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.R;
import com.torvolin.games.slots777.money.jackpot.adapters.LeaderBoardAdapter;
import com.torvolin.games.slots777.money.jackpot.sync.Player;
import com.torvolin.games.slots777.money.jackpot.sync.Sync;

import java.util.List;

/**
 * This is the leaderboard dialog.
 */
public class Dialog {

    /**
     * The rank text, showing the player's own rank.
     */
    public static TextView mTxtRank;

    /**
     * The thread of the last sync.
     */
    private static Thread mSyncThread;

    /**
     * Shows the leaderboard dialog and syncs it.
     *
     * @param activity the {@link Activity}
     */
    public static void showLeaderBoard(final Activity activity) {
        final android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setTitle(R.string.leaderboard);
        dialog.setContentView(R.layout.dialog_leaderboard);
        // This field is static, so it points at the latest dialog's view, and each new dialog
        // replaces it.
        mTxtRank = dialog.findViewById(R.id.txt_my_rank);
        final EditText edtName = dialog.findViewById(R.id.edt_name);
        edtName.setText(Session.getName());
        final ListView lstPlayers = dialog.findViewById(R.id.lst_players);
        dialog.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // keep the name, then send the score under it
                Session.setName(edtName.getText().toString().trim());
                // sync reads the name on its own thread, so it must come after setName; a name
                // that is blank after trim sends nothing.
                sync(activity, lstPlayers);
            }
        });
        // Opening the dialog syncs at once, sending the stored name's score if there is a name.
        sync(activity, lstPlayers);
        dialog.show();
    }

    /**
     * Syncs off the UI thread, then fills the list on it.
     *
     * @param activity  the {@link Activity}
     * @param lstPlayers the players' {@link ListView}
     */
    private static void sync(final Activity activity, final ListView lstPlayers) {
        // Only the latest thread is kept, and Play.await joins that one.
        mSyncThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Name and credits are read when the thread runs, not when the button is
                    // pressed.
                    final List<Player> players = Sync.getPlayers(Session.getName(), Session.getCredits());
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // the adapter writes mTxtRank, so it is made on the UI thread
                            lstPlayers.setAdapter(new LeaderBoardAdapter(activity, players));
                        }
                    });
                } catch (Exception ex) {
                    // On failure the list keeps its old rows and the error is only printed.
                    ex.printStackTrace();
                }
            }
        });
        mSyncThread.start();
    }

    /**
     * Gets the sync thread.
     *
     * @return the thread of the last sync, null before the first
     */
    public static Thread getSyncThread() {
        return mSyncThread;
    }
}
