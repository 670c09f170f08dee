/*
 * Binds the dialog_kick_offline layout to typed references for its root and five child views.
 * Callers either call inflate, which inflates the layout and passes the root to bind, or call bind
 * directly on a view that is already inflated. bind looks up each child by ID and builds the
 * binding only when all five are found. Otherwise it throws, naming the first missing view.
 */
package com.callenia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

public final class DialogKickOfflineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout gradientBackground;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvTitle;

  private DialogKickOfflineBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout gradientBackground, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvCustomerService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gradientBackground = gradientBackground;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCustomerService = tvCustomerService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the inflated view detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, so the layout's own root is returned and any
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_kick_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first ID that was not found.
    missingId: {
      id = R.id.gradientBackground;
      RoundFrameLayout gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new DialogKickOfflineBinding((FrameLayout) rootView, gradientBackground, tvConfirm,
          tvContent, tvCustomerService, tvTitle);
    }
    // The numeric ID is turned into its full resource name so the exception message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
