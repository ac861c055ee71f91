/*
 * A plain View for the game boost ring; stopAnimation clears any animation started on it.
 */
package com.jalritec.cleanapps.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ring of the game boost screen; it turns while a boost runs. */
public class BoostAnimView extends View {
    public BoostAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * clearAnimation stops whatever View animation is set on this view.
     */
    public void stopAnimation() {
        clearAnimation();
    }
}
