/*
 * Caches the twelve views of one fate-list user row, so an adapter can fill the row without
 * searching the tree again. Both inflate paths end in bind, which checks the ids one after another
 * in field order. bind throws a NullPointerException naming the first absent id. A successful bind
 * yields a binding whose fields are all non-null, with getRoot returning the ConstraintLayout it
 * was built from.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.pins_common.widget.SocialActionMaleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;

/**
 * Binding for fate_item_fate_user_common_male (one user row of the fate list) with a
 * ConstraintLayout root.
 */
public final class FateItemFateUserCommonMaleBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed through getRoot with its layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTrueUser;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SocialActionMaleView socialActionView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewcomer;

  @NonNull
  public final TextView tvSign;

  /**
   * Typed as plain View, so any view class works in the layout; only its id is checked.
   */
  @NonNull
  public final View vOnline;

  /**
   * Private, so a binding exists only after bind has found every id.
   */
  private FateItemFateUserCommonMaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivTrueUser, @NonNull RecyclerView rvImage, @NonNull SocialActionMaleView socialActionView, @NonNull TextView tvAge, @NonNull TextView tvHigh, @NonNull TextView tvJob, @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNewcomer, @NonNull TextView tvSign, @NonNull View vOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTrueUser = ivTrueUser;
    this.rvImage = rvImage;
    this.socialActionView = socialActionView;
    this.tvAge = tvAge;
    this.tvHigh = tvHigh;
    this.tvJob = tvJob;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNewcomer = tvNewcomer;
    this.tvSign = tvSign;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateItemFateUserCommonMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_width and layout_height have nothing to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FateItemFateUserCommonMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so bind gets the same root whether or not
    // it was attached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fate_item_fate_user_common_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateItemFateUserCommonMaleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view it was looking for.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTrueUser;
      ImageView ivTrueUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueUser == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // The cast target comes from the local's type. A view with this id but another class throws
      // ClassCastException instead of reaching the missing-id path.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.socialActionView;
      SocialActionMaleView socialActionView = ViewBindings.findChildViewById(rootView, id);
      if (socialActionView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewcomer;
      TextView tvNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewcomer == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. rootView is cast to ConstraintLayout,
      // so a layout with another root type fails here.
      return new FateItemFateUserCommonMaleBinding((ConstraintLayout) rootView, ivAvatar, ivTrueUser, rvImage, socialActionView, tvAge, tvHigh, tvJob, tvLocation, tvName, tvNewcomer, tvSign, vOnline);
    }
    // Example: with tvJob absent, id still holds R.id.tvJob, and the exception message ends with
    // that resource's name, such as the form package:id/tvJob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
