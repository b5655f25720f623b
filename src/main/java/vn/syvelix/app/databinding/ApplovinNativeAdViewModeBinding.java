/*
 * Binds the applovin_native_ad_view_mode layout, rooted in a LinearLayoutCompat, to seven typed
 * child views. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * seven ids in order and constructs the binding only when none is missing; otherwise it throws,
 * naming the first id that failed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * Field names follow the snake_case ids in camelCase, for example the id cta_button fills
 * ctaButton, so that is the id to search for in the layout.
 */
public final class ApplovinNativeAdViewModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this private constructor, after all seven lookups succeeded, so none of the
   * fields is null.
   */
  private ApplovinNativeAdViewModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull AppCompatButton ctaButton, @NonNull AppCompatImageView iconImageView,
      @NonNull FrameLayout optionsView, @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.optionsView = optionsView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplovinNativeAdViewModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNativeAdViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below, so
    // the value returned from inflate is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.applovin_native_ad_view_mode, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplovinNativeAdViewModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first id found missing stops the search; later ids such as title_text_view are not
      // looked up at all in that case.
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

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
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

      // The root must be a LinearLayoutCompat for this cast to pass, otherwise ClassCastException
      // is thrown.
      return new ApplovinNativeAdViewModeBinding((LinearLayoutCompat) rootView, advertiserTextView,
          bodyTextView, ctaButton, iconImageView, optionsView, textView, titleTextView);
    }
    // Turns the integer id into a readable name such as "vn.syvelix.app:id/cta_button" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so callers never hold a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
