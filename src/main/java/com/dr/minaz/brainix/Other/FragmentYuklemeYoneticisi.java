/*
 * Maps one of four screen names to a new fragment instance and shows it in the full-screen
 * container through FragmentStackManager, always with the custom animation and no transition. Only
 * the level-selection and run screens are pushed onto the back stack.
 */
package com.dr.minaz.brainix.Other;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.dr.minaz.brainix.Fragments.FragmentFinish;
import com.dr.minaz.brainix.Fragments.FragmentMain;
import com.dr.minaz.brainix.Fragments.FragmentRun;
import com.dr.minaz.brainix.Fragments.FragmentSelectLevel;
import com.dr.minaz.brainix.R;

public class FragmentYuklemeYoneticisi {


    Context context;
    FragmentStackManager stackManager;
    public String FRAG_MAIN = "FRAG_MAIN";
    public String FRAG_SELECT_LEVEL = "FRAG_SELECT_LEVEL";
    public String FRAG_RUN = "FRAG_RUN";
    public String FRAG_FINISH = "FRAG_FINISH";


    public FragmentYuklemeYoneticisi(Context ctx) {

        this.context = ctx;
    }


    /**
     * Passing any value other than these four fields commits no transaction and leaves the screen
     * unchanged.
     */
    public void setUpView(String fragName, Bundle b) {

        // A new manager is built on every call, and the cast throws ClassCastException when the
        // context is not a FragmentActivity.
        stackManager = new FragmentStackManager((FragmentActivity) context);

        if (fragName == FRAG_MAIN) {
            // Kept off the back stack, so Back does not bring back the screen this one replaces.
            stackManager.addFragment(new FragmentMain(), FRAG_MAIN, b, R.id.fullscreen_content, false, FragmentTransaction.TRANSIT_NONE, true);
        } else if (fragName == FRAG_SELECT_LEVEL) {
            Fragment frag = new FragmentSelectLevel();


            stackManager.addFragment(frag, FRAG_SELECT_LEVEL, b, R.id.fullscreen_content, true, FragmentTransaction.TRANSIT_NONE, true);
        } else if (fragName == FRAG_RUN) {
            Fragment frag = new FragmentRun();


            stackManager.addFragment(frag, FRAG_RUN, b, R.id.fullscreen_content, true, FragmentTransaction.TRANSIT_NONE, true);
        } else if (fragName == FRAG_FINISH) {
            Fragment frag = new FragmentFinish();


            stackManager.addFragment(frag, FRAG_FINISH, b, R.id.fullscreen_content, false, FragmentTransaction.TRANSIT_NONE, true);
        }


    }


}
