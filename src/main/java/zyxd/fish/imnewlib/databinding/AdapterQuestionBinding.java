/*
 * Wraps the view tree of the adapter_question layout, whose root must be a LinearLayout, and
 * exposes its item_answer_text TextView as a field. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the child and throws a NullPointerException naming the ID it
 * cannot find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class AdapterQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAnswerText;

  private AdapterQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAnswerText) {
    this.rootView = rootView;
    this.itemAnswerText = itemAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-made layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout root rather than parent. The root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_answer_text;
      TextView itemAnswerText = ViewBindings.findChildViewById(rootView, id);
      // Breaking the label skips the return and lands on the throw below, with id still holding
      // the ID that was not found.
      if (itemAnswerText == null) {
        break missingId;
      }

      return new AdapterQuestionBinding((LinearLayout) rootView, itemAnswerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
