// Stands in for StickerLayout of the sticker library (com.xiaopo.flying.sticker), which is not served on Maven Central:
// a FrameLayout that shows each added bitmap on top of the earlier ones.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StickerLayout extends FrameLayout {

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImageSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageBitmap(bitmap);
        addView(sticker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
