/*
 * Turns single taps on RecyclerView children into item clicks, and also holds IdeaPagerAdapter for
 * paging idea images. The touch listener sees every event before the children do, lets a
 * GestureDetector decide whether the event completes a single tap, and then reports the child
 * under the touch and its adapter position. It never claims the events, so scrolling and the
 * children's own touch handling carry on. The pager adapter inflates one page per position and
 * loads that page's image by URL.
 */
package com.selsabex.tshirtdesignpro.AppAdapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.HttpDownloaderManager;

/**
 * Calls the listener with the adapter position of the child under a single tap.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    /**
     * Fed each intercepted event; its onTouchEvent returns true when the single-tap handler below
     * reports a tap.
     */
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes GestureDetector.onTouchEvent return true for
                // the up event of a single tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The child is looked up first, so a tap on empty space between items reports nothing.
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) when the child's adapter position
            // is not known, for example while the list is being changed.
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false leaves the gesture with the RecyclerView, so this class's onTouchEvent
        // is not called for it.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Pages the idea images: items 0 to count - 1, or with a count of 1 only items[startPosition].
     */
    public static class IdeaPagerAdapter extends PagerAdapter {
        private Context context;
        private String[] items;
        /**
         * Number of pages; a count of 1 makes the single page show items[startPosition] instead of
         * items[0].
         */
        private int count;
        private int startPosition;

        public IdeaPagerAdapter(Context context, String[] items, int count, int startPosition) {
            this.context = context;
            this.items = items;
            this.count = count;
            this.startPosition = startPosition;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.idea_page_layout, container, false);
            // Example: count 1 and startPosition 4 shows items[4]; count 5 shows items[0] to
            // items[4], one per page.
            String item = count == 1 ? items[startPosition] : items[position];
            HttpDownloaderManager.init(context).displayImage(item, (ImageView) view.findViewById(R.id.idea_image),
                    (ProgressBar) view.findViewById(R.id.idea_progress));
            // The page must be added to the container here; destroyItem removes this same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }
    }
}
