/*
 * Wraps one inflated bind-phone layout. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each required child by id in a fixed order and builds the holder only
 * when all of them are found. The first id with no view leaves the labelled block, and bind throws
 * with that id's resource name, so a layout edit that drops or renames a view fails here, not
 * later at first use.
 */
package zyxd.fish.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.CommonTitleBar;

import zyxd.fish.live.R;

/**
 * Holds the views of R.layout.activity_bind_phone_layout: a LinearLayout root, the title bar, the
 * tip, the phone and code inputs with their clear and get-code buttons, and the submit button
 * with its press overlay.
 */
public final class ActivityBindPhoneLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It stays private so callers reach the root only through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bindCodeInput;

  @NonNull
  public final TextView bindGetCodeBtn;

  @NonNull
  public final TextView bindPhoneClear;

  @NonNull
  public final EditText bindPhoneInput;

  @NonNull
  public final TextView bindPhoneTip;

  @NonNull
  public final TextView bindSubmitBtn;

  /**
   * Typed as a plain View because only its visibility and clicks matter to the binding, not a
   * widget class.
   */
  @NonNull
  public final View bindSubmitBtnPress;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityBindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bindCodeInput, @NonNull TextView bindGetCodeBtn,
      @NonNull TextView bindPhoneClear, @NonNull EditText bindPhoneInput,
      @NonNull TextView bindPhoneTip, @NonNull TextView bindSubmitBtn,
      @NonNull View bindSubmitBtnPress, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.bindCodeInput = bindCodeInput;
    this.bindGetCodeBtn = bindGetCodeBtn;
    this.bindPhoneClear = bindPhoneClear;
    this.bindPhoneInput = bindPhoneInput;
    this.bindPhoneTip = bindPhoneTip;
    this.bindSubmitBtn = bindSubmitBtn;
    this.bindSubmitBtnPress = bindSubmitBtnPress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height cannot be turned into
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the layout root, not the parent, comes back to
    // be bound. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_bind_phone_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that was
    // missing.
    int id;
    // Every lookup that finds nothing breaks here. Only a full run through all eight lookups
    // reaches the constructor call and returns.
    missingId: {
      id = R.id.bind_code_input;
      EditText bindCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeInput == null) {
        break missingId;
      }

      id = R.id.bind_get_code_btn;
      TextView bindGetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindGetCodeBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_clear;
      TextView bindPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneClear == null) {
        break missingId;
      }

      id = R.id.bind_phone_input;
      EditText bindPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInput == null) {
        break missingId;
      }

      id = R.id.bind_phone_tip;
      TextView bindPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTip == null) {
        break missingId;
      }

      id = R.id.bind_submit_btn;
      TextView bindSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindSubmitBtn == null) {
        break missingId;
      }

      id = R.id.bind_submit_btn_press;
      View bindSubmitBtnPress = ViewBindings.findChildViewById(rootView, id);
      if (bindSubmitBtnPress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBindPhoneLayoutBinding((LinearLayout) rootView, bindCodeInput,
          bindGetCodeBtn, bindPhoneClear, bindPhoneInput, bindPhoneTip, bindSubmitBtn,
          bindSubmitBtnPress, titleBar);
    }
    // getResourceName gives the full name of the missing id, for example a package, type and entry
    // name joined together, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
