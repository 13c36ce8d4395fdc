/*
 * Exercises the main menu: the sound toggle and its effect on key sounds in the quiz, the exit
 * dialog and its delayed finish, and the level grid. PREF_LEVEL_GERCEK_GELINENxx is stored as the
 * highest reached level, here 3. With that value, cells past it show as locked, and tapping a cell
 * stores the chosen level either way. The quiz only opens for an open cell.
 */
package com.dr.minaz.brainix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dr.minaz.brainix.Fragments.FragmentMain;
import com.dr.minaz.brainix.Fragments.FragmentRun;
import com.dr.minaz.brainix.Fragments.FragmentSelectLevel;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class MainMenuTest extends AppTest {

    /**
     * Gives the drawable resource a view's background was inflated from, so it can be compared
     * with R.drawable ids.
     */
    private int backgroundOf(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void soundButtonFlipsPreferenceIconAndQuizSounds() {
        final List<DataSource> played = new ArrayList<>();
        // The provider is asked for every data source a MediaPlayer is given, so the list counts
        // sounds started. MediaInfo(100, 0) gives each sound 100 ms length and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            played.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        start();
        assertEquals(R.drawable.btn_voice_aktf, backgroundOf(R.id.id_btn_frag_run_voice));

        click(R.id.id_btn_frag_run_voice);
        assertFalse(Prefs.getBoolean("PREF_SOUND", true));
        assertEquals(R.drawable.btn_voice_psf, backgroundOf(R.id.id_btn_frag_run_voice));
        click(R.id.id_btn_frag_run_voice);
        // The default is false here, so reading true proves the second click stored true again.
        assertTrue(Prefs.getBoolean("PREF_SOUND", false));
        assertEquals(R.drawable.btn_voice_aktf, backgroundOf(R.id.id_btn_frag_run_voice));

        click(R.id.id_btn_frag_run_play);
        // With sound on, one key press starts exactly one sound. After PREF_SOUND is set straight
        // in Prefs, a second press adds none, which shows the preference is read at press time.
        click(R.id.t9_key_1);
        assertEquals(1, played.size());
        Prefs.putBoolean("PREF_SOUND", false);
        click(R.id.t9_key_1);
        assertEquals(1, played.size());
    }

    @Test
    public void exitDialogContinuesOrFinishesAfterDelay() {
        start();
        click(R.id.id_btn_frag_run_exit);
        // After continue, the dialog is gone once the clock moves, and the activity keeps running.
        click(R.id.id_btn_dialog_exit_devam);
        idle(1000);
        assertNull(activity.findViewById(R.id.id_btn_dialog_exit_devam));
        assertFalse(activity.isFinishing());

        click(R.id.id_btn_frag_run_exit);
        // performClick does not idle, so the activity is not yet finishing; advancing the clock
        // 450 ms closes the dialog and finishes it.
        activity.findViewById(R.id.id_btn_dialog_exit_cikis).performClick();
        assertFalse(activity.isFinishing());
        idle(450);
        assertNull(activity.findViewById(R.id.id_btn_dialog_exit_devam));
        assertTrue(activity.isFinishing());
    }

    /**
     * Checks the first six cells for highest level 3. Labels read 1 to 6. Positions 0 to 2 have
     * white text and a background other than the passive one. Positions 3 to 5 have the
     * app_psf_color text and the passive background.
     */
    private void assertCellsLockedFromFourthOn(RecyclerView grid) {
        for (int position = 0; position < 6; position++) {
            View cell = grid.getChildAt(position);
            TextView label = cell.findViewById(R.id.id_tx_item_select_level);
            assertEquals(String.valueOf(position + 1), label.getText().toString());
            boolean open = position < 3;
            int color = activity.getResources().getColor(open ? R.color.white : R.color.app_psf_color);
            assertEquals(color, label.getCurrentTextColor());
            int background = shadowOf(cell.findViewById(R.id.id_imgbtn_item_level).getBackground()).getCreatedFromResId();
            assertEquals(open, background != R.drawable.btn_select_level_item_pasif);
        }

    }

    @Test
    public void levelGridShowsFiftyOneCellsLockedFromHighestLevelOn() {
        start("PREF_LEVEL_GERCEK_GELINENxx", 3);
        click(R.id.id_btn_frag_run_levels);
        assertTrue(shown() instanceof FragmentSelectLevel);
        RecyclerView grid = activity.findViewById(R.id.id_recy_frag_select_level);
        // 51 levels laid out in 3 columns.
        assertEquals(51, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        assertCellsLockedFromFourthOn(grid);
        // Rows recycled from locked cells must show the open cells as open again.
        grid.scrollToPosition(50);
        idle(0);
        grid.scrollToPosition(0);
        idle(0);
        assertCellsLockedFromFourthOn(grid);

        click(R.id.id_btn_frag_level_select_back);
        assertTrue(shown() instanceof FragmentMain);
    }

    @Test
    public void pickingOpenLevelStartsQuizAndLockedLevelStaysOnGrid() {
        start("PREF_LEVEL_GERCEK_GELINENxx", 3);
        click(R.id.id_btn_frag_run_levels);
        // Cell 1 is level 2, which is open, so both the selected level and the run level become 2
        // and the quiz opens at "Seviye 2".
        tapCell(1);
        assertEquals(2, Prefs.getInt("PREF_LEVEL_SELECTED", 0));
        assertEquals(2, Prefs.getInt("PREF_RUN_LEVELx", 0));
        assertTrue(shown() instanceof FragmentRun);
        assertEquals("Seviye 2", text(R.id.id_tx_run_level));

        activity.getSupportFragmentManager().popBackStack();
        idle(0);
        // Cell 4 is level 5, above the highest level 3. Both preferences are still set to 5, but
        // the grid stays on screen. The main menu label then shows the stored run level, 5.
        tapCell(4);
        assertEquals(5, Prefs.getInt("PREF_LEVEL_SELECTED", 0));
        assertEquals(5, Prefs.getInt("PREF_RUN_LEVELx", 0));
        assertTrue(shown() instanceof FragmentSelectLevel);

        click(R.id.id_btn_frag_level_select_back);
        assertEquals("Seviye 5", text(R.id.id_tx_frag_run_level));
    }
}
