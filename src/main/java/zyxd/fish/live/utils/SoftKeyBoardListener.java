/*
 * A global-layout listener on the activity's decor view measures the window's visible frame after
 * every layout pass. It compares that height with the last height it accepted, and reports the gap
 * as the keyboard height. setListener builds the instance and fills in the callback after the
 * observer is registered. The instance stays reachable through the decor view's observer for as
 * long as that view lives.
 */
package zyxd.fish.live.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a page when the soft keyboard opens or closes, from the change of the window's visible
 * height (a drop of more than 200 px is the keyboard).
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * The last accepted visible height. The value 0 means nothing has been measured yet, so the
     * first layout pass only records a baseline.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // For example, a baseline of 1920 and a new height of 1100 give a drop of 820, so
                // keyBoardShow(820) is called and 1100 becomes the baseline. Any change of 200 or
                // less leaves the baseline as it was.
                if (visibleHeight - height > 200) {
                    if (listener != null) listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    if (listener != null) listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The listener is assigned only after the constructor has registered the observer. Until
        // then it is null, which the checks in onGlobalLayout allow for.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
