/*
 * Wraps the chat_page_image_left layout: a content image plus a tips area made of a FrameLayout, a
 * CardView and a TextView. The inflate overloads produce the root and pass it to bind. bind looks
 * up the four children in order and treats the root itself as chatPageItemParent. The first child
 * not found ends the binding with a NullPointerException that names its resource.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageImageLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageContentIcon;

    /**
     * This is the same object as rootView, assigned in bind by casting the root rather than by an
     * id lookup.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final FrameLayout chatPageTipsThreeBg;

    @NonNull
    public final CardView chatPageTipsThreeBgCard;

    @NonNull
    public final TextView chatPageTipsThreeContent;

    private ChatPageImageLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatPageContentIcon,
                                     @NonNull LinearLayout chatPageItemParent,
                                     @NonNull FrameLayout chatPageTipsThreeBg,
                                     @NonNull CardView chatPageTipsThreeBgCard,
                                     @NonNull TextView chatPageTipsThreeContent) {
        this.rootView = rootView;
        this.chatPageContentIcon = chatPageContentIcon;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageTipsThreeBg = chatPageTipsThreeBg;
        this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
        this.chatPageTipsThreeContent = chatPageTipsThreeContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_* attributes are not resolved into
        // LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates detached so the manual addView below is the only attachment; attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.chat_page_image_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageImageLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the id of the first missing child to the
        // message after this block.
        missingId:
        {
            id = R.id.chatPageContentIcon;
            ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageContentIcon == null) {
                break missingId;
            }

            // This cast sits between two lookups but never changes id, so it can never be the view
            // reported as missing; a non-LinearLayout root throws ClassCastException here, after
            // the content icon was already found.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            id = R.id.chatPageTipsThreeBg;
            FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBg == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeBg_card;
            // The CardView comes from androidx.cardview, so the layout must declare that class, or
            // a subclass of it, for this id; a different view type fails at runtime on the
            // assignment.
            CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBgCard == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeContent;
            TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeContent == null) {
                break missingId;
            }

            return new ChatPageImageLeftBinding((LinearLayout) rootView, chatPageContentIcon, chatPageItemParent,
                    chatPageTipsThreeBg, chatPageTipsThreeBgCard, chatPageTipsThreeContent);
        }
        // Reached only through a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
