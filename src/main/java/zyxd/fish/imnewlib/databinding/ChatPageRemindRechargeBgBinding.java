/*
 * Binds chat_page_remind_recharge_bg, a LinearLayout root with two required text views. bind looks
 * up chatPageRemindCharge, casts the root, then looks up gold_bg. Binding succeeds only if the
 * layout's root type and both ids match.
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

public final class ChatPageRemindRechargeBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageRemindCharge;

  /**
   * Same object as rootView, kept as a named field for the root.
   */
  @NonNull
  public final LinearLayout chatPageRemindChargeParent;

  @NonNull
  public final TextView goldBg;

  private ChatPageRemindRechargeBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageRemindCharge,
      @NonNull LinearLayout chatPageRemindChargeParent, @NonNull TextView goldBg) {
    this.rootView = rootView;
    this.chatPageRemindCharge = chatPageRemindCharge;
    this.chatPageRemindChargeParent = chatPageRemindChargeParent;
    this.goldBg = goldBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageRemindRechargeBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageRemindRechargeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Passing attachToParent as true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.chat_page_remind_recharge_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageRemindRechargeBgBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.chatPageRemindCharge;
      TextView chatPageRemindCharge = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRemindCharge == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing chatPageRemindCharge is reported before a
      // wrong root type, while a missing gold_bg is reported only after the cast has passed.
      LinearLayout chatPageRemindChargeParent = (LinearLayout) rootView;

      // The resource id is gold_bg while the field is goldBg, and a failure message uses the
      // resource's name.
      id = R.id.gold_bg;
      TextView goldBg = ViewBindings.findChildViewById(rootView, id);
      if (goldBg == null) {
        break missingId;
      }

      return new ChatPageRemindRechargeBgBinding((LinearLayout) rootView, chatPageRemindCharge,
          chatPageRemindChargeParent, goldBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
