/*
 * Binds the chat_page_voice_left layout. Its LinearLayout root carries a FrameLayout background, a
 * content TextView and ImageView, a plain View, a card-framed tips area, and two RoundTextViews
 * with an ImageView. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on an existing root. bind finds ten children by id in field order, takes the
 * eleventh reference straight from the root, and throws a NullPointerException naming the first id
 * it cannot find. Each instance then only holds these references.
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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

/**
 * Every field is final and set once by the private constructor from bind's results, so none is
 * null after construction.
 */
public final class ChatPageVoiceLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatPageBg;

    @NonNull
    public final TextView chatPageContent;

    @NonNull
    public final ImageView chatPageContentIcon;

    /**
     * The same object as the root returned by getRoot. It is not looked up by id.
     */
    @NonNull
    public final LinearLayout chatPageItemParent;

    /**
     * Typed as a plain View, so bind accepts any view class under chatPageReadStateView.
     */
    @NonNull
    public final View chatPageReadStateView;

    @NonNull
    public final FrameLayout chatPageTipsThreeBg;

    @NonNull
    public final CardView chatPageTipsThreeBgCard;

    @NonNull
    public final TextView chatPageTipsThreeContent;

    /**
     * The view under chatPageVoiceTranslateBt must be a RoundTextView or a subclass of it, or the
     * assignment in bind throws ClassCastException. The same holds for
     * chatPageVoiceTranslateContent.
     */
    @NonNull
    public final RoundTextView chatPageVoiceTranslateBt;

    @NonNull
    public final RoundTextView chatPageVoiceTranslateContent;

    @NonNull
    public final ImageView chatPageVoiceTranslateRemind;

    private ChatPageVoiceLeftBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
            @NonNull ImageView chatPageContentIcon,
            @NonNull LinearLayout chatPageItemParent, @NonNull View chatPageReadStateView,
            @NonNull FrameLayout chatPageTipsThreeBg,
            @NonNull CardView chatPageTipsThreeBgCard, @NonNull TextView chatPageTipsThreeContent,
            @NonNull RoundTextView chatPageVoiceTranslateBt,
            @NonNull RoundTextView chatPageVoiceTranslateContent,
            @NonNull ImageView chatPageVoiceTranslateRemind) {
        this.rootView = rootView;
        this.chatPageBg = chatPageBg;
        this.chatPageContent = chatPageContent;
        this.chatPageContentIcon = chatPageContentIcon;
        this.chatPageItemParent = chatPageItemParent;
        this.chatPageReadStateView = chatPageReadStateView;
        this.chatPageTipsThreeBg = chatPageTipsThreeBg;
        this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
        this.chatPageTipsThreeContent = chatPageTipsThreeContent;
        this.chatPageVoiceTranslateBt = chatPageVoiceTranslateBt;
        this.chatPageVoiceTranslateContent = chatPageVoiceTranslateContent;
        this.chatPageVoiceTranslateRemind = chatPageVoiceTranslateRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. Passing attachToParent as true requires a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.chat_page_voice_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPageVoiceLeftBinding bind(@NonNull View rootView) {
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

            // This is the root itself, taken without a lookup. The cast throws ClassCastException
            // for a root that is not a LinearLayout, before chatPageReadStateView and the later
            // ids are checked.
            LinearLayout chatPageItemParent = (LinearLayout) rootView;

            id = R.id.chatPageReadStateView;
            View chatPageReadStateView = ViewBindings.findChildViewById(rootView, id);
            if (chatPageReadStateView == null) {
                break missingId;
            }

            id = R.id.chatPageTipsThreeBg;
            FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
            if (chatPageTipsThreeBg == null) {
                break missingId;
            }

            // The resource id is chatPageTipsThreeBg_card while the field is
            // chatPageTipsThreeBgCard, so renaming that id in the layout means changing this line
            // too.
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

            id = R.id.chatPageVoiceTranslateBt;
            RoundTextView chatPageVoiceTranslateBt = ViewBindings.findChildViewById(rootView, id);
            if (chatPageVoiceTranslateBt == null) {
                break missingId;
            }

            id = R.id.chatPageVoiceTranslateContent;
            RoundTextView chatPageVoiceTranslateContent = ViewBindings.findChildViewById(rootView, id);
            if (chatPageVoiceTranslateContent == null) {
                break missingId;
            }

            id = R.id.chatPageVoiceTranslateRemind;
            ImageView chatPageVoiceTranslateRemind = ViewBindings.findChildViewById(rootView, id);
            if (chatPageVoiceTranslateRemind == null) {
                break missingId;
            }

            // Reached only if all ten lookups found a view. The root is passed twice, as rootView
            // and as chatPageItemParent.
            return new ChatPageVoiceLeftBinding((LinearLayout) rootView, chatPageBg, chatPageContent, chatPageContentIcon, chatPageItemParent, chatPageReadStateView, chatPageTipsThreeBg, chatPageTipsThreeBgCard, chatPageTipsThreeContent, chatPageVoiceTranslateBt, chatPageVoiceTranslateContent, chatPageVoiceTranslateRemind);
        }
        // For example, if chatPageVoiceTranslateRemind is absent, every earlier check passes, id
        // holds R.id.chatPageVoiceTranslateRemind, and its resource name ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
