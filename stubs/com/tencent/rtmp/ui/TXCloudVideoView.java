/*
 * Stand-in for the Tencent LiteAV SDK's TXCloudVideoView, the view that TRTCCloud renders a
 * camera picture into. Here it is a plain FrameLayout: the stand-in TRTCCloud only records which
 * view it was given and draws nothing, so there is no video surface inside it.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the video surface from this view. No surface is ever added here, so the child
     * views that the app adds itself (overlays) stay where they are.
     */
    public void removeVideoView() {
    }
}
