/*
 * Wraps the chat_page_image_right layout, which adds send-state and unread views to the image and
 * tips views of the left-hand variant. inflate creates the root, optionally adds it to a parent,
 * and calls bind. bind resolves eight children in order: content icon, failure image, send-state
 * container, progress bar, tips background, tips card, tips text and unread text. Along the way it
 * aliases the root as chatPageItemParent. A missing child stops the chain with a
 * NullPointerException naming the first id not found; otherwise all ten references are stored in a
 * holder that does not change afterwards.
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

public final class ChatPageImageRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageContentIcon;

    /**
     * This is the root view itself, cast in bind, not a separate child.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    @NonNull
    public final ImageView chatPageMsgSendStateFail;

    @NonNull
    public final FrameLayout chatPageMsgSendStateParent;

    @NonNull
    public final ProgressBar chatPageMsgSendStateProgress;

    @NonNull
    public final FrameLayout chatPageTipsThreeBg;

    @NonNull
    public final CardView chatPageTipsThreeBgCard;

    @NonNull
    public final TextView chatPageTipsThreeContent;

    /**
     * Its field name is derived from the id chatpage_unread_text, which is written with
     * underscores, unlike the camel-case ids used elsewhere in this layout.
     */
    @NonNull
    public final TextView chatpageUnreadText;

    private ChatPageImageRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatPageContentIcon,
                                      @NonNull LinearLayout chatPageItemParent,
                                      @NonNull ImageView chatPageMsgSendStateFail,
                                      @NonNull FrameLayout chatPageMsgSendStateParent,
                                      @NonNull ProgressBar chatPageMsgSendStateProgress,
                                      @NonNull FrameLayout chatPageTipsThreeBg,
                                      @NonNull CardView chatPageTipsThreeBgCard,
                                      @NonNull TextView chatPageTipsThreeContent,
                                      @NonNull TextView chatpageUnreadText) {
        this.rootView = rootView;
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
    public static ChatPageImageRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no LayoutParams from a container are applied during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageImageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent supplies only LayoutParams; attachment is manual and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_page_image_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageImageRightBinding bind(@NonNull View rootView) {
        int id;
        // The id is written before each of the eight lookups. If the progress bar and the unread
        // text are both absent, the exception names chatPageMsgSendStateProgress, because the
        // search stops at the first failure.
        missingId:
        {
            id = R.id.chatPageContentIcon;
            ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageContentIcon == null) {
                break missingId;
            }

            // Casting the root never changes id, so a root of the wrong type raises
            // ClassCastException rather than the missing-id NullPointerException.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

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
            // The result is assigned to ProgressBar; a view of another type registered under this
            // id would fail at runtime.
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
            // This id resource contains an underscore, while the field name is camel case, so a
            // search by field name will not match the layout's id.
            CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBgCard == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeContent;
            TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeContent == null) {
                break missingId;
            }

            id = R.id.chatpage_unread_text;
            // This is the last lookup; reaching it means the seven earlier children were all
            // present.
            TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
            if (chatpageUnreadText == null) {
                break missingId;
            }

            // The root is cast again for rootView and is the same object as chatPageItemParent.
            return new ChatPageImageRightBinding((LinearLayout) rootView, chatPageContentIcon, chatPageItemParent,
                    chatPageMsgSendStateFail, chatPageMsgSendStateParent, chatPageMsgSendStateProgress,
                    chatPageTipsThreeBg, chatPageTipsThreeBgCard, chatPageTipsThreeContent, chatpageUnreadText);
        }
        // Reached only by a break; getResourceName on the root's Resources converts the stored id
        // into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
