/*
 * Shows drawable resource ids as shape thumbnails, one cell per array entry. Each bind sets the
 * cell's ImageView to the id at its position, so a click position indexes the same array.
 */
package com.selsabex.tshirtdesignpro.AppAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.R;

/**
 * Shape mask thumbnails, in the order of the array given.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Drawable resource ids, held as given.
     */
    private int[] shapes;
    private Context context;

    public MyAdapter(int[] shapes, Context context) {
        this.shapes = shapes;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shape_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is used directly as the array index, so the cell order matches the array
        // order.
        holder.shape.setImageResource(shapes[position]);
    }

    @Override
    public int getItemCount() {
        return shapes.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView shape;

        ViewHolder(View itemView) {
            super(itemView);
            shape = itemView.findViewById(R.id.shape_image);
        }
    }
}
