/*
 * Binds the chat_page_top_view layout, the header row of a chat screen with a back control, a user
 * name, an online icon, intimacy and guard counters and a more control. inflate builds the tree
 * from the layout and always delegates to bind. bind looks up sixteen descendants of the root in a
 * fixed order and stops at the first one that is missing. Only when all are present does it pass
 * them, with the root, to the private constructor. Callers use the final fields directly, and
 * getRoot returns the LinearLayout that must head the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatInputText;

  @NonNull
  public final LinearLayout chatPageBackClick;

  @NonNull
  public final ImageView chatPageBackIcon;

  @NonNull
  public final LinearLayout chatPageGuardContainer;

  @NonNull
  public final ImageView chatPageIconLeft;

  @NonNull
  public final ImageView chatPageIconRight;

  @NonNull
  public final ImageView chatPageIntimacyBg;

  @NonNull
  public final LinearLayout chatPageIntimacyContainer;

  @NonNull
  public final TextView chatPageIntimacyCount;

  @NonNull
  public final TextView chatPageIntimacyGuardCount;

  @NonNull
  public final FrameLayout chatPageIntimacyParent;

  @NonNull
  public final LinearLayout chatPageMoreClick;

  @NonNull
  public final ImageView chatPageMoreIcon;

  @NonNull
  public final ImageView chatPageOnlineIcon;

  @NonNull
  public final TextView chatPageUserName;

  @NonNull
  public final LinearLayout chatTopLin;

  /**
   * Argument order matches the lookup order in bind and the field order below; swapping two
   * arguments of the same type, such as two ImageViews, would compile but bind the wrong views.
   */
  private ChatPageTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView chatInputText,
      @NonNull LinearLayout chatPageBackClick, @NonNull ImageView chatPageBackIcon,
      @NonNull LinearLayout chatPageGuardContainer, @NonNull ImageView chatPageIconLeft,
      @NonNull ImageView chatPageIconRight, @NonNull ImageView chatPageIntimacyBg,
      @NonNull LinearLayout chatPageIntimacyContainer, @NonNull TextView chatPageIntimacyCount,
      @NonNull TextView chatPageIntimacyGuardCount, @NonNull FrameLayout chatPageIntimacyParent,
      @NonNull LinearLayout chatPageMoreClick, @NonNull ImageView chatPageMoreIcon,
      @NonNull ImageView chatPageOnlineIcon, @NonNull TextView chatPageUserName,
      @NonNull LinearLayout chatTopLin) {
    this.rootView = rootView;
    this.chatInputText = chatInputText;
    this.chatPageBackClick = chatPageBackClick;
    this.chatPageBackIcon = chatPageBackIcon;
    this.chatPageGuardContainer = chatPageGuardContainer;
    this.chatPageIconLeft = chatPageIconLeft;
    this.chatPageIconRight = chatPageIconRight;
    this.chatPageIntimacyBg = chatPageIntimacyBg;
    this.chatPageIntimacyContainer = chatPageIntimacyContainer;
    this.chatPageIntimacyCount = chatPageIntimacyCount;
    this.chatPageIntimacyGuardCount = chatPageIntimacyGuardCount;
    this.chatPageIntimacyParent = chatPageIntimacyParent;
    this.chatPageMoreClick = chatPageMoreClick;
    this.chatPageMoreIcon = chatPageMoreIcon;
    this.chatPageOnlineIcon = chatPageOnlineIcon;
    this.chatPageUserName = chatPageUserName;
    this.chatTopLin = chatTopLin;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, so the inflater returns the layout's root, not
    // the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.chat_page_top_view, parent, false);
    // A true flag with a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the throw at its end. The lookups
    // run in declaration order, so only the first absent view is ever reported.
    missingId: {
      // The resource ID uses underscores while the field is camelCase; the XML ID and the field
      // name differ only in form, and renaming the ID in the layout means changing this constant
      // too.
      id = R.id.chat_input_text;
      TextView chatInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatInputText == null) {
        break missingId;
      }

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

      id = R.id.chatPageGuardContainer;
      LinearLayout chatPageGuardContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGuardContainer == null) {
        break missingId;
      }

      id = R.id.chatPageIconLeft;
      ImageView chatPageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconLeft == null) {
        break missingId;
      }

      id = R.id.chatPageIconRight;
      ImageView chatPageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIconRight == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyBg;
      ImageView chatPageIntimacyBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyBg == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyContainer;
      LinearLayout chatPageIntimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyContainer == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyCount;
      TextView chatPageIntimacyCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyCount == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyGuardCount;
      TextView chatPageIntimacyGuardCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyGuardCount == null) {
        break missingId;
      }

      id = R.id.chatPageIntimacyParent;
      FrameLayout chatPageIntimacyParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageIntimacyParent == null) {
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

      id = R.id.chatPageUserName;
      TextView chatPageUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserName == null) {
        break missingId;
      }

      // This lookup is last, so its absence is reported only when all fifteen earlier views were
      // found.
      id = R.id.chat_top_lin;
      LinearLayout chatTopLin = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLin == null) {
        break missingId;
      }

      // The unchecked cast requires the root of whatever view is passed to bind to be a
      // LinearLayout.
      return new ChatPageTopViewBinding((LinearLayout) rootView, chatInputText, chatPageBackClick,
          chatPageBackIcon, chatPageGuardContainer, chatPageIconLeft, chatPageIconRight,
          chatPageIntimacyBg, chatPageIntimacyContainer, chatPageIntimacyCount,
          chatPageIntimacyGuardCount, chatPageIntimacyParent, chatPageMoreClick, chatPageMoreIcon,
          chatPageOnlineIcon, chatPageUserName, chatTopLin);
    }
    // Example: if chatPageIconLeft is absent, the first four lookups succeed, id becomes
    // R.id.chatPageIconLeft and the break lands here, so the message ends with the name of that ID
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
