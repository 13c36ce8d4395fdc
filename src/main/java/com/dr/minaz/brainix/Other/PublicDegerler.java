/*
 * Holds shared constants: the level count and string keys; instances only keep an optional
 * Context, which no shown member reads.
 */
package com.dr.minaz.brainix.Other;

import android.content.Context;

public class PublicDegerler {

    Context context;


    public PublicDegerler(Context ctx) {
        this.context = ctx;


    }

    public PublicDegerler() {

    }

    /**
     * Equals the length of each Questions array; unlike the keys it is not final.
     */
    public static int COUNT_LEVEL = 51;
    public static final String PREF_SOUND = "PREF_SOUND";
    public static final String PREF_COIN = "PREF_COIN";
    public static final String PREF_SELECTED_FRAGDANMI_GELDI  = "SELECTED_FRAG";




    public static final String PREF_SELECTED_LEVEL = "PREF_LEVEL_SELECTED";
    public static final String PREF_GELINEN_LEVEL = "PREF_LEVEL_GERCEK_GELINENxx";
    public static final String PREF_RUN_LEVEL = "PREF_RUN_LEVELx";




}
