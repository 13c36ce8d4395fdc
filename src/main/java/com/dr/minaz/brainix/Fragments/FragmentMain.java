/*
 * Runs the main menu. It finds its four buttons and level label in the activity, routes every tap
 * through one onClick switch, and swaps screens by building a FragmentYuklemeYoneticisi for each
 * action. The level label and the sound button both read from Prefs, so PREF_RUN_LEVELx and
 * PREF_SOUND values written by other screens show up the next time this screen is created.
 */
package com.dr.minaz.brainix.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dr.minaz.brainix.Other.FragmentYuklemeYoneticisi;
import com.dr.minaz.brainix.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.pixplicity.easyprefs.library.Prefs;

public class FragmentMain extends Fragment implements View.OnClickListener {


    ImageButton btnExit, btnPlay, btnSound, btnLevels;
    TextView txLevel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_main, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: the listener, label and sound-icon steps all dereference the fields
        // Init assigns, and would throw on null if they ran first.
        Init();
        setClickListeners();
        writeInformation();
        voiceButtonBackround();
    }

    /**
     * Shows the label text followed by the stored run level, for example "<run_level_text> 4" when
     * PREF_RUN_LEVELx holds 4, or level 1 when the key was never written.
     */
    private void writeInformation() {

        String level = getResources().getString(R.string.run_level_text);
        txLevel.setText(level + " " + Prefs.getInt("PREF_RUN_LEVELx", 1));


    }

    private void Init() {

        btnExit = getActivity().findViewById(R.id.id_btn_frag_run_exit);
        btnPlay = getActivity().findViewById(R.id.id_btn_frag_run_play);
        btnSound = getActivity().findViewById(R.id.id_btn_frag_run_voice);
        btnLevels = getActivity().findViewById(R.id.id_btn_frag_run_levels);

        txLevel = getActivity().findViewById(R.id.id_tx_frag_run_level);

    }

    private void setClickListeners() {

        btnLevels.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Buttons are told apart by view id, and any id not listed falls to default and does
        // nothing.
        switch (v.getId()) {

            case R.id.id_btn_frag_run_exit:
                exitApp();
                break;
            case R.id.id_btn_frag_run_levels:
                showLevelsFragment();
                break;
            case R.id.id_btn_frag_run_play:
                startGame();
                break;
            case R.id.id_btn_frag_run_voice:
                setupSound();
                break;

            default:

                break;
        }
    }

    /**
     * Flips PREF_SOUND, whose default is true, then redraws the sound button from the new value.
     */
    private void setupSound() {

        if (Prefs.getBoolean("PREF_SOUND", true)) {
            Prefs.putBoolean("PREF_SOUND", false);
            voiceButtonBackround();
        } else {
            Prefs.putBoolean("PREF_SOUND", true);
            voiceButtonBackround();
        }

    }

    /**
     * PREF_RUN_LEVELx is left as stored here, so it still holds the value the level label shows.
     */
    private void startGame() {
        Prefs.putBoolean("SELECTED_FRAG", false);
        FragmentYuklemeYoneticisi frag = new FragmentYuklemeYoneticisi(getContext());
        frag.setUpView(frag.FRAG_RUN, null);
    }

    private void showLevelsFragment() {

        FragmentYuklemeYoneticisi frag = new FragmentYuklemeYoneticisi(getContext());
        frag.setUpView(frag.FRAG_SELECT_LEVEL, null);
    }

    private void exitApp() {

        // Ask for confirmation before closing the app.

        final DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.x_dialog_app_cikis))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
                    }
                })
                .setExpanded(true)
                .create();
        dialog.show();


        // The buttons are found inside the dialog's own content view, which exists once the dialog
        // has been created.
        dialog.findViewById(R.id.id_btn_dialog_exit_cikis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // activity kapat
                Handler handler = new Handler();
                // Finishing is posted 450 ms later on a handler bound to the main thread, so the
                // dismiss has begun before the activity closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 450);
            }
        });
        // The continue button only closes the dialog and leaves the app running.
        dialog.findViewById(R.id.id_btn_dialog_exit_devam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }


    /**
     * Sets the sound icon from PREF_SOUND, showing it active when the key is unset or true. It
     * writes the same value back through playSund or stopSound, so after this call the key is
     * always stored.
     */
    private void voiceButtonBackround() {

        if (Prefs.getBoolean("PREF_SOUND", true)) {
            btnSound.setBackgroundResource(R.drawable.btn_voice_aktf);
            playSund();
        } else {
            btnSound.setBackgroundResource(R.drawable.btn_voice_psf);
            stopSound();
        }
    }

    private void stopSound() {
        Prefs.putBoolean("PREF_SOUND", false);
    }

    private void playSund() {
        Prefs.putBoolean("PREF_SOUND", true);
    }
}
