/*
 * Binds the chat_page_dice_right layout. inflate builds the tree, and bind finds five child views
 * by id and hands them, along with the root, to the private constructor. The views include an
 * SVGAImageView from the svgaplayer library, which plays SVGA animations, and a group of three
 * views whose names carry a chatPageMsgSendState prefix. The root must be a LinearLayout and is
 * also stored as chatPageItemParent. A missing child ends binding with a NullPointerException
 * naming the first absent id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ChatPageDiceRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  /**
   * The typed lookup only yields this field if the layout declares an SVGAImageView, or a subclass
   * of it, under this id.
   */
  @NonNull
  public final SVGAImageView chatPageDice;

  /**
   * Holds the root itself; bind casts rootView into this field instead of looking up a child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ChatPageDiceRightBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatPageBg,
      @NonNull SVGAImageView chatPageDice, @NonNull LinearLayout chatPageItemParent,
      @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageDice = chatPageDice;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never told to attach, because it would then return the parent instead of this
    // layout's root. addView attaches the root instead, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_page_dice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDiceRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so a break leaves the first missing id. For example, if
    // chatPageMsgSendStateParent is absent, chatPageMsgSendStateProgress is never searched for.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageDice;
      SVGAImageView chatPageDice = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the first two
      // lookups but before the last three.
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
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      return new ChatPageDiceRightBinding((LinearLayout) rootView, chatPageBg, chatPageDice,
          chatPageItemParent, chatPageMsgSendStateFail, chatPageMsgSendStateParent,
          chatPageMsgSendStateProgress);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
