/*
 * Binds the fourteen child views of the dialog_love_certificate layout to typed fields under a
 * LinearLayout root; two of the children are SVGAImageView animation views from the SVGA player
 * library. The inflate overloads build the tree and pass its root to bind. bind looks up every
 * child by ID in a fixed order and either returns a complete binding or throws naming the first
 * absent ID. The left and right icon, icon-parent and name fields come in matching pairs, and bind
 * resolves each member of a pair independently.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class DialogLoveCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateBgIv;

  @NonNull
  public final ImageView certificateClose;

  @NonNull
  public final TextView certificateDate;

  @NonNull
  public final TextView certificateDesc;

  @NonNull
  public final ImageView certificateIconLeft;

  /**
   * Found by its own ID, separately from certificateIconLeft; bind never checks that the icon
   * actually sits inside this container.
   */
  @NonNull
  public final FrameLayout certificateIconParentLeft;

  @NonNull
  public final FrameLayout certificateIconParentRight;

  @NonNull
  public final ImageView certificateIconRight;

  @NonNull
  public final SVGAImageView certificateLoveSvga;

  @NonNull
  public final TextView certificateNameLeft;

  @NonNull
  public final TextView certificateNameRight;

  /**
   * Looked up by ID beneath the root, so this RelativeLayout is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout certificateParent;

  @NonNull
  public final ImageView certificateShare;

  @NonNull
  public final SVGAImageView certificateSvga;

  /**
   * Private; only bind calls it, and only once all fourteen lookups have returned views, so every
   * public field is non-null.
   */
  private DialogLoveCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateBgIv, @NonNull ImageView certificateClose,
      @NonNull TextView certificateDate, @NonNull TextView certificateDesc,
      @NonNull ImageView certificateIconLeft, @NonNull FrameLayout certificateIconParentLeft,
      @NonNull FrameLayout certificateIconParentRight, @NonNull ImageView certificateIconRight,
      @NonNull SVGAImageView certificateLoveSvga, @NonNull TextView certificateNameLeft,
      @NonNull TextView certificateNameRight, @NonNull RelativeLayout certificateParent,
      @NonNull ImageView certificateShare, @NonNull SVGAImageView certificateSvga) {
    this.rootView = rootView;
    this.certificateBgIv = certificateBgIv;
    this.certificateClose = certificateClose;
    this.certificateDate = certificateDate;
    this.certificateDesc = certificateDesc;
    this.certificateIconLeft = certificateIconLeft;
    this.certificateIconParentLeft = certificateIconParentLeft;
    this.certificateIconParentRight = certificateIconParentRight;
    this.certificateIconRight = certificateIconRight;
    this.certificateLoveSvga = certificateLoveSvga;
    this.certificateNameLeft = certificateNameLeft;
    this.certificateNameRight = certificateNameRight;
    this.certificateParent = certificateParent;
    this.certificateShare = certificateShare;
    this.certificateSvga = certificateSvga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but attachToParent false, so the parent's layout params apply; the
    // root is added only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_love_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the failing ID in place for
    // the message below. With several views absent, the earliest one in this order, starting with
    // certificateBgIv, is reported.
    missingId: {
      id = R.id.certificateBgIv;
      ImageView certificateBgIv = ViewBindings.findChildViewById(rootView, id);
      if (certificateBgIv == null) {
        break missingId;
      }

      id = R.id.certificateClose;
      ImageView certificateClose = ViewBindings.findChildViewById(rootView, id);
      if (certificateClose == null) {
        break missingId;
      }

      id = R.id.certificateDate;
      TextView certificateDate = ViewBindings.findChildViewById(rootView, id);
      if (certificateDate == null) {
        break missingId;
      }

      id = R.id.certificateDesc;
      TextView certificateDesc = ViewBindings.findChildViewById(rootView, id);
      if (certificateDesc == null) {
        break missingId;
      }

      id = R.id.certificateIconLeft;
      ImageView certificateIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconLeft == null) {
        break missingId;
      }

      id = R.id.certificateIconParentLeft;
      FrameLayout certificateIconParentLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconParentLeft == null) {
        break missingId;
      }

      id = R.id.certificateIconParentRight;
      FrameLayout certificateIconParentRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconParentRight == null) {
        break missingId;
      }

      id = R.id.certificateIconRight;
      ImageView certificateIconRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateIconRight == null) {
        break missingId;
      }

      id = R.id.certificateLoveSvga;
      // findChildViewById returns whatever view carries this ID, so if the layout declares a
      // different class under this ID, this assignment throws ClassCastException rather than
      // reporting an absent view.
      SVGAImageView certificateLoveSvga = ViewBindings.findChildViewById(rootView, id);
      if (certificateLoveSvga == null) {
        break missingId;
      }

      id = R.id.certificateNameLeft;
      TextView certificateNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (certificateNameLeft == null) {
        break missingId;
      }

      id = R.id.certificateNameRight;
      TextView certificateNameRight = ViewBindings.findChildViewById(rootView, id);
      if (certificateNameRight == null) {
        break missingId;
      }

      id = R.id.certificateParent;
      RelativeLayout certificateParent = ViewBindings.findChildViewById(rootView, id);
      if (certificateParent == null) {
        break missingId;
      }

      id = R.id.certificateShare;
      ImageView certificateShare = ViewBindings.findChildViewById(rootView, id);
      if (certificateShare == null) {
        break missingId;
      }

      id = R.id.certificateSvga;
      SVGAImageView certificateSvga = ViewBindings.findChildViewById(rootView, id);
      if (certificateSvga == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to LinearLayout here and throws
      // ClassCastException for any other type.
      return new DialogLoveCertificateBinding((LinearLayout) rootView, certificateBgIv,
          certificateClose, certificateDate, certificateDesc, certificateIconLeft,
          certificateIconParentLeft, certificateIconParentRight, certificateIconRight,
          certificateLoveSvga, certificateNameLeft, certificateNameRight, certificateParent,
          certificateShare, certificateSvga);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
