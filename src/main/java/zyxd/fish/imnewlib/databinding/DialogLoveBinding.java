/*
 * Maps the dialog_love layout onto typed fields: a RelativeLayout root holding one ImageView and
 * three TextViews. inflate creates the tree and hands the root to bind. bind looks up each of the
 * four views by ID and returns a binding only when all of them exist; otherwise it throws with the
 * name of the first absent ID.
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

public final class DialogLoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loveClose;

  @NonNull
  public final TextView loveContent;

  @NonNull
  public final TextView loveTitle;

  @NonNull
  public final TextView loveYes;

  /**
   * Private and reached only from bind after all four lookups succeeded, so no field is ever null.
   */
  private DialogLoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loveClose,
      @NonNull TextView loveContent, @NonNull TextView loveTitle, @NonNull TextView loveYes) {
    this.rootView = rootView;
    this.loveClose = loveClose;
    this.loveContent = loveContent;
    this.loveTitle = loveTitle;
    this.loveYes = loveYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order love_close, love_content, love_title, love_yes. id is set before
    // each one, so a break leaves the first absent ID in id.
    missingId: {
      id = R.id.love_close;
      ImageView loveClose = ViewBindings.findChildViewById(rootView, id);
      if (loveClose == null) {
        break missingId;
      }

      id = R.id.love_content;
      TextView loveContent = ViewBindings.findChildViewById(rootView, id);
      if (loveContent == null) {
        break missingId;
      }

      id = R.id.love_title;
      TextView loveTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveTitle == null) {
        break missingId;
      }

      id = R.id.love_yes;
      TextView loveYes = ViewBindings.findChildViewById(rootView, id);
      if (loveYes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new DialogLoveBinding((RelativeLayout) rootView, loveClose, loveContent, loveTitle,
          loveYes);
    }
    // Resolves the numeric ID to its name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
