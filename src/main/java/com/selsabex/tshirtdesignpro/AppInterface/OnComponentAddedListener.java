/*
 * Callbacks for adding text or a shape mask to the design.
 */
package com.selsabex.tshirtdesignpro.AppInterface;

public interface OnComponentAddedListener {
    void onTextSelected(String text,Boolean isChanged);

    void onShapeMaskAdded(int maskId,int position);
}
