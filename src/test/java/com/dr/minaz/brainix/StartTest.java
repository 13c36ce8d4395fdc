package com.dr.minaz.brainix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dr.minaz.brainix.Fragments.FragmentMain;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainMenuWithStoredLevelThenHidesControls() {
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        FullscreenActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_content) instanceof FragmentMain);
        TextView label = activity.findViewById(R.id.id_tx_frag_run_level);
        assertEquals("Seviye 1", label.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());

        Prefs.putInt("PREF_RUN_LEVELx", 7);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Seviye 7", ((TextView) controller.get().findViewById(R.id.id_tx_frag_run_level)).getText().toString());
    }
}
