/*
 * Wraps the chat_page_down_time_coins_view layout, whose RelativeLayout root holds a close
 * ImageView and two TextViews, so callers get typed references instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves the three children once, throws on the first one it
 * cannot find, and stores the views in final fields. The root is exposed twice, through getRoot
 * and as callBalanceLin.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageDownTimeCoinsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callBalanceClose;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, because bind assigns the root
   * itself here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout callBalanceLin;

  @NonNull
  public final TextView callBalancePay;

  @NonNull
  public final TextView callBalanceTime;

  private ChatPageDownTimeCoinsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callBalanceClose, @NonNull RelativeLayout callBalanceLin,
      @NonNull TextView callBalancePay, @NonNull TextView callBalanceTime) {
    this.rootView = rootView;
    this.callBalanceClose = callBalanceClose;
    this.callBalanceLin = callBalanceLin;
    this.callBalancePay = callBalancePay;
    this.callBalanceTime = callBalanceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDownTimeCoinsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDownTimeCoinsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only on request, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_page_down_time_coins_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDownTimeCoinsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds that view's id, so the
    // throw below names the first missing view. For example, a layout lacking call_balance_pay
    // stops there and never reaches the call_balance_time lookup.
    missingId: {
      id = R.id.call_balance_close;
      ImageView callBalanceClose = ViewBindings.findChildViewById(rootView, id);
          if (callBalanceClose == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot lead to the missing-view path.
      RelativeLayout callBalanceLin = (RelativeLayout) rootView;

      id = R.id.call_balance_pay;
      TextView callBalancePay = ViewBindings.findChildViewById(rootView, id);
          if (callBalancePay == null) {
        break missingId;
      }

      id = R.id.call_balance_time;
      TextView callBalanceTime = ViewBindings.findChildViewById(rootView, id);
          if (callBalanceTime == null) {
        break missingId;
      }

      return new ChatPageDownTimeCoinsViewBinding((RelativeLayout) rootView, callBalanceClose,
          callBalanceLin, callBalancePay, callBalanceTime);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
