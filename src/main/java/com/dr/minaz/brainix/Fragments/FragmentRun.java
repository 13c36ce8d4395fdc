/*
 * Runs one quiz level at a time: it shows the question image for the stored current level,
 * collects a number typed on an on-screen keypad, and checks it against Questions.questionAnswers.
 * Progress lives in Prefs under three keys: the level being played, the highest level reached and
 * the coin balance. learnPreferences copies them into fields, and every change is written to Prefs
 * first and then reloaded. A correct answer advances the level after a short delay and awards 10
 * coins only when the highest level is being played. The help dialog offers the level's hint for
 * 80 coins or for watching a rewarded ad, which loadPreAd keeps ready, and the dialogs keep the
 * screen in immersive full-screen mode.
 */
package com.dr.minaz.brainix.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dr.minaz.brainix.Other.FragmentYuklemeYoneticisi;
import com.dr.minaz.brainix.Other.Questions;
import com.dr.minaz.brainix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Implements View.OnClickListener itself, so a single onClick switch handles every keypad key and
 * both top buttons.
 */
public class FragmentRun extends Fragment implements View.OnClickListener {

    /**
     * Keypad keys, the level and coin labels, and txGirilenSayi, which shows the digits typed so
     * far or a placeholder string when there are none.
     */
    TextView t9_key_0, t9_key_1, t9_key_2, t9_key_3, t9_key_4, t9_key_5, t9_key_6, t9_key_7, t9_key_8, t9_key_9,
            t9_key_clear, t9_key_delete, t9_key_enter, txLevel, txGirilenSayi, txCoin;
    ImageButton btnBack, btnHelp;
    /**
     * Digits typed for the current answer, kept as text so Enter can compare them with the decimal
     * form of the expected answer; Enter and Clear empty it.
     */
    StringBuilder BUILD_SAYI;
    ImageView imgQuestion;
    /**
     * GERCEK_LEVEL is the highest level reached and RUN_LEVEL is the one being played. Both are
     * 1-based, so Questions arrays are read at RUN_LEVEL - 1. COIN is the balance. All three are
     * copies of Prefs values, refreshed by learnPreferences.
     */
    int GERCEK_LEVEL, RUN_LEVEL, COIN;
    /**
     * How long each custom toast stays up; levelAtlat waits this plus 200 ms, so the next question
     * appears just after the success toast ends.
     */
    int toastDurationInMilliSeconds = 1000;
    /**
     * One Toast shared by every custom message; each message method sets its own layout as the
     * view before showing it.
     */
    Toast toast;
    /**
     * Holds only the most recently created player; earlier ones free themselves through
     * releaseOnCompletion.
     */
    MediaPlayer mp;

