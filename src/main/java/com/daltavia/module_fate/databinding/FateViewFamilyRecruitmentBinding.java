/*
 * Gives typed access to the recruitment text view: inflate adds the layout's views to the parent
 * and passes the parent to bind, which looks the view up by id under that root or throws with the
 * missing resource's name.
 */
package com.daltavia.module_fate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module_fate.R;

/**
 * Binds fate_view_family_recruitment, a merge layout inflated into the caller's parent, which
 * becomes the binding root.
 */
public final class FateViewFamilyRecruitmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView familyRecruitTv;

  private FateViewFamilyRecruitmentBinding(@NonNull View rootView, @NonNull TextView familyRecruitTv) {
    this.rootView = rootView;
    this.familyRecruitTv = familyRecruitTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FateViewFamilyRecruitmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here at once under its parameter name, before inflation, since a merge
    // layout cannot be inflated without a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fate_view_family_recruitment, parent);
    return bind(parent);
  }

  @NonNull
  public static FateViewFamilyRecruitmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, which turns
    // the numeric id into its resource name for the message.
    missingId: {
      id = R.id.familyRecruitTv;
      TextView familyRecruitTv = ViewBindings.findChildViewById(rootView, id);
      if (familyRecruitTv == null) {
        break missingId;
      }

      return new FateViewFamilyRecruitmentBinding(rootView, familyRecruitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
