/*
 * Shows every level in a three-column grid and starts the run screen when an unlocked cell is
 * tapped. The label array is filled first and then handed to RecyclerViewAdapter. The adapter
 * colours cells by the same PREF_LEVEL_GERCEK_GELINENxx value this fragment caches in
 * HANGI_LEVELDE for its tap check, so colour and tap access follow one rule.
 */
package com.dr.minaz.brainix.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dr.minaz.brainix.Adapters.RecyclerViewAdapter;
import com.dr.minaz.brainix.Other.FragmentYuklemeYoneticisi;
import com.dr.minaz.brainix.Other.PublicDegerler;
import com.dr.minaz.brainix.Other.RecyclerTouchListener;
import com.dr.minaz.brainix.R;
import com.pixplicity.easyprefs.library.Prefs;

public class FragmentSelectLevel extends Fragment implements View.OnClickListener {


    ImageButton btnBack;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;
    /**
     * Highest level reached so far, read once each time the fragment is created; cells at
     * positions below it are open.
     */
    int HANGI_LEVELDE;

    /*
    / The string array representing the levels from which we select so as to use in the RecyclerView
     */
    String[] levels = new String[PublicDegerler.COUNT_LEVEL];


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_level, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // levelsetup fills the array the adapter keeps by reference, so the labels are ready
        // before the first bind.
        levelsetup();
        Init();
        setOnClickListenersAdd();
        addRecylerTouchListener();

        recylerViewLockSetting();

        // Read after the listener is added but before any touch can arrive. A value of 3 opens
        // positions 0 to 2, that is, levels 1 to 3.
        HANGI_LEVELDE = Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 1);
    }

    /**
     * Only prints the reached level to standard output; the locked look comes from the adapter's
     * bind.
     */
    private void recylerViewLockSetting() {
        int gelinenLevel = Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 1);
        System.out.println("& Bu zamana kadar gelinen level : " + gelinenLevel);
    }


    private void Init() {

        btnBack = getActivity().findViewById(R.id.id_btn_frag_level_select_back);
        recyclerView = getActivity().findViewById(R.id.id_recy_frag_select_level);
        recyclerViewLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        recyclerView_Adapter = new RecyclerViewAdapter(getContext(), levels);
        recyclerView.setAdapter(recyclerView_Adapter);


    }

    private void setOnClickListenersAdd() {

        btnBack.setOnClickListener(this);

    }

    /**
     * Recycler View axis ine dinleyici ekler. Choise istenildiğinde bu seçim burada yapılıyor.
     */
    private void addRecylerTouchListener() {

        recyclerView.addOnItemTouchListener(
                new RecyclerTouchListener(getContext(),
                        recyclerView, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {


                        // Positions are zero-based while level numbers start at 1, so a tap on
                        // position 0 stores level 1.
                        int pos = position + 1;
                        // Both keys are written before the lock check, so they change even when a
                        // locked cell is tapped.
                        Prefs.putInt("PREF_LEVEL_SELECTED", pos);
                        Prefs.putInt("PREF_RUN_LEVELx", pos);

                        // This is the same rule the adapter uses for colour: position 4 opens only
                        // when at least 5 levels have been reached.
                        if (position < HANGI_LEVELDE) {

                            FragmentYuklemeYoneticisi frag = new FragmentYuklemeYoneticisi(getContext());
                            frag.setUpView(frag.FRAG_RUN, null);

                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }

                )

        );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_btn_frag_level_select_back:
                backArrowClick();
                break;

            default:
                break;
        }
    }

    private void backArrowClick() {
        FragmentYuklemeYoneticisi frag = new FragmentYuklemeYoneticisi(getContext());
        frag.setUpView(frag.FRAG_MAIN, null);
    }


    private void levelsetup() {


        // Labels run from "1" to COUNT_LEVEL as text, matching the one-based level numbers stored
        // in Prefs.
        for (int i = 0; i < PublicDegerler.COUNT_LEVEL; i++) {

            levels[i] = String.valueOf(i + 1);

        }
    }

}
