/*
 * Binds the views of one imnewlib_item_call_online_option item: a FrameLayout root holding two
 * ImageViews and two TextViews. The three-argument inflate lets a caller pass a container so the
 * root takes that container's layout params without being attached. Both inflate paths end in
 * bind, which resolves each child by ID and throws naming the first one that is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ImnewlibItemCallOnlineOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLightning;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvUnit;

  private ImnewlibItemCallOnlineOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLightning, @NonNull ImageView ivTime, @NonNull TextView tvCoins,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivLightning = ivLightning;
    this.ivTime = ivTime;
    this.tvCoins = tvCoins;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImnewlibItemCallOnlineOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImnewlibItemCallOnlineOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent's layout params still apply;
    // a true flag then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.imnewlib_item_call_online_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImnewlibItemCallOnlineOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the failed ID there. The order
    // ivLightning, ivTime, tvCoins, tvUnit decides which ID is reported when several are absent.
    missingId: {
      id = R.id.ivLightning;
      ImageView ivLightning = ViewBindings.findChildViewById(rootView, id);
      if (ivLightning == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException at this
      // point.
      return new ImnewlibItemCallOnlineOptionBinding((FrameLayout) rootView, ivLightning, ivTime,
          tvCoins, tvUnit);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
