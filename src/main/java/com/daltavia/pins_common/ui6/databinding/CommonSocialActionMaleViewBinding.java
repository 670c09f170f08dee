/*
 * Wraps the views of common_social_action_male_view for typed access. inflate fills the caller's
 * parent with the layout and hands that parent to bind. bind looks up ivChatIcon, ivOperationIcon,
 * llOperationParent, svgaView and tvOperationTitle by id, in that order. The first view it cannot
 * find stops the lookup with a NullPointerException naming that id's resource.
 */
package com.daltavia.pins_common.ui6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.ui6.R;

/**
 * Binds common_social_action_male_view, a merge layout inflated into the caller's parent, which
 * becomes the binding root.
 */
public final class CommonSocialActionMaleViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate that is the caller's parent, not a view
   * this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final LinearLayout llOperationParent;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvOperationTitle;

  private CommonSocialActionMaleViewBinding(@NonNull View rootView, @NonNull ImageView ivChatIcon, @NonNull ImageView ivOperationIcon, @NonNull LinearLayout llOperationParent, @NonNull SVGAImageView svgaView, @NonNull TextView tvOperationTitle) {
    this.rootView = rootView;
    this.ivChatIcon = ivChatIcon;
    this.ivOperationIcon = ivOperationIcon;
    this.llOperationParent = llOperationParent;
    this.svgaView = svgaView;
    this.tvOperationTitle = tvOperationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSocialActionMaleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, and the annotation alone does not stop a
    // null at run time, so a null parent fails here first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to it, which a
    // merge layout requires; the returned view is not needed.
    inflater.inflate(R.layout.common_social_action_male_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonSocialActionMaleViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the exception below names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw after it.
    missingId: {
      id = R.id.ivChatIcon;
      ImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.ivOperationIcon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.llOperationParent;
      LinearLayout llOperationParent = ViewBindings.findChildViewById(rootView, id);
      if (llOperationParent == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      return new CommonSocialActionMaleViewBinding(rootView, ivChatIcon, ivOperationIcon, llOperationParent, svgaView, tvOperationTitle);
    }
    // Reached only by a break; getResourceName turns the missing int id into its full name in the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
