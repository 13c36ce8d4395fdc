package com.dr.minaz.brainix.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dr.minaz.brainix.R;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Shows one level label per grid cell. The item count comes from values.length, so the array must
 * not be null.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    String[] values;
    Context context;

    public RecyclerViewAdapter(Context context, String[] values) {
        this.values = values;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        // View holder class, here we define the widgets which would be loaded when we want to use them
        public TextView textView;
        public ImageButton imageButton;

        public ViewHolder(View v) {
            super(v);

            textView = v.findViewById(R.id.id_tx_item_select_level);
            imageButton = v.findViewById(R.id.id_imgbtn_item_level);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still gives the row its layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recylerview_select_level, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Levels below the highest reached one are shown as unlocked
        int gelinenLevel = Prefs.getInt("PREF_LEVEL_GERCEK_GELINENxx", 1);
        holder.textView.setText(values[position]);

        // position is 0-based and the stored level is 1-based. With gelinenLevel 3, positions 0 to
        // 2 (levels 1 to 3) are white and the rest get the passive colour and background. The
        // default of 1 unlocks only the first level.
        if (position < gelinenLevel) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            // A recycled row may come from a locked cell, so the open background is set again.
            holder.imageButton.setBackgroundResource(R.drawable.btn_select_level_item);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_psf_color));
            holder.imageButton.setBackgroundResource(R.drawable.btn_select_level_item_pasif);
        }
    }


    @Override
    public int getItemCount() {
        return values.length;
    }



}
