/*
 * Starts the LeaderboardServer of stubs/ on a free port, points Constants.SERVER at it and seeds
 * three scores through Sync. It then opens the leaderboard from MainActivity, sends the name max
 * and checks each row's rank, name, score, colour and background, and the player's own rank.
 */
package com.torvolin.games.slots777.money.jackpot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvolin.games.slots777.money.jackpot.sync.Sync;
import com.torvolin.games.slots777.money.jackpot.utils.Constants;
import com.torvolin.games.slots777.money.jackpot.utils.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The leaderboard dialog, synced with the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        // Reflection by name is used because a class in the default package cannot be imported;
        // port 0 lets the system pick a free port, which the next line reads back.
        mServer = (HttpServer) Class.forName("LeaderboardServer").getMethod("start", int.class).invoke(null, 0);
        Constants.SERVER = "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void dialogRanksThePlayers() throws Exception {
        Sync.getPlayers("Bob", 120);
        // A space, an & and a non-ASCII letter go through URL encoding; the row is expected to
        // show the name decoded.
        Sync.getPlayers("Eve & Zoë", 100);
        Sync.getPlayers("Cy", 90);
        MainActivity activity = (MainActivity) Play.start();
        activity.findViewById(R.id.btn_leaderboard).performClick();
        // Joins the sync thread the dialog started, then idles the main looper so the adapter
        // posted by runOnUiThread is set.
        Play.await(activity);
        View dialog = Play.top(activity);
        // the player, with the start's 100 credits, ties with Eve & Zoë
        Play.press(dialog, "edt_name=max");
        Play.press(dialog, "btn_send");
        Play.await(activity);
        // Ties share a rank and the next rank skips, giving 1, 2, 2, 4; among equal scores the
        // earlier sender comes first.
        String[][] rows = {{"1", "Bob", "120"}, {"2", "Eve & Zoë", "100"}, {"2", "max", "100"}, {"4", "Cy", "90"}};
        int[] colors = {R.color.blue, R.color.white};
        int[] backgrounds = {R.drawable.list_lightblue, R.drawable.list_darkblue};
        ListView list = dialog.findViewById(R.id.lst_players);
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.txt_name);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txt_rank)).getText().toString());
            assertEquals(rows[i][1], name.getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.txt_score)).getText().toString());
            assertEquals(activity.getColor(colors[i % 2]), name.getCurrentTextColor());
            assertEquals(backgrounds[i % 2], shadowOf(row.getBackground()).getCreatedFromResId());
        }
        assertEquals("2", Dialog.mTxtRank.getText().toString());
    }
}
