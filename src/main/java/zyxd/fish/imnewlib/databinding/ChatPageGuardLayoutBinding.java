/*
 * Wraps the chat_page_guard_layout layout, keeping only its LinearLayout root and no child views.
 * inflate produces the root and optionally adds it to a parent. bind checks for null and casts the
 * root.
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

public final class ChatPageGuardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChatPageGuardLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The view is attached manually, and only when asked; a null parent with attachToParent
        // set makes addView throw.
        View root = inflater.inflate(R.layout.chat_page_guard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageGuardLayoutBinding bind(@NonNull View rootView) {
        // The check is explicit because nothing else in this method would touch the view before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ChatPageGuardLayoutBinding((LinearLayout) rootView);
    }
}
