/*
 * Binds the chat_page_red_pk_task_boy layout, a FrameLayout root with a LinearLayout, an icon and
 * three text views. inflate produces the view tree and bind resolves it, requiring all five
 * children. The first child not found aborts binding with an exception that names it.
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

public final class ChatPageRedPkTaskBoyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root itself.
   */
  @NonNull
  public final FrameLayout redPkgTaskBoyParent;

  @NonNull
  public final LinearLayout redPkgTaskClickView;

  @NonNull
  public final TextView redPkgTaskContent;

  @NonNull
  public final TextView redPkgTaskCount;

  @NonNull
  public final ImageView redPkgTaskIcon;

  @NonNull
  public final TextView redPkgTaskUnit;

  /**
   * Fields are final and set once here, so the binding reflects the view tree as it stood at bind
   * time.
   */
  private ChatPageRedPkTaskBoyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout redPkgTaskBoyParent, @NonNull LinearLayout redPkgTaskClickView,
      @NonNull TextView redPkgTaskContent, @NonNull TextView redPkgTaskCount,
      @NonNull ImageView redPkgTaskIcon, @NonNull TextView redPkgTaskUnit) {
    this.rootView = rootView;
    this.redPkgTaskBoyParent = redPkgTaskBoyParent;
    this.redPkgTaskClickView = redPkgTaskClickView;
    this.redPkgTaskContent = redPkgTaskContent;
    this.redPkgTaskCount = redPkgTaskCount;
    this.redPkgTaskIcon = redPkgTaskIcon;
    this.redPkgTaskUnit = redPkgTaskUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageRedPkTaskBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageRedPkTaskBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching even when attachToParent is true, and addView
    // follows. A true flag with a null parent therefore throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.chat_page_red_pk_task_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageRedPkTaskBoyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // A root that is not a FrameLayout makes this cast throw before any child is looked up.
      FrameLayout redPkgTaskBoyParent = (FrameLayout) rootView;

      // Lookups run in the constructor's argument order. id is overwritten before each one, so it
      // always names the current candidate.
      id = R.id.redPkgTaskClickView;
      LinearLayout redPkgTaskClickView = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskClickView == null) {
        break missingId;
      }

      id = R.id.redPkgTaskContent;
      TextView redPkgTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskContent == null) {
        break missingId;
      }

      id = R.id.redPkgTaskCount;
      TextView redPkgTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskCount == null) {
        break missingId;
      }

      id = R.id.redPkgTaskIcon;
      ImageView redPkgTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskIcon == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all five lookups returned views.
      id = R.id.redPkgTaskUnit;
      TextView redPkgTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (redPkgTaskUnit == null) {
        break missingId;
      }

      return new ChatPageRedPkTaskBoyBinding((FrameLayout) rootView, redPkgTaskBoyParent,
          redPkgTaskClickView, redPkgTaskContent, redPkgTaskCount, redPkgTaskIcon, redPkgTaskUnit);
    }
    // getResourceName returns the name in the package:type/entry form, so the message identifies
    // the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
