/*
 * Holds typed references to the views of the chat_page_ai_inspiration_words layout, a LinearLayout
 * root with a RecyclerView and a TextView inside it. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or they can pass an already-inflated view to bind
 * directly. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find, so every field of a returned instance is non-null.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageAiInspirationWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendQuestions;

  @NonNull
  public final TextView tvAiInspirationTitle;

  private ChatPageAiInspirationWordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendQuestions, @NonNull TextView tvAiInspirationTitle) {
    this.rootView = rootView;
    this.rvRecommendQuestions = rvRecommendQuestions;
    this.tvAiInspirationTitle = tvAiInspirationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageAiInspirationWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageAiInspirationWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent supplies layout params without
    // the root being added to it. The root is then added by hand only when the caller asks.
    View root = inflater.inflate(R.layout.chat_page_ai_inspiration_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageAiInspirationWordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_recommend_questions;
      RecyclerView rvRecommendQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendQuestions == null) {
        break missingId;
      }

      id = R.id.tv_ai_inspiration_title;
      TextView tvAiInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiInspirationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type fails here
      // with ClassCastException rather than with the missing-id exception.
      return new ChatPageAiInspirationWordsBinding((LinearLayout) rootView, rvRecommendQuestions,
          tvAiInspirationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
