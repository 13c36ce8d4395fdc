/*
 * Hosts the app's screens in a fullscreen layout. It sets up the Prefs store, loads FRAG_MAIN, and
 * shortly after start hides the action bar, the controls and the system bars. Hiding happens in
 * two steps on one main-thread Handler: hide removes the bars and controls at once, then posts the
 * system UI flags 300 ms later. Touches on the content call delayedHide, which cancels any pending
 * hide before posting a new one.
 */
package com.dr.minaz.brainix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.dr.minaz.brainix.Other.FragmentYuklemeYoneticisi;
import com.pixplicity.easyprefs.library.Prefs;

public class FullscreenActivity extends AppCompatActivity {

    FragmentYuklemeYoneticisi fragmentYuklemeYoneticisi;


    /**
     * While this is true, every touch on the content view reschedules a hide.
     */
    private static final boolean AUTO_HIDE = true;

    private static final int AUTO_HIDE_DELAY_MILLIS = 500;

    private static final int UI_ANIMATION_DELAY = 300;
    private final Handler mHideHandler = new Handler();
    /**
     * Immersive sticky keeps the status and navigation bars hidden. The layout flags keep content
     * laid out as if the bars were gone, so it does not shift when they appear.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    };
    private View mContentView;
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private View mControlsView;
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);


        mVisible = true;
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.fullscreen_content);

        mContentView.setOnTouchListener(mDelayHideTouchListener);


        // Prefs is set up before the first fragment is loaded, because the fragments read and
        // write their level and sound values through it.
        new Prefs
                .Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();


        fragmentYuklemeYoneticisi = new FragmentYuklemeYoneticisi(this);
        fragmentYuklemeYoneticisi.setUpView(fragmentYuklemeYoneticisi.FRAG_MAIN, null);

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first hide runs 100 ms after creation, sooner than the 500 ms used after touches.
        delayedHide(100);
    }

    public void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        mVisible = false;
        // Cancelling any pending show first keeps it from bringing the controls back after this
        // hide.
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    public void delayedHide(int delayMillis) {
        // Removing the queued hide before posting a new one means repeated touches push the hide
        // later instead of stacking several.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }
}
