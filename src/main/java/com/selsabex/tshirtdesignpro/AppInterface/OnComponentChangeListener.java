/*
 * Callbacks that report a newly chosen color or typeface.
 */
package com.selsabex.tshirtdesignpro.AppInterface;

import android.graphics.Typeface;

public interface OnComponentChangeListener {
    void onColorChanged(int selectedColor);

    void onFontSelected(Typeface typeface);
}
