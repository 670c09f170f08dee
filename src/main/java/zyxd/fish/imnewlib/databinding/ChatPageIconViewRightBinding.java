/*
 * Wraps the chat_page_icon_view_right layout, keeping only its LinearLayout root. inflate creates
 * the root and optionally adds it to a parent, then calls bind. bind checks the root for null and
 * casts it, without looking up any children.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ChatPageIconViewRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChatPageIconViewRightBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageIconViewRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container LayoutParams are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageIconViewRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates detached, then adds the view by hand only when attachToParent is true; that
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_page_icon_view_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageIconViewRightBinding bind(@NonNull View rootView) {
        // This is the only guard against a null root, because bind makes no child lookups that
        // would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if this layout's root is not a LinearLayout, even though the
        // left-hand icon layout uses a FrameLayout root.
        return new ChatPageIconViewRightBinding((LinearLayout) rootView);
    }
}
