/*
 * Wraps the chat_page_guard layout, exposing two text views and three LinearLayout children.
 * inflate creates the root and optionally adds it to a parent, then calls bind. bind resolves the
 * five children in order: cancel, card, description, money and confirm. The first one that is
 * absent ends the binding with a NullPointerException carrying its resource name. Unlike the gift
 * bindings, no field aliases the root here; each field is a distinct child view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageGuardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatGuardCancel;

    @NonNull
    public final LinearLayout chatGuardCard;

    @NonNull
    public final TextView chatGuardDesc;

    @NonNull
    public final TextView chatGuardMoney;

    @NonNull
    public final LinearLayout chatGuardSure;

    private ChatPageGuardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatGuardCancel,
                                 @NonNull LinearLayout chatGuardCard, @NonNull TextView chatGuardDesc,
                                 @NonNull TextView chatGuardMoney, @NonNull LinearLayout chatGuardSure) {
        this.rootView = rootView;
        this.chatGuardCancel = chatGuardCancel;
        this.chatGuardCard = chatGuardCard;
        this.chatGuardDesc = chatGuardDesc;
        this.chatGuardMoney = chatGuardMoney;
        this.chatGuardSure = chatGuardSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageGuardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes stay unapplied until the view is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached and then adds the view manually; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.chat_page_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageGuardBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before each search so that a break leaves it pointing at the first
        // missing view. If chatGuardCard and chatGuardSure are both absent, only chatGuardCard is
        // reported, because the search stops there.
        missingId:
        {
            id = R.id.chatGuardCancel;
            // findChildViewById searches the root's descendants and returns null instead of
            // throwing when nothing matches; the generic result is assigned straight to
            // LinearLayout, so a view of another type with this id would fail at runtime.
            LinearLayout chatGuardCancel = ViewBindings.findChildViewById(rootView, id);
            if (chatGuardCancel == null) {
                break missingId;
            }

            id = R.id.chatGuardCard;
            LinearLayout chatGuardCard = ViewBindings.findChildViewById(rootView, id);
            if (chatGuardCard == null) {
                break missingId;
            }

            id = R.id.chatGuardDesc;
            TextView chatGuardDesc = ViewBindings.findChildViewById(rootView, id);
            if (chatGuardDesc == null) {
                break missingId;
            }

            id = R.id.chatGuardMoney;
            TextView chatGuardMoney = ViewBindings.findChildViewById(rootView, id);
            if (chatGuardMoney == null) {
                break missingId;
            }

            id = R.id.chatGuardSure;
            LinearLayout chatGuardSure = ViewBindings.findChildViewById(rootView, id);
            if (chatGuardSure == null) {
                break missingId;
            }

            // The root is cast only here, after all five children were found; a non-LinearLayout
            // root fails with ClassCastException.
            return new ChatPageGuardBinding((LinearLayout) rootView, chatGuardCancel, chatGuardCard,
                    chatGuardDesc, chatGuardMoney, chatGuardSure);
        }
        // Reached only by a break; the resource name is looked up through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
