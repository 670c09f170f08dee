/*
 * Wraps the chat_page_gift_top_guide_view layout, whose only referenced view is its LinearLayout
 * root. The inflate overloads produce that root and pass it to bind, which performs no child
 * lookups. bind returns a holder in which chatPageGiftIconGuideParent and rootView are the same
 * object.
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

public final class ChatPageGiftTopGuideViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatPageGiftIconGuideParent;

    private ChatPageGiftTopGuideViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout chatPageGiftIconGuideParent) {
        this.rootView = rootView;
        this.chatPageGiftIconGuideParent = chatPageGiftIconGuideParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageGiftTopGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageGiftTopGuideViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added manually only when attachToParent is true; a
        // null parent in that case makes addView throw.
        View root = inflater.inflate(R.layout.chat_page_gift_top_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageGiftTopGuideViewBinding bind(@NonNull View rootView) {
        // No child lookup runs here that would fail on a null root, so the check is explicit;
        // @NonNull is only an annotation and is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The guide parent is the root itself; the cast fails with ClassCastException if the
        // layout root is not a LinearLayout.
        LinearLayout chatPageGiftIconGuideParent = (LinearLayout) rootView;

        return new ChatPageGiftTopGuideViewBinding((LinearLayout) rootView, chatPageGiftIconGuideParent);
    }
}
