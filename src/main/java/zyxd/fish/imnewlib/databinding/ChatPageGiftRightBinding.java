/*
 * Wraps the chat_page_gift_right layout in the same way as its left-hand counterpart, but without
 * the return icon. The inflate overloads produce a detached root, optionally add it to a parent,
 * and then delegate to bind. bind resolves the icon, name and price views in order and treats the
 * root as chatPageItemParent. The first id that cannot be found aborts the binding with a
 * NullPointerException that names it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageGiftRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageGiftIcon;

    @NonNull
    public final TextView chatPageGiftName;

    @NonNull
    public final TextView chatPageGiftPrice;

    @NonNull
    public final LinearLayout chatPageItemParent;

    private ChatPageGiftRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatPageGiftIcon,
                                     @NonNull TextView chatPageGiftName, @NonNull TextView chatPageGiftPrice,
                                     @NonNull LinearLayout chatPageItemParent) {
        this.rootView = rootView;
        this.chatPageGiftIcon = chatPageGiftIcon;
        this.chatPageGiftName = chatPageGiftName;
        this.chatPageGiftPrice = chatPageGiftPrice;
        this.chatPageItemParent = chatPageItemParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the inflated root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageGiftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed only for LayoutParams; the view is added afterwards, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_page_gift_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageGiftRightBinding bind(@NonNull View rootView) {
        int id;
        // The id is updated before each lookup, so when a lookup fails and breaks out of this
        // block, id holds the resource to report. For example, if only the price view is absent,
        // the message names chatPageGiftPrice.
        missingId:
        {
            id = R.id.chatPageGiftIcon;
            ImageView chatPageGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftIcon == null) {
                break missingId;
            }

            id = R.id.chatPageGiftName;
            TextView chatPageGiftName = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftName == null) {
                break missingId;
            }

            id = R.id.chatPageGiftPrice;
            TextView chatPageGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (chatPageGiftPrice == null) {
                break missingId;
            }

            // The root doubles as the item parent; no id is recorded for it, so it can never be
            // the reported missing view.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            return new ChatPageGiftRightBinding((LinearLayout) rootView, chatPageGiftIcon, chatPageGiftName,
                    chatPageGiftPrice, chatPageItemParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
