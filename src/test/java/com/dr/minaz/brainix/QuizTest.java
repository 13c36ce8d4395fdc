/*
 * Plays the quiz screen through its keypad, with answers entered digit by digit and then Enter. A
 * right answer shows "Doğru!" and moves to the next level only after about 1200 ms. That level is
 * 2 after level 1 (answer 8) and 3 after level 2 (answer 6); level 51 (answer 64) leads to the
 * finish screen. Coins are paid only when the answer raises the highest reached level.
 */
package com.dr.minaz.brainix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.dr.minaz.brainix.Fragments.FragmentFinish;
import com.dr.minaz.brainix.Fragments.FragmentMain;
import com.dr.minaz.brainix.Fragments.FragmentRun;
import com.dr.minaz.brainix.Fragments.FragmentSelectLevel;
import com.dr.minaz.brainix.Other.Questions;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends AppTest {

    /**
     * Each character is turned into the resource id t9_key_<char> at run time, so only characters
     * with such a key may be passed.
     */
    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            click(activity.getResources().getIdentifier("t9_key_" + digit, "id", activity.getPackageName()));
        }
    }

    private void answer(String digits) {
        type(digits);
        click(R.id.t9_key_enter);
    }

    @Test
    public void playOpensQuizAtStoredLevelWithCoinsAndQuestion() {
        // Level 4 shows questionImages[3], so the image array is indexed by level minus one.
        start("PREF_RUN_LEVELx", 4, "PREF_COIN", 30);
        click(R.id.id_btn_frag_run_play);
        idle(1000);
        assertTrue(shown() instanceof FragmentRun);
        assertEquals("Seviye 4", text(R.id.id_tx_run_level));
        assertEquals("30$", text(R.id.id_tx_run_coin));
        ImageView question = activity.findViewById(R.id.id_img_frag_run_question);
        assertEquals(Questions.questionImages[3], shadowOf(question.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keypadTypesDeletesAndClears() {
        start();
        click(R.id.id_btn_frag_run_play);
        // Delete drops the last digit. Clear puts back the "Cevabı yazın" placeholder, and so does
        // deleting the only digit typed.
        type("123");
        assertEquals("123", text(R.id.id_tx_frag_girilen_sayi));
        click(R.id.t9_key_delete);
        assertEquals("12", text(R.id.id_tx_frag_girilen_sayi));
        click(R.id.t9_key_clear);
        assertEquals("Cevabı yazın", text(R.id.id_tx_frag_girilen_sayi));
        type("4");
        click(R.id.t9_key_delete);
        assertEquals("Cevabı yazın", text(R.id.id_tx_frag_girilen_sayi));
    }

    @Test
    public void keypadAndAnswerSoundsAreReleasedOncePlayed() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener records every MediaPlayer the app makes. A wrong answer "9" makes
        // two: the key sound and the answer sound. After 200 ms, longer than their 100 ms length,
        // both must be in END, meaning released.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start();
        click(R.id.id_btn_frag_run_play);
        answer("9");
        idle(200);
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void answerAtHighestLevelUnlocksNextAndPaysCoins() {
        start("PREF_COIN", 5);
        click(R.id.id_btn_frag_run_play);
        // Enter with nothing typed is ignored and shows no toast.
        click(R.id.t9_key_enter);
        assertNull(ShadowToast.getLatestToast());

        answer("9");
        assertEquals("Yanlış!", toastLayoutText());
        // A wrong answer keeps the level even after the delay that follows a right one.
        idle(1200);
        assertEquals("Seviye 1", text(R.id.id_tx_run_level));

        answer("8");
        assertEquals("Doğru!", toastLayoutText());
        // The right answer does not change the level at once; only after the 1200 ms wait does it
        // reach level 2.
        assertEquals("Seviye 1", text(R.id.id_tx_run_level));
        idle(1200);
        assertEquals("Seviye 2", text(R.id.id_tx_run_level));
        // Coins go from 5 to 15, so a first pass of a level pays 10, and the highest reached level
        // is stored as 2.
        assertEquals("15$", text(R.id.id_tx_run_coin));
        assertEquals(2, Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 0));
    }

    @Test
    public void replayedLevelAdvancesWithoutCoins() {
        // Level 2 is replayed while the highest is 5. It still advances to 3, but coins stay at 5
        // and the highest stays at 5.
        start("PREF_RUN_LEVELx", 2, "PREF_LEVEL_GERCEK_GELINENxx", 5, "PREF_COIN", 5);
        click(R.id.id_btn_frag_run_play);
        answer("6");
        idle(1200);
        assertEquals("Seviye 3", text(R.id.id_tx_run_level));
        assertEquals("5$", text(R.id.id_tx_run_coin));
        assertEquals(5, Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 0));
    }

    @Test
    public void leavingRightAfterRightAnswerKeepsNextLevel() {
        start();
        click(R.id.id_btn_frag_run_play);
        answer("8");
        // Leaves within the delay after the right answer. Once the delay has passed, the highest
        // level is still stored as 2, and Play reopens the quiz at level 2.
        click(R.id.id_btn_frag_run_back);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.id_btn_dialog_exit_cikis);
        idle(1200);
        assertTrue(shown() instanceof FragmentMain);
        assertEquals(2, Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 0));
        click(R.id.id_btn_frag_run_play);
        assertEquals("Seviye 2", text(R.id.id_tx_run_level));
    }

    @Test
    public void lastAnswerFinishesAndFinishOpensLevelGrid() {
        // Level 51 is the last level, so its right answer opens the finish screen, whose levels
        // button leads to the grid.
        start("PREF_RUN_LEVELx", 51, "PREF_LEVEL_GERCEK_GELINENxx", 51);
        click(R.id.id_btn_frag_run_play);
        answer("64");
        idle(1200);
        assertTrue(shown() instanceof FragmentFinish);
        click(R.id.id_btn_champion_levels);
        assertTrue(shown() instanceof FragmentSelectLevel);
    }

    @Test
    public void backAsksThenContinuesOrLeavesToScreenQuizWasOpenedFrom() {
        start();
        click(R.id.id_btn_frag_run_levels);
        // Opens the quiz from the grid, so leaving through the exit dialog returns to the grid and
        // not to the main menu; continue keeps the quiz showing.
        tapCell(0);
        click(R.id.id_btn_frag_run_back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(android.R.id.content), R.id.id_btn_dialog_exit_devam);
        assertFalse(dialog.isShowing());
        assertTrue(shown() instanceof FragmentRun);

        click(R.id.id_btn_frag_run_back);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(android.R.id.content), R.id.id_btn_dialog_exit_cikis);
        assertFalse(dialog.isShowing());
        assertTrue(shown() instanceof FragmentSelectLevel);
    }
}
