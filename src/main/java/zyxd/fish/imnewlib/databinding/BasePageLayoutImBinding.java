/*
 * Binds the base_page_layout_im tree, a FrameLayout root holding a FrameLayout with ID
 * baseContentView. inflate creates the tree and passes it to bind. bind resolves the content frame
 * and exposes the root twice, through getRoot() and as rootLayout, both the same object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class BasePageLayoutImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContentView;

  /**
   * Same instance as rootView, taken by cast in bind and not by lookup, because findChildViewById
   * searches only the root's descendants.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private BasePageLayoutImBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContentView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.baseContentView = baseContentView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageLayoutImBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageLayoutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_page_layout_im, parent, false);
    // When attachToParent is true, parent must be non-null, and the root goes to the end of
    // parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageLayoutImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseContentView;
      FrameLayout baseContentView = ViewBindings.findChildViewById(rootView, id);
      if (baseContentView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new BasePageLayoutImBinding((FrameLayout) rootView, baseContentView, rootLayout);
    }
    // Reached only through the break when baseContentView is absent; id then names that view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
