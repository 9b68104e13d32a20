package com.torvolin.games.slots777.money.jackpot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvolin.games.slots777.money.jackpot.utils.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here, and plays it as on a phone: presses the views
 * named in -Dpress in order (a field as id=text), waits for the counters and the leaderboard
 * after each, prints what the screen shows and writes target/screen.png.
 * mvn test -Dtest=Play -Dpress=btn_bet,btn_spin,btn_leaderboard,edt_name=Ann,btn_send
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        MainActivity activity = (MainActivity) start();
        print(top(activity), "");
        // Splitting an empty property gives one empty string, hence the isEmpty check.
        for (String press : System.getProperty("press", "").split(",")) {
            if (!press.isEmpty()) {
                press(top(activity), press);
                // The threads are awaited before printing, so each print shows the result of the
                // press.
                await(activity);
                System.out.println("after " + press + ":");
                print(top(activity), "");
            }
        }
        // the activity, with an open dialog drawn in its middle
        View screen = activity.getWindow().getDecorView();
        View top = top(activity);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            // The dialog's window is separate from the activity's, so it is drawn centred; for a
            // 1080-wide screen and an 800-wide dialog, x moves by 140.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Launches the manifest's launcher activity, its media player given media info as on a phone.
     */
    static Activity start() throws Exception {
        // Robolectric's media player shadow has no media info of its own, so every source here
        // gets a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This follows the manifest's launcher, and callers cast the result to MainActivity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Waits until the counters and the leaderboard sync are done and what they sent is shown.
     */
    static void await(MainActivity activity) throws InterruptedException {
        for (Thread thread : new Thread[]{activity.mWinnings.getWinThread(),
                activity.mWinnings.getCreditThread(), Dialog.getSyncThread()}) {
            // A counter or sync that has not run yet may give null, which is skipped.
            if (thread != null) {
                thread.join();
            }
        }
        // After the joins, this runs the UI posts the threads queued, such as setting the list's
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a view by its id name, or fills a field given as id=text.
     */
    static void press(View root, String press) {
        // Limit 2 keeps any further = inside the text.
        String[] field = press.split("=", 2);
        View view = root.findViewById(root.getResources().getIdentifier(field[0], "id", root.getContext().getPackageName()));
        if (field.length > 1) {
            ((TextView) view).setText(field[1]);
        } else {
            view.performClick();
        }
    }

    /**
     * The window on top: an open dialog's, else the activity's.
     */
    static View top(Activity activity) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, hence the isShowing check.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /**
     * Prints the texts and the images' symbols of a view, a list's rows among them.
     */
    static void print(View view, String indent) {
        // Views without an id have NO_ID, which is -1, and get no label.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof TextView) {
            System.out.println(indent + id + ((TextView) view).getText());
        } else if (view instanceof ImageView && !id.isEmpty()) {
            int symbol = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + id + view.getResources().getResourceEntryName(symbol));
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println(indent + id + "row " + i);
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
