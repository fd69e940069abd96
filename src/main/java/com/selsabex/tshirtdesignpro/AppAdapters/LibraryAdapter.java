/*
 * Shows image Uris as thumbnails: each cell's ImageView gets the Uri at its position, and the item
 * count follows the list size. The list is held by reference, so the caller's later changes need a
 * notify call on this adapter before they show.
 */
package com.selsabex.tshirtdesignpro.AppAdapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.R;

import java.util.ArrayList;

/**
 * Thumbnails of the saved images (content Uris from SDK 29, file paths before).
 */
public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {
    /**
     * Held by reference; whoever changes the list must call a notify method afterwards.
     */
    private ArrayList<Uri> files;
    private Context context;

    public LibraryAdapter(ArrayList<Uri> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.library_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setImageURI decodes the image on the calling thread; no cache is used here.
        holder.image.setImageURI(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.library_image);
        }
    }
}
