package com.dr.minaz.brainix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts FullscreenActivity as its host would, with the given Prefs stored first, and drives its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected FullscreenActivity activity;

    /**
     * Stores pairs of key and int value where Prefs keeps them, then starts the app to
     * the main menu.
     */
    protected void start(Object... prefs) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.dr.minaz.brainix_preferences", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < prefs.length; i += 2) {
            editor.putInt((String) prefs[i], (Integer) prefs[i + 1]);
        }
        editor.commit();
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        idle(0);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    protected void click(int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast that shows one of the app's x_toast layouts. */
    protected String toastLayoutText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps the level grid cell at position, as a finger would. */
    protected void tapCell(int position) {
        RecyclerView grid = activity.findViewById(R.id.id_recy_frag_select_level);
        View cell = grid.getChildAt(position);
        float x = cell.getX() + cell.getWidth() / 2f;
        float y = cell.getY() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
    }
}
