/*
 * Binds a layout with a FrameLayout root to eight required child views: three images, four text
 * views and a RelativeLayout. inflate creates the tree from the layout resource and passes its
 * root to bind. bind resolves each child by id in a fixed order and throws on the first absent
 * one, so a returned instance never has a missing field. Unlike layouts whose binding aliases the
 * root as a field, every field here comes from a child lookup, and the root is reached only
 * through getRoot.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageCertificateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView certificateImg1;

  @NonNull
  public final ImageView certificateImg2;

  @NonNull
  public final ImageView certificateImg3;

  @NonNull
  public final TextView certificateText1;

  @NonNull
  public final TextView certificateText2;

  @NonNull
  public final TextView certificateText3;

  @NonNull
  public final TextView certificateText4;

  /**
   * Found as a child by id, so it is a separate view from rootView, unlike a field filled from the
   * root itself.
   */
  @NonNull
  public final RelativeLayout chatCertificate;

  private ChatPageCertificateViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView certificateImg1, @NonNull ImageView certificateImg2,
      @NonNull ImageView certificateImg3, @NonNull TextView certificateText1,
      @NonNull TextView certificateText2, @NonNull TextView certificateText3,
      @NonNull TextView certificateText4, @NonNull RelativeLayout chatCertificate) {
    this.rootView = rootView;
    this.certificateImg1 = certificateImg1;
    this.certificateImg2 = certificateImg2;
    this.certificateImg3 = certificateImg3;
    this.certificateText1 = certificateText1;
    this.certificateText2 = certificateText2;
    this.certificateText3 = certificateText3;
    this.certificateText4 = certificateText4;
    this.chatCertificate = chatCertificate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; a non-null parent only provides layout parameters. When
   * attachToParent is true, parent must be non-null, because addView is called on it with no
   * check.
   */
  @NonNull
  public static ChatPageCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_certificate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order images 1 to 3, texts 1 to 4, then the RelativeLayout. For
   * example, with certificate_img1 and certificate_text4 both missing, the break happens at
   * certificate_img1, and that is the only id reported.
   */
  @NonNull
  public static ChatPageCertificateViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.certificate_img1;
      ImageView certificateImg1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg1 == null) {
        break missingId;
      }

      id = R.id.certificate_img2;
      ImageView certificateImg2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg2 == null) {
        break missingId;
      }

      id = R.id.certificate_img3;
      ImageView certificateImg3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg3 == null) {
        break missingId;
      }

      id = R.id.certificate_text1;
      TextView certificateText1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText1 == null) {
        break missingId;
      }

      id = R.id.certificate_text2;
      TextView certificateText2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText2 == null) {
        break missingId;
      }

      id = R.id.certificate_text3;
      TextView certificateText3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText3 == null) {
        break missingId;
      }

      id = R.id.certificate_text4;
      TextView certificateText4 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText4 == null) {
        break missingId;
      }

      // The id uses underscores while the field uses camel case; a missing view is reported by the
      // id name, chat_certificate.
      id = R.id.chat_certificate;
      RelativeLayout chatCertificate = ViewBindings.findChildViewById(rootView, id);
      if (chatCertificate == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed. A root of another type
      // throws a ClassCastException here.
      return new ChatPageCertificateViewBinding((FrameLayout) rootView, certificateImg1,
          certificateImg2, certificateImg3, certificateText1, certificateText2, certificateText3,
          certificateText4, chatCertificate);
    }
    // id holds the first child not found. getResourceName expands it to a package:type/entry name,
    // such as "<package>:id/certificate_text2" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
