/*
 * Draws eight dots that travel from the edge of the view to its centre, each starting at its own
 * offset. The offset is driven by an endless 1.5-second animator that redraws on every frame. The
 * animator starts when the view is attached and stops on detach or stopAnimation.
 */
package com.jalritec.cleanapps.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Cold particles drawn towards the centre of the cool-down fan until stopAnimation(). */
public class ParticleView extends View {
    /**
     * Number of particles, spread evenly around the circle, one every 45 degrees.
     */
    private static final int COUNT = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its value becomes phase on each frame, from 0 to 1.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The particles' colour, given as a fixed ARGB value.
        paint.setColor(0xFF81D4FA);
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Each update stores the new phase and calls invalidate(), so onDraw runs again with it.
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started on attach, so the particles move only while the view is in a window.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so the endless animator stops calling invalidate() on a view that is
        // off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-dimension keeps every particle inside the view.
        float radius = Math.min(cx, cy);
        for (int i = 0; i < COUNT; i++) {
            double angle = 2 * Math.PI * i / COUNT;
            // Each particle starts at the edge at its own time and moves inwards.
            float distance = radius * (1f - (phase + (float) i / COUNT) % 1f);
            // Particle size is a twentieth of the radius, so it scales with the view.
            canvas.drawCircle(cx + (float) (Math.cos(angle) * distance), cy + (float) (Math.sin(angle) * distance), radius / 20f, paint);
        }
    }
}
