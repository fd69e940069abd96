/*
 * Shows a row of tab names with one selected tab. Each bind colours its cell by comparing its
 * position with selected, then sets a click listener. A click stores that holder's current
 * position as selected and rebinds every cell, so the old tab loses the selected colour and the
 * new one gets it.
 */
package com.selsabex.tshirtdesignpro.AppAdapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.R;

import java.util.ArrayList;

/**
 * Row of category tabs showing their names. The selected tab is coloured and follows the taps.
 */
public class TabItemsAdapter extends RecyclerView.Adapter<TabItemsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> names;
    /**
     * Adapter position of the coloured tab; only clicks change it, and no listener is told about
     * the change.
     */
    private int selected;

    public TabItemsAdapter(Context context, ArrayList<String> names, int selected) {
        this.context = context;
        this.names = names;
        this.selected = selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tab_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // Both colours are parsed on every bind: #FF5722 for the selected tab, #455A64 for the
        // rest.
        holder.name.setBackgroundColor(position == selected ? Color.parseColor("#FF5722") : Color.parseColor("#455A64"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so it stays
            // right after items move; while the list is changing it can be NO_POSITION (-1), and
            // then no tab is coloured.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tab_name);
        }
    }
}
