/*
 * Stand-in for SVGAPlayer's SVGAImageView, the view that plays an SVGA animation. The app only
 * starts and stops it (what it plays comes from the layout or the gift player), so here it is a
 * plain ImageView that records whether it was asked to play and how often; it draws no
 * animation.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private boolean animating;
    private int startCount;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts playing the animation. */
    public void startAnimation() {
        animating = true;
        startCount++;
    }

    /** Stops playing the animation. */
    public void stopAnimation() {
        animating = false;
    }

    /** True between startAnimation and stopAnimation. */
    public boolean isAnimating() {
        return animating;
    }

    /** How many times startAnimation was called. */
    public int getStartCount() {
        return startCount;
    }
}
