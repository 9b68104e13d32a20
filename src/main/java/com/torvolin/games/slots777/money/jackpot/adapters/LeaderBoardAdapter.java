package com.torvolin.games.slots777.money.jackpot.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.R;
import com.torvolin.games.slots777.money.jackpot.sync.Player;
import com.torvolin.games.slots777.money.jackpot.utils.Dialog;
import com.torvolin.games.slots777.money.jackpot.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * This is the adapter for the LeaderBoard listview.
 */
public class LeaderBoardAdapter extends BaseAdapter {


    /**
     * The players list.
     */
    private List<Player> mPlayers;

    /**
     * The inflater.
     */
    private LayoutInflater mInflater;

    /**
     * The resources.
     */
    private Resources mRes;

    /**
     * The score format.
     */
    private NumberFormat mFormat;

    /**
     * Instantiates a new leader board adapter.
     *
     * @param activity the {@link Activity}
     * @param players  the {@link List} of {@link Player}
     */
    public LeaderBoardAdapter(Activity activity, List<Player> players) {
        // assign values
        mPlayers = players;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRes = activity.getResources();
        // initialize number formatter
        mFormat = DecimalFormat.getInstance(Locale.US);
        // Sorting happens in place, so the caller's list is reordered too. The comparator casts a
        // difference to int, so scores whose gap exceeds the int range can compare in the wrong
        // order.
        Collections.sort(mPlayers, new Comparator<Player>() {
            @Override
            public int compare(Player lhs, Player rhs) {
                // order in descending order
                return (int) (rhs.score - lhs.score);
            }
        });
        //  assign ranks
        int preScore = 0, iTxtRank = 0;
        // Tied scores share the earlier player's rank and the next distinct score takes its
        // position, so scores 90, 90, 80 get ranks 1, 1, 3.
        for (int iRank = 0; iRank < mPlayers.size(); iRank++) {
            Player playerCurrent = mPlayers.get(iRank);
            Player playerPrevious = null;
            try {
                // On the first row this index is -1 and the list throws, so playerPrevious stays
                // null and the row always gets a fresh rank.
                playerPrevious = mPlayers.get(iRank - 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Scores are compared after truncation to int, so fractional scores that differ only
            // after the point count as a tie.
            int iCurrentScore = (int) playerCurrent.score;
            try {
                // When playerPrevious is null this throws and preScore keeps its last value, which
                // is why the tie check also tests for null.
                preScore = (int) playerPrevious.score;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // check for same score
            if (playerPrevious != null && preScore == iCurrentScore) {
                try {
                    mPlayers.get(iRank).rank = playerPrevious.rank;
                } catch (Exception ex) {
                }
            } else {
                mPlayers.get(iRank).rank = iRank + 1; // this will be your rank
            }
            try {
                // Names are decoded in place before the session-name match, so the comparison and
                // the list rows both use the decoded form.
                mPlayers.get(iRank).name = URLDecoder.decode(mPlayers.get(iRank).name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Matching ignores case, and if several rows match, the last one wins the rank shown.
            if (mPlayers.get(iRank).name.equalsIgnoreCase(Session.getName())) {
                iTxtRank = mPlayers.get(iRank).rank;
            }
        }
        // assign rank
        if (iTxtRank != 0) {
            Dialog.mTxtRank.setText(iTxtRank + "");
        }
    }

    @Override
    public int getCount() {
        return mPlayers.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlayers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // define
        ViewHolder holder;
        // Recycled rows reuse their holder, so every field and colour below must be set on each
        // call or stale values from another row would show.
        if (convertView == null) {
            // set the view
            convertView = mInflater.inflate(R.layout.list_player, null);
            // define and assign the view holder
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txt_name);
            holder.txtScore = convertView.findViewById(R.id.txt_score);
            holder.txtRank = convertView.findViewById(R.id.txt_rank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get player object
        Player player = mPlayers.get(position);
        // set the texts
        holder.txtName.setText(player.name);
        holder.txtScore.setText(mFormat.format(player.score));
        holder.txtRank.setText(player.rank + "");

        // check if even or odd
        if ((position % 2) == 0) {
            holder.txtName.setTextColor(mRes.getColor(R.color.blue));
            holder.txtScore.setTextColor(mRes.getColor(R.color.blue));
            holder.txtRank.setTextColor(mRes.getColor(R.color.blue));
            convertView.setBackgroundResource(R.drawable.list_lightblue);
        } else {
            holder.txtName.setTextColor(mRes.getColor(R.color.white));
            holder.txtScore.setTextColor(mRes.getColor(R.color.white));
            holder.txtRank.setTextColor(mRes.getColor(R.color.white));
            convertView.setBackgroundResource(R.drawable.list_darkblue);
        }
        return convertView;
    }

    /**
     * This is the view holder design pattern. It is used for better performance
     * in the lists.
     */
    static class ViewHolder {

        /**
         * The txt name.
         */
        TextView txtName;

        /**
         * The txt score.
         */
        TextView txtScore;

        /**
         * The txt rank.
         */
        TextView txtRank;
    }

}
