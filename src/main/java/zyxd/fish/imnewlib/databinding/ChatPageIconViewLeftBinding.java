/*
 * Wraps the chat_page_icon_view_left layout, whose root is a FrameLayout holding four ImageViews:
 * the main icon, two cover images and an intimacy icon. The inflate overloads produce the root and
 * hand it to bind, which resolves the four children in order and stops at the first missing one.
 * In that case a NullPointerException names the resource; otherwise the holder keeps the root and
 * all four images in final fields.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageIconViewLeftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView chatPageIcon;

    @NonNull
    public final ImageView chatPageIconCoverSVip;

    @NonNull
    public final ImageView chatPageIconCoverVip;

    @NonNull
    public final ImageView chatPageIconIntimacy;

    private ChatPageIconViewLeftBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatPageIcon,
                                        @NonNull ImageView chatPageIconCoverSVip,
                                        @NonNull ImageView chatPageIconCoverVip,
                                        @NonNull ImageView chatPageIconIntimacy) {
        this.rootView = rootView;
        this.chatPageIcon = chatPageIcon;
        this.chatPageIconCoverSVip = chatPageIconCoverSVip;
        this.chatPageIconCoverVip = chatPageIconCoverVip;
        this.chatPageIconIntimacy = chatPageIconIntimacy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageIconViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience path with no parent, so the root's layout_* attributes are not applied until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageIconViewLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation; adding happens afterwards,
        // and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_page_icon_view_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageIconViewLeftBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which id is reported. If both the SVip and Vip covers
        // are absent, the message names chatPageIconCoverSVip, because that lookup runs first.
        missingId:
        {
            id = R.id.chatPageIcon;
            // Returns null, not an exception, when no descendant has this id; the null result
            // triggers the break.
            ImageView chatPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIcon == null) {
                break missingId;
            }

            id = R.id.chatPageIconCoverSVip;
            ImageView chatPageIconCoverSVip = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconCoverSVip == null) {
                break missingId;
            }

            id = R.id.chatPageIconCoverVip;
            ImageView chatPageIconCoverVip = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconCoverVip == null) {
                break missingId;
            }

            id = R.id.chatPageIconIntimacy;
            ImageView chatPageIconIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconIntimacy == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted bindings, this root is cast to FrameLayout; another
            // root type fails with ClassCastException.
            return new ChatPageIconViewLeftBinding((FrameLayout) rootView, chatPageIcon, chatPageIconCoverSVip,
                    chatPageIconCoverVip, chatPageIconIntimacy);
        }
        // Reached only by a break; id still holds the first resource that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
