/*
 * Drives the quiz's help dialog through both ways of getting a hint: paying coins, or watching a
 * rewarded ad. The RewardedAd used here posts its load to the main looper, so a load only arrives
 * when the looper is idled. This lets the tests ask for an ad while the next one is still pending.
 * With no stored level the quiz is at level 1 and its hint reads "Cevap: 8".
 */
package com.dr.minaz.brainix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dr.minaz.brainix.Fragments.FragmentMain;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HintTest extends AppTest {

    /**
     * Clicks without idling, so anything the click posts, such as an ad load, is still pending
     * when the dialog is returned.
     */
    private Dialog openHelp() {
        activity.findViewById(R.id.id_btn_frag_run_help).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void choose(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private String hintShown() {
        // The hint dialog's content view is the root that text() searches from, so the message is
        // read from the dialog and not from the activity.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.id_tx_dialog_hint_message);
    }

    /**
     * Watches the loaded rewarded ad for a hint, then at once asks for another before the next ad
     * has loaded; returns the dialog shown last.
     */
    private Dialog askForSecondAdWhileLoading() {
        // click idles the looper, so the ad load posted when the quiz opens has already arrived
        // before the first choose.
        start();
        click(R.id.id_btn_frag_run_play);
        choose(openHelp(), R.id.id_ln_help_dialog_show_reward);
        assertEquals("Cevap: 8", hintShown());
        // Watching the ad clears its loaded flag, and choose does not idle, so at this second
        // request no further load has been delivered yet.
        choose(openHelp(), R.id.id_ln_help_dialog_show_reward);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void coinsBuyHintOnlyWhileThereAreEnough() {
        // Level 3, whose hint is 13, with 100 coins. The drop to 20 shows that a hint costs 80.
        // With 20 left, the second purchase is refused, the dialog stays open and the coins stay
        // unchanged.
        start("PREF_RUN_LEVELx", 3, "PREF_COIN", 100);
        click(R.id.id_btn_frag_run_play);
        Dialog help = openHelp();
        assertEquals("Mevcut 100$", text(help.findViewById(android.R.id.content), R.id.id_tx_dialog_help_coin_avaiable));
        choose(help, R.id.id_ln_help_dialog_use_coin);
        assertFalse(help.isShowing());
        assertEquals("Cevap: 13", hintShown());
        assertEquals(20, Prefs.getInt("PREF_COIN", 0));
        assertEquals("20$", text(R.id.id_tx_run_coin));

        help = openHelp();
        choose(help, R.id.id_ln_help_dialog_use_coin);
        assertEquals("Yeterli coin yok!", toastLayoutText());
        assertTrue(help.isShowing());
        assertEquals(20, Prefs.getInt("PREF_COIN", 0));
    }

    @Test
    public void loadedAdGrantsHintAndNextIsAwaitedWithProgressThenShown() {
        // The second request finds no loaded ad, so it shows the toast and a progress dialog with
        // a cancel button.
        Dialog progress = askForSecondAdWhileLoading();
        assertEquals("Reklam henüz yüklenmedi!", ShadowToast.getTextOfLatestToast());
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.id_btn_progress_iptal));

        // Running the posted load closes the progress dialog and shows a new hint dialog with the
        // same hint.
        idle(0);
        assertFalse(progress.isShowing());
        assertNotSame(progress, ShadowDialog.getLatestDialog());
        assertEquals("Cevap: 8", hintShown());
    }

    @Test
    public void progressCancelClosesItAndLeavingBeforeAdLoadsIsSafe() {
        Dialog progress = askForSecondAdWhileLoading();
        choose(progress, R.id.id_btn_progress_iptal);
        assertFalse(progress.isShowing());

        // Leaves the quiz through its exit dialog while a load is still pending. The pending
        // transactions are run first so the quiz is really gone when idle(0) delivers the load;
        // the test passes if that late delivery still leaves the main menu showing.
        activity.findViewById(R.id.id_btn_frag_run_back).performClick();
        choose(ShadowDialog.getLatestDialog(), R.id.id_btn_dialog_exit_cikis);
        // The quiz is gone before the awaited ad arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle(0);
        assertTrue(shown() instanceof FragmentMain);
    }

    @Test
    public void offlineRewardRowShowsConnectionErrorAndOnlineLoadsAdThenShowsIt() {
        start();
        // The online network info is saved here so it can be restored after a null active network
        // has put the device offline.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        click(R.id.id_btn_frag_run_play);
        Dialog help = openHelp();
        choose(help, R.id.id_ln_help_dialog_show_reward);
        assertEquals("İnternet bağlantısı yok!", toastLayoutText());
        assertTrue(help.isShowing());

        network.setActiveNetworkInfo(online);
        choose(help, R.id.id_ln_help_dialog_show_reward);
        // Once back online, the ad has still not loaded, so the toast appears; idle(0) then
        // delivers the load, and the hint is shown without a further tap.
        assertEquals("Reklam henüz yüklenmedi!", ShadowToast.getTextOfLatestToast());
        idle(0);
        assertEquals("Cevap: 8", hintShown());
    }

    @Test
    public void quizStartLoadsBanner() {
        start();
        click(R.id.id_btn_frag_run_play);
        ViewGroup banner = activity.findViewById(R.id.adView);
        // Loading a banner request puts a "Reklam" text view as the AdView's first child, so this
        // proves the quiz requested a banner.
        assertEquals("Reklam", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
