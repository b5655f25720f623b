/*
 * Gives typed, non-null access to the nine required child views of the applovin_native_normal
 * layout under a FrameLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks each child up by id and calls the private constructor only when every lookup
 * succeeds. A missing child ends in a NullPointerException naming its id. A binding holds only
 * final references, so it reflects the tree as it was when bound.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ApplovinNativeNormalBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the view it is given to FrameLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayoutCompat llRattingBar;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private ApplovinNativeNormalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull AppCompatButton ctaButton, @NonNull Guideline guideLine,
      @NonNull LinearLayoutCompat llRattingBar, @NonNull FrameLayout mediaViewContainer,
      @NonNull FrameLayout optionsView, @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.guideLine = guideLine;
    this.llRattingBar = llRattingBar;
    this.mediaViewContainer = mediaViewContainer;
    this.optionsView = optionsView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplovinNativeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into LayoutParams; they
    // only take effect once the view is given LayoutParams by a container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNativeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflate would otherwise return
    // parent instead of the new view; parent still supplies LayoutParams, and addView below does
    // the attaching. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.applovin_native_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplovinNativeNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a null result breaks out with id naming that
    // view. Ids are tried in alphabetical order of name: if advertiser_text_view is found but
    // body_text_view is not, later views are never looked up and the message ends with the name
    // from getResourceName, such as <package>:id/body_text_view.
    missingId: {
      id = R.id.advertiser_text_view;
      TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.llRattingBar;
      LinearLayoutCompat llRattingBar = ViewBindings.findChildViewById(rootView, id);
      if (llRattingBar == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which is what lets every field carry
      // @NonNull.
      return new ApplovinNativeNormalBinding((FrameLayout) rootView, advertiserTextView,
          bodyTextView, ctaButton, guideLine, llRattingBar, mediaViewContainer, optionsView,
          textView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
