/*
 * Gives typed access to the views of the dialog_call_online layout, whose root is a
 * RoundFrameLayout from the base library. The inflate overloads create the tree and pass its root
 * to bind. bind looks up the RecyclerView, the two TextViews and the RoundTextView by ID, and
 * throws naming the first one it cannot find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class DialogCallOnlineBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RecyclerView rvCallOnlineOptions;

  @NonNull
  public final TextView tvCallOnlineDesc;

  @NonNull
  public final RoundTextView tvQuickCall;

  @NonNull
  public final TextView tvRefundTip;

  private DialogCallOnlineBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RecyclerView rvCallOnlineOptions, @NonNull TextView tvCallOnlineDesc,
      @NonNull RoundTextView tvQuickCall, @NonNull TextView tvRefundTip) {
    this.rootView = rootView;
    this.rvCallOnlineOptions = rvCallOnlineOptions;
    this.tvCallOnlineDesc = tvCallOnlineDesc;
    this.tvQuickCall = tvQuickCall;
    this.tvRefundTip = tvRefundTip;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can still provide layout params, then adds the root by
    // hand only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_call_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that was not
    // found; lookups run in field order.
    missingId: {
      id = R.id.rvCallOnlineOptions;
      RecyclerView rvCallOnlineOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCallOnlineOptions == null) {
        break missingId;
      }

      id = R.id.tvCallOnlineDesc;
      TextView tvCallOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOnlineDesc == null) {
        break missingId;
      }

      id = R.id.tvQuickCall;
      RoundTextView tvQuickCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCall == null) {
        break missingId;
      }

      id = R.id.tvRefundTip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      // Casts the root to RoundFrameLayout here, so a layout whose top-level view has another type
      // throws ClassCastException even when all four children were found.
      return new DialogCallOnlineBinding((RoundFrameLayout) rootView, rvCallOnlineOptions,
          tvCallOnlineDesc, tvQuickCall, tvRefundTip);
    }
    // Resolves the numeric ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
