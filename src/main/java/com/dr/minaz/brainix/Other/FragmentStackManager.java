/*
 * Wraps an activity's support fragment manager so one call can swap a fragment into a container,
 * with optional animation and back-stack entry, and another can clear the whole back stack.
 */
package com.dr.minaz.brainix.Other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dr.minaz.brainix.R;

public class FragmentStackManager {
    FragmentActivity activity;
    /**
     * Holds the transaction from the latest addFragment call; each call begins a fresh one, so it
     * is never reused across calls.
     */
    FragmentTransaction transaction;


    public FragmentStackManager(FragmentActivity act) {
        this.activity = act;

    }

    public void addFragment(Fragment fragment, String tag, Bundle b, int layoutID, boolean addToBackStack, int transition, boolean AnimationUse) {
        transaction = activity.getSupportFragmentManager().beginTransaction();

        if (AnimationUse) {
            transaction.setCustomAnimations(R.anim.gla_there_come, R.anim.gla_there_gone);
        }

        fragment.setArguments(b);
        transaction.replace(layoutID, fragment, tag);
        transaction.setTransition(transition);

        if (addToBackStack) {
            // The unnamed entry lets Back undo this replace; popAll removes it along with all the
            // others.
            transaction.addToBackStack(null);
        }

        transaction.commit();


    }

    public void popAll() {
        // Clears the whole back stack
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
