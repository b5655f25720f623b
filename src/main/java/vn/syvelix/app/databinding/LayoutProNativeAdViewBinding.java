/*
 * Gives typed access to the views of a native-ad layout: text fields, an icon, a rating bar, a
 * call-to-action button, a background container, a padding view and the NativeAdView itself.
 * inflate requires a parent, adds the layout's views into it and binds that parent, so the parent
 * becomes the root. bind looks up ten ids in a fixed order with ViewBindings.findChildViewById,
 * which searches below the given view. The first missing id aborts with a NullPointerException
 * carrying its resource name; otherwise all ten views go to the private constructor.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import vn.syvelix.app.R;

public final class LayoutProNativeAdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  @NonNull
  public final View viewPadding;

  private LayoutProNativeAdViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryView,
      @NonNull RatingBar ratingBar, @NonNull TextView secondaryView,
      @NonNull TextView tertiaryView, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.ratingBar = ratingBar;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a named error before inflating, since the views must go into parent and parent is
    // then bound.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this call attaches the inflated views to it directly.
    inflater.inflate(R.layout.layout_pro_native_ad_view, parent);
    // Binding parent rather than the inflate result makes parent the object returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static LayoutProNativeAdViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that a failure can be reported by name.
    int id;
    // Any null lookup jumps past this labeled block to the throw below; only a complete pass
    // reaches the return inside it.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Looked up like every other child; a layout whose NativeAdView is missing or carries a
      // different id ends the search here with this id named.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, which keeps the constructor's @NonNull
      // contract.
      return new LayoutProNativeAdViewBinding(rootView, adNotificationView, background,
          callToActionView, iconView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView, viewPadding);
    }
    // Resolves the failing id to its resource name; if only rating_bar were missing, id would
    // still be R.id.rating_bar and that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
