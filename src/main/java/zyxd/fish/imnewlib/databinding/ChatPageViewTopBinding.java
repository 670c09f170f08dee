/*
 * Holds typed references to the views of the chat_page_view_top layout, whose root is a
 * FrameLayout. Callers get an instance in one of two ways: either inflate overload inflates the
 * layout and hands its root to bind, or bind is called directly on a view already inflated from
 * that layout. bind looks up twenty child views by id in a fixed order and stops at the first
 * absent one with a NullPointerException that names its id. Two of those children are wrapped in
 * their own binding classes rather than stored as raw views. Once built, an instance only returns
 * the stored references and never looks them up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.pins_common.widget.HeartbeatWaveView;

import zyxd.fish.imnewlib.R;

/**
 * Final and built only through the private constructor, so every instance has passed all of bind's
 * checks and none of its fields is null.
 */
public final class ChatPageViewTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a view but a nested binding over the child with id chatIncomeDiamondParent, so that
     * child's own views are reached through this object.
     */
    @NonNull
    public final ChatPageIncomeViewBinding chatIncomeDiamondParent;

    /**
     * Also a nested binding rather than a raw view, built over the chatIncomeDiamondParentShrink
     * child.
     */
    @NonNull
    public final ChatPageIncomeViewShrinkBinding chatIncomeDiamondParentShrink;

    @NonNull
    public final LinearLayout chatPageBackClick;

    @NonNull
    public final ImageView chatPageBackIcon;

    @NonNull
    public final ImageView chatPageIconLeft;

    @NonNull
    public final ConstraintLayout chatPageIconLeftGroup;

    @NonNull
    public final ImageView chatPageIconRight;

    @NonNull
    public final LinearLayout chatPageMoreClick;

    @NonNull
    public final ImageView chatPageMoreIcon;

    @NonNull
    public final ImageView chatPageOnlineIcon;

    @NonNull
    public final ConstraintLayout cosTopBar;

    @NonNull
    public final ConstraintLayout cosTopBarContent;

    @NonNull
    public final ImageView ivHeartMedal;

    @NonNull
    public final ImageView ivTopBarBackground;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views
     * it references in the layout.
     */
    @NonNull
    public final Group relationGroup;

    /**
     * SVGAImageView and HeartbeatWaveView are library view classes, and the views under these ids
     * must be of those classes or bind throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView svgaHeartbeat;

    @NonNull
    public final TextView tvIntimacyDesc;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final HeartbeatWaveView viewHeartWave;

    /**
     * Typed as a plain View, so any view class under viewStatusBar satisfies bind.
     */
    @NonNull
    public final View viewStatusBar;

    /**
     * Private so that instances come only from bind. It stores each argument as given, in the
     * order bind passes them, with the root first.
     */
    private ChatPageViewTopBinding(@NonNull FrameLayout rootView,
            @NonNull ChatPageIncomeViewBinding chatIncomeDiamondParent,
            @NonNull ChatPageIncomeViewShrinkBinding chatIncomeDiamondParentShrink,
            @NonNull LinearLayout chatPageBackClick, @NonNull ImageView chatPageBackIcon,
            @NonNull ImageView chatPageIconLeft,
            @NonNull ConstraintLayout chatPageIconLeftGroup, @NonNull ImageView chatPageIconRight,
            @NonNull LinearLayout chatPageMoreClick, @NonNull ImageView chatPageMoreIcon,
            @NonNull ImageView chatPageOnlineIcon, @NonNull ConstraintLayout cosTopBar,
            @NonNull ConstraintLayout cosTopBarContent, @NonNull ImageView ivHeartMedal,
            @NonNull ImageView ivTopBarBackground, @NonNull Group relationGroup,
            @NonNull SVGAImageView svgaHeartbeat, @NonNull TextView tvIntimacyDesc,
            @NonNull TextView tvNickname, @NonNull HeartbeatWaveView viewHeartWave,
            @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.chatIncomeDiamondParent = chatIncomeDiamondParent;
        this.chatIncomeDiamondParentShrink = chatIncomeDiamondParentShrink;
        this.chatPageBackClick = chatPageBackClick;
        this.chatPageBackIcon = chatPageBackIcon;
        this.chatPageIconLeft = chatPageIconLeft;
        this.chatPageIconLeftGroup = chatPageIconLeftGroup;
        this.chatPageIconRight = chatPageIconRight;
        this.chatPageMoreClick = chatPageMoreClick;
        this.chatPageMoreIcon = chatPageMoreIcon;
        this.chatPageOnlineIcon = chatPageOnlineIcon;
        this.cosTopBar = cosTopBar;
        this.cosTopBarContent = cosTopBarContent;
        this.ivHeartMedal = ivHeartMedal;
        this.ivTopBarBackground = ivTopBarBackground;
        this.relationGroup = relationGroup;
        this.svgaHeartbeat = svgaHeartbeat;
        this.tvIntimacyDesc = tvIntimacyDesc;
        this.tvNickname = tvNickname;
        this.viewHeartWave = viewHeartWave;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Returns the FrameLayout that was given to bind, not a fresh inflation. This is the view to
     * add to a hierarchy.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against,
     * and the result is left unattached.
     */
    @NonNull
    public static ChatPageViewTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because parent.addView is then
     * called on it.
     */
    @NonNull
    public static ChatPageViewTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout parameters are generated for the root. Attachment
        // stays false so that inflate returns the layout's own root rather than the parent, which
        // is the view bind expects.
        View root = inflater.inflate(R.layout.chat_page_view_top, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflation, keeps root pointing at the layout root
            // whether or not it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view inflated from chat_page_view_top. Each lookup searches below rootView, and
     * the result is cast to the local variable's type, so an id that belongs to a view of another
     * class throws ClassCastException instead of reaching the null check.
     */
    @NonNull
    public static ChatPageViewTopBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource id.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed.
            // Lookups run in field order and only the first absent view is reported.
            id = R.id.chatIncomeDiamondParent;
            View chatIncomeDiamondParent = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondParent == null) {
                break missingId;
            }
            // The raw child is handed to the nested binding's bind at once, before any later
            // lookup in this method is checked.
            ChatPageIncomeViewBinding binding_chatIncomeDiamondParent = ChatPageIncomeViewBinding.bind(chatIncomeDiamondParent);

            id = R.id.chatIncomeDiamondParentShrink;
            View chatIncomeDiamondParentShrink = ViewBindings.findChildViewById(rootView, id);
            if (chatIncomeDiamondParentShrink == null) {
                break missingId;
            }
            ChatPageIncomeViewShrinkBinding binding_chatIncomeDiamondParentShrink = ChatPageIncomeViewShrinkBinding.bind(chatIncomeDiamondParentShrink);

            id = R.id.chatPageBackClick;
            LinearLayout chatPageBackClick = ViewBindings.findChildViewById(rootView, id);
            if (chatPageBackClick == null) {
                break missingId;
            }

            id = R.id.chatPageBackIcon;
            ImageView chatPageBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageBackIcon == null) {
                break missingId;
            }

            id = R.id.chatPageIconLeft;
            ImageView chatPageIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconLeft == null) {
                break missingId;
            }

            id = R.id.chatPageIconLeftGroup;
            ConstraintLayout chatPageIconLeftGroup = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconLeftGroup == null) {
                break missingId;
            }

            id = R.id.chatPageIconRight;
            ImageView chatPageIconRight = ViewBindings.findChildViewById(rootView, id);
            if (chatPageIconRight == null) {
                break missingId;
            }

            id = R.id.chatPageMoreClick;
            LinearLayout chatPageMoreClick = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMoreClick == null) {
                break missingId;
            }

            id = R.id.chatPageMoreIcon;
            ImageView chatPageMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageMoreIcon == null) {
                break missingId;
            }

            id = R.id.chatPageOnlineIcon;
            ImageView chatPageOnlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageOnlineIcon == null) {
                break missingId;
            }

            id = R.id.cosTopBar;
            ConstraintLayout cosTopBar = ViewBindings.findChildViewById(rootView, id);
            if (cosTopBar == null) {
                break missingId;
            }

            id = R.id.cosTopBarContent;
            ConstraintLayout cosTopBarContent = ViewBindings.findChildViewById(rootView, id);
            if (cosTopBarContent == null) {
                break missingId;
            }

            id = R.id.ivHeartMedal;
            ImageView ivHeartMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartMedal == null) {
                break missingId;
            }

            id = R.id.ivTopBarBackground;
            ImageView ivTopBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBarBackground == null) {
                break missingId;
            }

            id = R.id.relationGroup;
            Group relationGroup = ViewBindings.findChildViewById(rootView, id);
            if (relationGroup == null) {
                break missingId;
            }

            id = R.id.svgaHeartbeat;
            SVGAImageView svgaHeartbeat = ViewBindings.findChildViewById(rootView, id);
            if (svgaHeartbeat == null) {
                break missingId;
            }

            id = R.id.tvIntimacyDesc;
            TextView tvIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyDesc == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.viewHeartWave;
            HeartbeatWaveView viewHeartWave = ViewBindings.findChildViewById(rootView, id);
            if (viewHeartWave == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. Because the FrameLayout cast happens
            // here, a root of another type fails only after every child has been found.
            return new ChatPageViewTopBinding((FrameLayout) rootView, binding_chatIncomeDiamondParent, binding_chatIncomeDiamondParentShrink, chatPageBackClick, chatPageBackIcon, chatPageIconLeft, chatPageIconLeftGroup, chatPageIconRight, chatPageMoreClick, chatPageMoreIcon, chatPageOnlineIcon, cosTopBar, cosTopBarContent, ivHeartMedal, ivTopBarBackground, relationGroup, svgaHeartbeat, tvIntimacyDesc, tvNickname, viewHeartWave, viewStatusBar);
        }
        // For example, if tvNickname is absent, id still holds R.id.tvNickname and getResourceName
        // gives a name of the form package:id/tvNickname, so the message reads "Missing required
        // view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
