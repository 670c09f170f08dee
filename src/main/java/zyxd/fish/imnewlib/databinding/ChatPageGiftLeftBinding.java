/*
 * Wraps the chat_page_gift_left layout in typed view references. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up four children by id, in a fixed order, and
 * stops at the first one it cannot find. In that case it throws a NullPointerException that names
 * the missing resource. Otherwise it returns a holder whose final fields never change after
 * construction, and whose root also serves as chatPageItemParent.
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

public final class ChatPageGiftLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatGiftReturn;

    @NonNull
    public final ImageView chatPageGiftIcon;

    @NonNull
    public final TextView chatPageGiftName;

    @NonNull
    public final TextView chatPageGiftPrice;

    /**
     * This is the same object as rootView: bind casts the root itself instead of searching for a
     * child, so changing this view changes the whole item.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    private ChatPageGiftLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatGiftReturn,
                                    @NonNull ImageView chatPageGiftIcon, @NonNull TextView chatPageGiftName,
                                    @NonNull TextView chatPageGiftPrice, @NonNull LinearLayout chatPageItemParent) {
        this.rootView = rootView;
        this.chatGiftReturn = chatGiftReturn;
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
    public static ChatPageGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so any layout_* attributes on the layout's root are not turned into
        // LayoutParams until something adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageGiftLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflates without attaching, so the parent only supplies LayoutParams; attaching
        // happens by hand below. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.chat_page_gift_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageGiftLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this labeled block leaves
        // id holding the first missing view, which the error message below reports.
        missingId:
        {
            id = R.id.chat_gift_return;
            ImageView chatGiftReturn = ViewBindings.findChildViewById(rootView, id);
            if (chatGiftReturn == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            return new ChatPageGiftLeftBinding((LinearLayout) rootView, chatGiftReturn, chatPageGiftIcon,
                    chatPageGiftName, chatPageGiftPrice, chatPageItemParent);
        }
        // Reached only by a break; getResourceName turns the numeric id into a readable
        // package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
