/*
 * Fills a RecyclerView grid with images loaded from URLs. setmLogos replaces the whole URL array
 * and redraws. Each bind hands the URL at its position, with the cell's image and progress views,
 * to HttpDownloaderManager. Square cells get their height once, when each holder is created.
 */
package com.selsabex.tshirtdesignpro.AppAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.HttpDownloaderManager;

/**
 * Grid of images loaded by URL. With isSquare each cell is as high as the screen width divided by
 * the number of columns.
 */
public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ViewHolder> {
    private Context context;
    private boolean isSquare;
    private int columns;
    /**
     * Starts empty, so before setmLogos is called the grid has zero items rather than a null
     * array.
     */
    private String[] mLogos = new String[0];

    public CatAdapter(Context context, boolean isSquare, int columns) {
        this.context = context;
        this.isSquare = isSquare;
        this.columns = columns;
    }

    /**
     * The array is kept as given, and notifyDataSetChanged rebinds every visible cell.
     */
    public void setmLogos(String[] mLogos) {
        this.mLogos = mLogos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cat_item_layout, parent, false);
        if (isSquare) {
            // Screen width over the column count, e.g. 1080 px over 2 columns gives 540 px cells;
            // a columns value of 0 would throw ArithmeticException.
            view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / columns;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind builds a manager, which only fetches the loader and display options from the
        // App object.
        HttpDownloaderManager.init(context).displayImage(mLogos[position], holder.imageView, holder.progressBar);
    }

    @Override
    public int getItemCount() {
        return mLogos.length;
    }

    /**
     * Looks the image and progress views up once per holder, so each later bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.cat_image);
            progressBar = itemView.findViewById(R.id.cat_progress);
        }
    }
}
