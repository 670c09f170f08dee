/*
 * Binds the chat_page_voice_right layout. Its LinearLayout root has a FrameLayout background, a
 * content TextView and ImageView, an ImageView, FrameLayout and ProgressBar under
 * chatPageMsgSendState ids, a card-framed tips area, and one more TextView. It follows the same
 * inflate-then-bind path as ChatPageVoiceLeftBinding. bind resolves ten children by id, reuses the
 * root as the eleventh reference, and throws a NullPointerException naming the first absent id.
 * Unlike that class, it has no translation views and no read-state view. In their place it has the
 * send-state views and chatpageUnreadText.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * Final and constructed only from bind, so each instance holds a non-null reference in every
 * field.
 */
public final class ChatPageVoiceRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatPageBg;

    @NonNull
    public final TextView chatPageContent;

    @NonNull
    public final ImageView chatPageContentIcon;

    /**
     * The same object as the root, not found by id.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final ImageView chatPageMsgSendStateFail;

    @NonNull
    public final FrameLayout chatPageMsgSendStateParent;

    /**
     * bind throws ClassCastException if the chatPageMsgSendStateProgress id belongs to a view that
     * is not a ProgressBar.
     */
    @NonNull
    public final ProgressBar chatPageMsgSendStateProgress;

    @NonNull
    public final FrameLayout chatPageTipsThreeBg;

    @NonNull
    public final CardView chatPageTipsThreeBgCard;

    @NonNull
    public final TextView chatPageTipsThreeContent;

    /**
     * The field is spelled chatpageUnreadText because its id is chatpage_unread_text, unlike the
     * chatPage prefix of the other fields.
     */
    @NonNull
    public final TextView chatpageUnreadText;

    private ChatPageVoiceRightBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
            @NonNull ImageView chatPageContentIcon,
            @NonNull LinearLayout chatPageItemParent,
            @NonNull ImageView chatPageMsgSendStateFail,
            @NonNull FrameLayout chatPageMsgSendStateParent,
            @NonNull ProgressBar chatPageMsgSendStateProgress,
            @NonNull FrameLayout chatPageTipsThreeBg,
            @NonNull CardView chatPageTipsThreeBgCard, @NonNull TextView chatPageTipsThreeContent,
            @NonNull TextView chatpageUnreadText) {
        this.rootView = rootView;
        this.chatPageBg = chatPageBg;
        this.chatPageContent = chatPageContent;
        this.chatPageContentIcon = chatPageContentIcon;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
        this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
        this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
        this.chatPageTipsThreeBg = chatPageTipsThreeBg;
        this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
        this.chatPageTipsThreeContent = chatPageTipsThreeContent;
        this.chatpageUnreadText = chatpageUnreadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Passing attachToParent as true requires
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.chat_page_voice_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageVoiceRightBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource id.
        int id;
        missingId: {
            id = R.id.chatPageBg;
            FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageBg == null) {
                break missingId;
            }

            id = R.id.chatPageContent;
            TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageContent == null) {
                break missingId;
            }

            id = R.id.chatPageContentIcon;
            ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageContentIcon == null) {
                break missingId;
            }

            // Taken from the root without a lookup. A root that is not a LinearLayout throws
            // ClassCastException here, before any send-state id is checked.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            // Each of the three send-state views is looked up from the root on its own, so how
            // they nest inside the layout does not matter to bind.
            id = R.id.chatPageMsgSendStateFail;
            ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateFail == null) {
                break missingId;
            }

            id = R.id.chatPageMsgSendStateParent;
            FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateParent == null) {
                break missingId;
            }

            id = R.id.chatPageMsgSendStateProgress;
            ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMsgSendStateProgress == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeBg;
            FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBg == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeBg_card;
            CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBgCard == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeContent;
            TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeContent == null) {
                break missingId;
            }

            // The id here is chatpage_unread_text, so a layout edit to that id must be mirrored on
            // this line.
            id = R.id.chatpage_unread_text;
            TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
            if (chatpageUnreadText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root appears twice in the argument
            // list.
            return new ChatPageVoiceRightBinding((LinearLayout) rootView, chatPageBg, chatPageContent, chatPageContentIcon, chatPageItemParent, chatPageMsgSendStateFail, chatPageMsgSendStateParent, chatPageMsgSendStateProgress, chatPageTipsThreeBg, chatPageTipsThreeBgCard, chatPageTipsThreeContent, chatpageUnreadText);
        }
        // For instance, a layout that lacks chatPageMsgSendStateProgress passes the first five
        // checks and breaks with id set to R.id.chatPageMsgSendStateProgress, so the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
