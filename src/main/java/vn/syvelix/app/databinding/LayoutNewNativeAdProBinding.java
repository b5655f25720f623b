/*
 * Gives typed access to a native-ad layout made of placeholder views beside a nested ad view.
 * inflate adds the layout's views straight into the caller's parent and then binds that parent, so
 * the parent becomes what getRoot returns. bind looks up each required child by id in a fixed
 * order and hands the adView subtree to NativeAdViewProBinding.bind. It builds an instance only
 * when all seven lookups succeed; the first missing id ends the search with a NullPointerException
 * that names it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import vn.syvelix.app.R;

public final class LayoutNewNativeAdProBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationViewPlaceholder;

  @NonNull
  public final NativeAdViewProBinding adView;

  @NonNull
  public final View callToActionPlaceholder;

  @NonNull
  public final View callToActionPlaceholder1;

  @NonNull
  public final TextView primaryViewPlaceholder;

  @NonNull
  public final TextView tertiaryViewPlaceholder;

  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  private LayoutNewNativeAdProBinding(@NonNull View rootView,
      @NonNull TextView adNotificationViewPlaceholder, @NonNull NativeAdViewProBinding adView,
      @NonNull View callToActionPlaceholder, @NonNull View callToActionPlaceholder1,
      @NonNull TextView primaryViewPlaceholder, @NonNull TextView tertiaryViewPlaceholder,
      @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
    this.adView = adView;
    this.callToActionPlaceholder = callToActionPlaceholder;
    this.callToActionPlaceholder1 = callToActionPlaceholder1;
    this.primaryViewPlaceholder = primaryViewPlaceholder;
    this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewNativeAdProBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views are added to it and it is then bound as the
    // root; a null parent fails here, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument form attaches the inflated views to parent, which
    // is why parent, not the inflate result, is passed to bind.
    inflater.inflate(R.layout.layout_new_native_ad_pro, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewNativeAdProBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id that was not found
    // and the code after the block can name it.
    int id;
    // A failed lookup breaks out of this labeled block; a full pass returns from inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ad_notification_view_placeholder;
      TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The raw view found for adView is wrapped by NativeAdViewProBinding.bind; the resulting
      // binding, not the view, is stored in the adView field.
      NativeAdViewProBinding binding_adView = NativeAdViewProBinding.bind(adView);

      id = R.id.call_to_action_placeholder;
      View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (callToActionPlaceholder == null) {
        break missingId;
      }

      id = R.id.call_to_action_placeholder1;
      View callToActionPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (callToActionPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.primary_view_placeholder;
      TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (primaryViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.tertiary_view_placeholder;
      TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewPlaceholder;
      ShimmerFrameLayout viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, matching the @NonNull fields.
      return new LayoutNewNativeAdProBinding(rootView, adNotificationViewPlaceholder,
          binding_adView, callToActionPlaceholder, callToActionPlaceholder1,
          primaryViewPlaceholder, tertiaryViewPlaceholder, viewPlaceholder);
    }
    // Turns the failing numeric id into its resource name; for example, if only the shimmer view
    // is absent, id still equals R.id.viewPlaceholder and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
