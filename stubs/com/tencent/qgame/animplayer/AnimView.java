/*
 * Stand-in for Tencent VAP's AnimView (com.tencent.qgame.animplayer), the view that plays MP4
 * gift animations. The app's own code only finds it in the layout, brings it to the front and
 * hands it to the gift player, so here it is a plain FrameLayout that plays nothing.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AnimView extends FrameLayout {

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
