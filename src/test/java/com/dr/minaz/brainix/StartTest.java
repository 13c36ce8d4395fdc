package com.dr.minaz.brainix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dr.minaz.brainix.Fragments.FragmentMain;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsMainMenuAndHidesActionBarAndControls() {
        start();
        assertTrue(shown() instanceof FragmentMain);
        assertEquals("Seviye 1", text(R.id.id_tx_frag_run_level));

        // Robolectric runs the fragment's enter animation frame by frame, so the clock is past the
        // 100 ms hide by now.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());
    }

    @Test
    public void labelShowsStoredLevel() {
        start("PREF_RUN_LEVELx", 7);
        assertEquals("Seviye 7", text(R.id.id_tx_frag_run_level));
    }
}
