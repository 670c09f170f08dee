/*
 * Binds the chat_page_tips_same_city layout, a LinearLayout root holding a text view, three image
 * views and a RoundFrameLayout from the base library. inflate creates the tree and passes it to
 * bind. bind looks up the five children one after another and builds the binding only once all are
 * found. Callers then reach the children through the public final fields and the root through
 * getRoot.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ChatPageTipsSameCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCityContent;

  @NonNull
  public final ImageView chatCityIcon1;

  @NonNull
  public final ImageView chatCityIcon2;

  @NonNull
  public final ImageView chatSameCityBg;

  @NonNull
  public final RoundFrameLayout chatSameCityLl;

  /**
   * Private, so every instance comes from bind after all five children have been found.
   */
  private ChatPageTipsSameCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCityContent, @NonNull ImageView chatCityIcon1,
      @NonNull ImageView chatCityIcon2, @NonNull ImageView chatSameCityBg,
      @NonNull RoundFrameLayout chatSameCityLl) {
    this.rootView = rootView;
    this.chatCityContent = chatCityContent;
    this.chatCityIcon1 = chatCityIcon1;
    this.chatCityIcon2 = chatCityIcon2;
    this.chatSameCityBg = chatSameCityBg;
    this.chatSameCityLl = chatSameCityLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTipsSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTipsSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes the layout params here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.chat_page_tips_same_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTipsSameCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: text, first icon, second icon, background, container. The
    // first one that is missing stops the search, and id is left pointing at it. For example, if
    // chatCityIcon2 is absent, the first two lookups succeed, id becomes R.id.chatCityIcon2, and
    // the loop breaks before chatSameCityBg is ever checked.
    missingId: {
      id = R.id.chatCityContent;
      TextView chatCityContent = ViewBindings.findChildViewById(rootView, id);
      if (chatCityContent == null) {
        break missingId;
      }

      id = R.id.chatCityIcon1;
      ImageView chatCityIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (chatCityIcon1 == null) {
        break missingId;
      }

      id = R.id.chatCityIcon2;
      ImageView chatCityIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chatCityIcon2 == null) {
        break missingId;
      }

      id = R.id.chatSameCityBg;
      ImageView chatSameCityBg = ViewBindings.findChildViewById(rootView, id);
      if (chatSameCityBg == null) {
        break missingId;
      }

      id = R.id.chatSameCityLl;
      // The found view is returned under the inferred RoundFrameLayout type. A view of another
      // type under this ID would fail the cast at this point, not report a missing ID.
      RoundFrameLayout chatSameCityLl = ViewBindings.findChildViewById(rootView, id);
      if (chatSameCityLl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout, for
      // example when bind is handed a view from some other layout.
      return new ChatPageTipsSameCityBinding((LinearLayout) rootView, chatCityContent,
          chatCityIcon1, chatCityIcon2, chatSameCityBg, chatSameCityLl);
    }
    // Reached only through a break. The message names the one ID that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
