/*
 * Shows the finish screen layout and wires its champion-levels button, so a tap swaps in the level
 * selection screen through FragmentYuklemeYoneticisi.
 */
package com.dr.minaz.brainix.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dr.minaz.brainix.Other.FragmentYuklemeYoneticisi;
import com.dr.minaz.brainix.R;

public class FragmentFinish extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_finish, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The button is looked up through the activity, which can find it because
        // onActivityCreated runs after this fragment's view is attached.
        View btnChampionLevels = getActivity().findViewById(R.id.id_btn_champion_levels);


        btnChampionLevels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new loader is built from the current activity on each tap, and nothing is kept
                // between clicks.
                FragmentYuklemeYoneticisi frag = new FragmentYuklemeYoneticisi(getActivity());
                frag.setUpView(frag.FRAG_SELECT_LEVEL, null);


            }
        });
    }
}
