/*
 * Binds the chat_page_voice_bg layout, whose root is a LinearLayout that holds an ImageView and a
 * TextView. Instances come from the inflate overloads or from bind, which looks up the two
 * children by id and throws a NullPointerException naming the first one missing.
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

public final class ChatPageViewVoiceBgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageRecordVoiceIcon;

    @NonNull
    public final LinearLayout chatPageRecordVoiceParent;

    @NonNull
    public final TextView chatPageRecordVoiceTips;

    private ChatPageViewVoiceBgBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chatPageRecordVoiceIcon,
            @NonNull LinearLayout chatPageRecordVoiceParent,
            @NonNull TextView chatPageRecordVoiceTips) {
        this.rootView = rootView;
        this.chatPageRecordVoiceIcon = chatPageRecordVoiceIcon;
        this.chatPageRecordVoiceParent = chatPageRecordVoiceParent;
        this.chatPageRecordVoiceTips = chatPageRecordVoiceTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageViewVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageViewVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters. Attachment happens afterwards through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_page_view_voice_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageViewVoiceBgBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource id.
        int id;
        missingId: {
            id = R.id.chatPageRecordVoiceIcon;
            ImageView chatPageRecordVoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageRecordVoiceIcon == null) {
                break missingId;
            }

            // There is no lookup here: chatPageRecordVoiceParent is the root itself, so it and
            // getRoot return the same object. A root that is not a LinearLayout throws
            // ClassCastException at this cast, before the tips text is searched for.
            LinearLayout chatPageRecordVoiceParent = (LinearLayout) rootView;

            id = R.id.chatPageRecordVoiceTips;
            TextView chatPageRecordVoiceTips = ViewBindings.findChildViewById(rootView, id);
            if (chatPageRecordVoiceTips == null) {
                break missingId;
            }

            return new ChatPageViewVoiceBgBinding((LinearLayout) rootView, chatPageRecordVoiceIcon, chatPageRecordVoiceParent, chatPageRecordVoiceTips);
        }
        // If only the tips text is absent, id still holds R.id.chatPageRecordVoiceTips, and that
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