    /**
     * Frees each player once its sound has played, as every sound creates a new one.
     */
    final MediaPlayer.OnCompletionListener releaseOnCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };

    /**
     * dialoghelp keeps the latest help dialog so the reward callbacks can close it.
     * myProgressDialog stays null until the first wait for an ad, so the load callbacks test it
     * before use.
     */
    Dialog dialoghelp, myProgressDialog;

    /**
     * Replaced by every loadPreAd made while online; stays null if the quiz opened offline and no
     * ad has been requested since.
     */
    private RewardedAd mRewardedVideoAd;

    /**
     * Set when the user asks for an ad that is still loading; onRewardedAdLoaded then shows it,
     * and a failed or offline load clears it.
     */
    boolean REKLAM_BEKLENIYORMU = false;

    /**
     * Price of a hint: with 95 coins a hint leaves 15, and with 79 the purchase is refused.
     */
    int USE_COIN_UCRET = 80;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * state comes from Prefs, not from arguments.
     */
    public FragmentRun() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_run, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views must be looked up before listeners are attached, and Prefs must be
        // read before upQuestion and writeLevelAndCoin use RUN_LEVEL.
        Init();
        setClickListeners();
        learnPreferences();
        upQuestion();
        writeLevelAndCoin();
        // Creates the first rewarded ad when online; offline, the help dialog creates it later.
        loadPreAd();
        BannerReklamYukle();

    }


    /**
     * Looks views up through the activity instead of the fragment's own view, so the inflated
     * layout must already be part of the activity's hierarchy; that holds by onActivityCreated.
     */
    private void Init() {
        txLevel = getActivity().findViewById(R.id.id_tx_run_level);
        txCoin = getActivity().findViewById(R.id.id_tx_run_coin);
        txGirilenSayi = getActivity().findViewById(R.id.id_tx_frag_girilen_sayi);
        t9_key_0 = getActivity().findViewById(R.id.t9_key_0);
        t9_key_1 = getActivity().findViewById(R.id.t9_key_1);
        t9_key_2 = getActivity().findViewById(R.id.t9_key_2);
        t9_key_3 = getActivity().findViewById(R.id.t9_key_3);
        t9_key_4 = getActivity().findViewById(R.id.t9_key_4);
        t9_key_5 = getActivity().findViewById(R.id.t9_key_5);
        t9_key_6 = getActivity().findViewById(R.id.t9_key_6);
        t9_key_7 = getActivity().findViewById(R.id.t9_key_7);
        t9_key_8 = getActivity().findViewById(R.id.t9_key_8);
        t9_key_9 = getActivity().findViewById(R.id.t9_key_9);
        t9_key_clear = getActivity().findViewById(R.id.t9_key_clear);
        t9_key_delete = getActivity().findViewById(R.id.t9_key_delete);
        t9_key_enter = getActivity().findViewById(R.id.t9_key_enter);
        btnBack = getActivity().findViewById(R.id.id_btn_frag_run_back);
        btnHelp= getActivity().findViewById(R.id.id_btn_frag_run_help);
        imgQuestion = getActivity().findViewById(R.id.id_img_frag_run_question);
        BUILD_SAYI = new StringBuilder();
        // Created without a view; each custom message method supplies one before showing it.
        toast = new Toast(getContext());

    }


    private void setClickListeners() {
        btnBack.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        t9_key_0.setOnClickListener(this);
        t9_key_1.setOnClickListener(this);
        t9_key_2.setOnClickListener(this);
        t9_key_3.setOnClickListener(this);
        t9_key_4.setOnClickListener(this);
        t9_key_5.setOnClickListener(this);
        t9_key_6.setOnClickListener(this);
        t9_key_7.setOnClickListener(this);
        t9_key_8.setOnClickListener(this);
        t9_key_9.setOnClickListener(this);
        t9_key_clear.setOnClickListener(this);
        t9_key_delete.setOnClickListener(this);
        t9_key_enter.setOnClickListener(this);
    }

    /**
     * Reads the "SELECTED_FRAG" flag from Prefs, giving false when it was never stored.
     */
    private boolean selectedFragdanMiGeldi() {

        return Prefs.getBoolean("SELECTED_FRAG", false);
    }

    @Override
    public void onClick(View v) {

        // Digit keys and Delete update the input and then beep. Enter and Clear add no beep here;
        // Enter's feedback comes from the success or failure toast, which plays its own sound.
        switch (v.getId()) {
            case R.id.id_btn_frag_run_back:
                backClick();
                break;
            case R.id.id_btn_frag_run_help:
                helpME();
                break;
            case R.id.t9_key_enter:
                btnEnterClick();
                break;
            case R.id.t9_key_clear:
                btnClearClick();
                break;
            case R.id.t9_key_delete:
                btnDeleteClick();
                playButtonBip();
                break;
            case R.id.t9_key_0:
                btn0Click();
                playButtonBip();
                break;
            case R.id.t9_key_1:
                btn1Click();
                playButtonBip();
                break;
            case R.id.t9_key_2:
                btn2Click();
                playButtonBip();
                break;
            case R.id.t9_key_3:
                btn3Click();
                playButtonBip();

                break;
            case R.id.t9_key_4:
                btn4Click();
                playButtonBip();

                break;
            case R.id.t9_key_5:
                btn5Click();
                playButtonBip();

                break;
            case R.id.t9_key_6:
                btn6Click();
                playButtonBip();

                break;
            case R.id.t9_key_7:
                btn7Click();
                playButtonBip();

                break;
            case R.id.t9_key_8:
                btn8Click();
                playButtonBip();

                break;
            case R.id.t9_key_9:
                btn9Click();
                playButtonBip();

                break;
        }
    }

    private void helpME() {

        // A new help dialog is built on every press; the field keeps the latest one so the reward
        // callbacks can dismiss it.
        dialoghelp = new Dialog(getContext());
        dialoghelp.setContentView(R.layout.x_dialog_help_me);

        TextView txCoinAvaiable = dialoghelp.findViewById(R.id.id_tx_dialog_help_coin_avaiable);

        // Shows COIN as last loaded from Prefs, followed by a dollar sign, e.g. 95 gives "...
        // 95$".
        txCoinAvaiable.setText(getString(R.string.avaiable) + " " + COIN + "$");

        LinearLayout LN_SHOW_REWARD_AD = dialoghelp.findViewById(R.id.id_ln_help_dialog_show_reward);
        LinearLayout LN_USE_COIN = dialoghelp.findViewById(R.id.id_ln_help_dialog_use_coin);

        // Marking the window not focusable while it is shown stops the dialog from taking focus
        // and bringing back the system bars. The dialog's decor view then gets the immersive
        // flags, and clearing the flag lets it take input focus again.
        dialoghelp.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialoghelp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialoghelp.show();
        dialoghelp.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialoghelp.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        LN_SHOW_REWARD_AD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: online and loaded shows the ad; offline shows the connection
                // toast; online but not loaded shows a progress dialog and sets the waiting flag
                // for onRewardedAdLoaded. A quiz opened offline has no ad yet: it is created here.
                if (mRewardedVideoAd == null) {
                    loadPreAd();
                }
                // The connection is tested before the ad is touched, so when offline a still-null
                // mRewardedVideoAd is never dereferenced.
                if (isInternetConnection() && mRewardedVideoAd.isLoaded()) {

                    dialoghelp.dismiss();

                    showRewardAd();

                } else if (!isInternetConnection()) {
                    showInternetconnectErrorToast();
                } else if (!mRewardedVideoAd.isLoaded()) {
                    Toast.makeText(getActivity(), "Reklam henüz yüklenmedi!", Toast.LENGTH_SHORT).show();
                    dialoghelp.dismiss();
                    myCustomProgressDialog();
                    // Set only after myCustomProgressDialog has created the dialog, so
                    // onRewardedAdLoaded can rely on myProgressDialog being non-null whenever this
                    // flag is true.
                    REKLAM_BEKLENIYORMU = true;
                }

            }
        });

        LN_USE_COIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buying needs at least USE_COIN_UCRET coins: 80 is enough and leaves 0, while 79
                // shows the not-enough-coins message and plays the wrong sound.
                if (COIN >= USE_COIN_UCRET) {

                    dialoghelp.dismiss();

                    // The hint is shown before the charge; both use RUN_LEVEL, which the purchase
                    // does not change.
                    showHintAnswer();

                    // The new balance goes to Prefs first. learnPreferences copies it back into
                    // COIN, and writeLevelAndCoin redraws the coin label from Prefs.
                    Prefs.putInt("PREF_COIN", COIN - USE_COIN_UCRET);

                    learnPreferences();
                    writeLevelAndCoin();


                } else {
                    showYeterliCoinYokMessage();
                }

            }
        });

    }

    /**
     * Shows the loaded rewarded ad; a RewardedAd can be shown only once, so every outcome below
     * ends in loadPreAd to prepare a new one, once: an earned reward is followed by
     * onRewardedAdClosed, which loads it.
     */
    private void showRewardAd() {

        // Use the mRewardedVideoAd object to show the ad.
        if (mRewardedVideoAd.isLoaded()) {

            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    System.out.println("& Ad opened. ");
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    System.out.println("& Ad closed.");
                    // Immersive mode is reapplied to the activity window once the ad is gone.
                    hideSystemUI();
                    loadPreAd();

                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    System.out.println("& User earned reward.");

                    // The reward is the hint, not coins. The help dialog was already dismissed
                    // before the ad was shown, and dismissing it again changes nothing.
                    dialoghelp.dismiss();

                    showHintAnswer();
                    hideSystemUI();

                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    System.out.println("& Ad failed to display");

                    hideSystemUI();
                    loadPreAd();

                }
            };
            // Outcomes arrive through adCallback; a reward is followed by onRewardedAdClosed,
            // which loads the next ad.
            mRewardedVideoAd.show(getActivity(), adCallback);

        } else {
            Log.d("TAG", " & The rewarded ad wasn't loaded yet.");
            System.out.println("& The rewarded ad wasn't loaded yet.");
            hideSystemUI();
            loadPreAd();
        }
    }


    private void backClick() {

        // Local and final so both button listeners can close this same dialog.
        final Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.x_dialog_run_cikis);

        Button btnDevam = dialog.findViewById(R.id.id_btn_dialog_exit_devam);
        Button btnCikis = dialog.findViewById(R.id.id_btn_dialog_exit_cikis);

        // Same focus and immersive-flag sequence as in helpME, so opening the exit dialog keeps
        // the bars hidden.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        btnDevam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only hides the dialog; the typed digits and the level are left
                // untouched.
                dialog.hide();
            }
        });

        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        btnCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.hide();

                // Pops this quiz only, back to the screen it was opened from.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

    }

    private void btnEnterClick() {

        // Enter on empty input does nothing: no toast and no sound.
        if (BUILD_SAYI.length() > 0) {


            // Compares strings, so leading zeros count: with an answer of 12, typing "12" passes
            // but "012" fails.
            if (BUILD_SAYI.toString().equals(String.valueOf(Questions.questionAnswers[RUN_LEVEL - 1]))) {
                showBasariliToast();
                // levelAtlat only schedules the level change; the input is cleared right away
                // while the success toast is still showing.
                levelAtlat();
                btnClearClick();

            } else {
                showBasarisizToast();
                btnClearClick();
            }

        }
    }

    private void btnClearClick() {

        // Empties the typed digits; the display ends on the placeholder string resource rather
        // than a blank field.
        BUILD_SAYI.setLength(0);
        txGirilenSayi.setText(BUILD_SAYI + "");
        txGirilenSayi.setText(getResources().getString(R.string.kisa_yazi_dikkat));

    }

    private void btnDeleteClick() {

        // Removes the last digit, so "12" becomes "1". Once nothing is left, or Delete is pressed
        // on empty input, the placeholder is shown.
        if (BUILD_SAYI.length() > 0) {
            BUILD_SAYI.setLength(BUILD_SAYI.length() - 1);
        }
        txGirilenSayi.setText(BUILD_SAYI + "");
        if (BUILD_SAYI.length() <= 0) {
            txGirilenSayi.setText(getResources().getString(R.string.kisa_yazi_dikkat));
        }

    }

    /**
     * Each digit key appends its digit and redraws the input. There is no length cap: pressing 1
     * then 2 shows "12".
     */
    private void btn1Click() {
        BUILD_SAYI.append("1");
        txGirilenSayi.setText(BUILD_SAYI + "");

    }

    private void btn2Click() {
        BUILD_SAYI.append("2");
        txGirilenSayi.setText(BUILD_SAYI + "");

    }

    private void btn3Click() {
        BUILD_SAYI.append("3");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }

    private void btn4Click() {
        BUILD_SAYI.append("4");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }

    private void btn5Click() {
        BUILD_SAYI.append("5");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }

    private void btn6Click() {
        BUILD_SAYI.append("6");
        txGirilenSayi.setText(BUILD_SAYI + "");

    }

    private void btn7Click() {
        BUILD_SAYI.append("7");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }

    private void btn8Click() {
        BUILD_SAYI.append("8");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }

    private void btn9Click() {
        BUILD_SAYI.append("9");
        txGirilenSayi.setText(BUILD_SAYI + "");

    }

    private void btn0Click() {
        BUILD_SAYI.append("0");
        txGirilenSayi.setText(BUILD_SAYI + "");
    }


    private void upQuestion() {

        // Only the level one past the last image counts as finished. With 20 images, RUN_LEVEL 20
        // shows image index 19, and RUN_LEVEL 21 makes the index equal to the length and opens the
        // finish screen.
        if (RUN_LEVEL - 1 != Questions.questionImages.length) {
            ImageAnimation(RUN_LEVEL - 1);
            System.out.println("& Question Lenght : " + Questions.questionImages.length);
        } else {
            // No image is read on this path, so the index past the end of questionImages is never
            // used.
            Toast.makeText(getContext(), "Şimdilik Bu kadar!", Toast.LENGTH_SHORT).show();
            FragmentYuklemeYoneticisi fragmentYuklemeYoneticisi = new FragmentYuklemeYoneticisi(getContext());
            fragmentYuklemeYoneticisi.setUpView(fragmentYuklemeYoneticisi.FRAG_FINISH, null);
        }
    }

    private void writeLevelAndCoin() {

        // The level comes from the RUN_LEVEL field, but the coins are read straight from Prefs, so
        // Prefs must be loaded before this runs for the two labels to agree.
        txLevel.setText(getResources().getString(R.string.run_level_text) + " " + RUN_LEVEL);
        txCoin.setText(Prefs.getInt("PREF_COIN", 0) + "$");

    }

    private void learnPreferences() {

        // Defaults apply on first run: level 1 to play, highest level 1 and no coins.
        GERCEK_LEVEL = Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 1);
        RUN_LEVEL = Prefs.getInt("PREF_RUN_LEVELx", 1);
        COIN = Prefs.getInt("PREF_COIN", 0);
        System.out.println("& Level " + RUN_LEVEL);
        System.out.println("& Coin : " + COIN);

    }

    private void levelAtlat() {

        // new Handler() binds to the main looper, because onClick runs on the UI thread. The 1200
        // ms delay lets the 1000 ms success toast finish before the question changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Replaying below the highest level advances only RUN_LEVEL and earns no coins.
                // Once the quiz has been left, the new level is still stored, but there is no
                // screen left to update.
                if (RUN_LEVEL < GERCEK_LEVEL) {
                    Prefs.putInt("PREF_RUN_LEVELx", RUN_LEVEL + 1);
                    learnPreferences();
                    if (isAdded()) {
                        upQuestion();
                        writeLevelAndCoin();
                    }
                    System.out.println("& run level gerçek levelden küçük, gerçek level artırılmadı, puan verilmedi.");
                } else if (RUN_LEVEL == GERCEK_LEVEL) {
                    // The highest level is being played, so both values advance together and 10
                    // coins are added: at level 5 with 30 coins, Prefs end up with 6, 6 and 40.
                    Prefs.putInt("PREF_RUN_LEVELx", RUN_LEVEL + 1);
                    Prefs.putInt("PREF_LEVEL_GERCEK_GELINENxx", RUN_LEVEL + 1);
                    Prefs.putInt("PREF_COIN", COIN + 10);
                    // Reloads the fields before redrawing. If the new level is one past the last
                    // image, upQuestion opens the finish screen instead of a question.
                    learnPreferences();
                    if (isAdded()) {
                        upQuestion();
                        writeLevelAndCoin();
                    }
                    System.out.println("& run level gerçek level ile eşit, gerçek level ve run level artırıldı, puan verildi.");
                } else if (RUN_LEVEL != Questions.questionImages.length && isAdded()) {
                    Toast.makeText(getContext(), "Oyun Bittti!", Toast.LENGTH_SHORT).show();
                    System.out.println("oyun bitti");
                }
            }
        }, toastDurationInMilliSeconds + 200);


    }

    /**
     * Fades the current image out, swaps in the image at index when the fade-out ends, then fades
     * the new one in, so the swap never happens while the old image is fully visible.
     */
    private void ImageAnimation(final int index) {

        Animation animFadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);

        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                imgQuestion.setImageResource(Questions.questionImages[index]);

                anim_in.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                imgQuestion.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imgQuestion.startAnimation(animFadeOut);

    }

    /**
     * Stores a highest level of 50 and a balance of zero; the level being played is left as
     * stored.
     */
    private void sifirla() {
        Prefs.putInt("PREF_LEVEL_GERCEK_GELINENxx", 50);
        Prefs.putInt("PREF_COIN", 0);
    }

    private void showBasariliToast() {

        // Each message inflates its own toast layout with no parent and puts it on the shared
        // toast, centred on screen.
        View view = getLayoutInflater().inflate(R.layout.x_toast_basarili, null);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // The timer ticks first at start and then finishes after toastDurationInMilliSeconds. The
        // ticks re-show the toast, and onFinish cancels it, so the message lasts about one second
        // whatever the toast's own length is.
        CountDownTimer countDownTimer = new CountDownTimer(toastDurationInMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };

        toast.show();
        countDownTimer.start();

        // Plays the success sound alongside the toast, subject to the sound setting.
        playSuccesfully();

    }

    private void showBasarisizToast() {

        View view = getLayoutInflater().inflate(R.layout.x_toast_basarisiz, null);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        CountDownTimer countDownTimer = new CountDownTimer(toastDurationInMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };

        toast.show();
        countDownTimer.start();

        playWrong();
    }


    private void showInternetconnectErrorToast() {

        View view = getLayoutInflater().inflate(R.layout.x_toast_internet_error, null);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // The connection message gets an extra 1000 ms, about two seconds in all, with a re-show
        // at each one-second tick.
        CountDownTimer countDownTimer = new CountDownTimer(toastDurationInMilliSeconds + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };

        toast.show();
        countDownTimer.start();

    }


    private void loadPreAd() {
        // Offline, no RewardedAd is created, so mRewardedVideoAd keeps its previous value, which
        // is null if none was ever loaded.
        if (isInternetConnection()) {
            // Create the rewarded ad.
            mRewardedVideoAd = new RewardedAd(getActivity(), getString(R.string.ad_gercek_reward_ads_id));

            // The callbacks may fire after the quiz has been left, so the branch that touches
            // dialogs and shows an ad checks isAdded.
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    System.out.println("& Ad successfully loaded. ");
                    // If the user asked while the ad was still loading, the progress dialog is
                    // closed and the ad is shown right away; the flag is then cleared so later
                    // loads do not show an ad unasked. Once the quiz has been left, none is shown.
                    if (REKLAM_BEKLENIYORMU && isAdded()) {
                        // Not null here: REKLAM_BEKLENIYORMU is set only after
                        // myCustomProgressDialog has created this dialog.
                        if (myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }

                        showRewardAd();
                        // Cleared after showRewardAd, so only this load answers the user's request
                        // and later loads wait silently.
                        REKLAM_BEKLENIYORMU = false;

                    }

                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                    REKLAM_BEKLENIYORMU = false;
                    // Failure ends the wait and closes any progress dialog, so the user can ask
                    // again from the help dialog.
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    System.out.println("&  Ad failed to load.");
                }
            };

            // Load the rewarded ad.
            mRewardedVideoAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        } else {
            System.out.println("& İnternet Yok!");
            // Offline, the same clean-up runs as for a failed load: no wait stays pending and no
            // progress dialog stays open.
            REKLAM_BEKLENIYORMU = false;
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }


    }

    /**
     * Connected means an active network that is both available and connected. Any exception, such
     * as no activity after detaching, is logged and counts as offline.
     */
    public boolean isInternetConnection() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
                return true;
            else
                return false;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    private boolean isSound() {
        // Sound is on unless "PREF_SOUND" has been stored as false.
        return Prefs.getBoolean("PREF_SOUND", true);
    }

    private void playButtonBip() {

        // Sound is on unless "PREF_SOUND" is stored as false. Each press creates a new
        // MediaPlayer, released once played; if create returns null, the catch swallows the error
        // and nothing plays.
        if (isSound()) {

            try {
                mp = MediaPlayer.create(getActivity(), R.raw.button_tick_iki);
                mp.setOnCompletionListener(releaseOnCompletion);
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.start();
            } catch (Exception hata) {

            }
        }

    }

    /**
     * Same create, start and release-on-completion pattern as playButtonBip, using the button_tick
     * sound.
     */
    private void playButtonBip2() {

        if (isSound()) {

            try {
                mp = MediaPlayer.create(getActivity(), R.raw.button_tick);
                mp.setOnCompletionListener(releaseOnCompletion);
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.start();
            } catch (Exception hata) {

            }
        }

    }

    /**
     * Success sound; like every player here, it releases itself once finished.
     */
    private void playSuccesfully() {
        if (isSound()) {
            try {
                mp = MediaPlayer.create(getActivity(), R.raw.succesfully);
                mp.setOnCompletionListener(releaseOnCompletion);
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.start();
            } catch (Exception hata) {

            }
        }
    }

    /**
     * Wrong-answer sound, also used when there are not enough coins for a hint.
     */
    private void playWrong() {

        if (isSound()) {
            try {
                mp = MediaPlayer.create(getActivity(), R.raw.wrong);
                mp.setOnCompletionListener(releaseOnCompletion);
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.start();
            } catch (Exception hata) {

            }
        }
    }


    /**
     * Shows the hint for the current level in its own dialog, reached either by paying coins or by
     * earning an ad reward.
     */
    private void showHintAnswer() {

        final Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.x_dialog_hintanswer);

        TextView txMessage = dialog.findViewById(R.id.id_tx_dialog_hint_message);
        Button btnUnderstand = dialog.findViewById(R.id.id_btn_dialog_hint_understand);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // Uses the same RUN_LEVEL - 1 index as the answers, so the hintAnswer array must list the
        // hints in level order.
        txMessage.setText(getResources().getStringArray(R.array.hintAnswer)[RUN_LEVEL - 1]);

        btnUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the hint restores immersive mode on the activity, which the dialog may
                // have disturbed.
                dialog.hide();
                hideSystemUI();
            }
        });

        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Builds a new waiting dialog on each call and replaces the field, so the load callbacks
     * always close the latest one.
     */
    private void myCustomProgressDialog() {
        myProgressDialog = new Dialog(getContext());

        myProgressDialog.setContentView(R.layout.x_dialog_progress);

        myProgressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        myProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        myProgressDialog.show();

        Button btnIptal = myProgressDialog.findViewById(R.id.id_btn_progress_iptal);
        btnIptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling only closes the dialog and leaves REKLAM_BEKLENIYORMU set, so a load
                // that still succeeds while the quiz is open shows the ad then.
                myProgressDialog.dismiss();
                hideSystemUI();

            }

        });
        myProgressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        myProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    private void hideSystemUI() {

        // Works on the activity's window, not a dialog's, so getActivity must be non-null when
        // this is called from callbacks.
        final View decorView = getActivity().getWindow().getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                // Hide the nav bar and status bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Shown when a hint costs more than COIN; uses the same one-second toast pattern as the other
     * messages and plays the wrong sound.
     */
    private void showYeterliCoinYokMessage() {

        View view = getLayoutInflater().inflate(R.layout.x_toast_yeterli_coin_yok, null);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        CountDownTimer countDownTimer = new CountDownTimer(toastDurationInMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };

        toast.show();
        countDownTimer.start();
        playWrong();
    }

    private void BannerReklamYukle() {
        try{
            // Initializes the ads SDK with the app id from resources before the banner request is
            // made.
            MobileAds.initialize(getContext(), getResources().getString(R.string.ad_gercek_app_banner_ads_id));
            AdView mAdView = getActivity().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .setRequestAgent("android_studio:ad_template").build();
            // The banner view lives in the activity layout, not in this fragment's dialogs.
            mAdView.loadAd(adRequest);
        }
        catch (Exception e){
            // Any failure, such as a missing adView, is only printed, and the quiz runs on without
            // a banner.
            e.printStackTrace();
        }
    }
}
