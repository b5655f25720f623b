/*
 * Gives typed access to the ten views of the cma_native_small_ad_view layout, which is inflated
 * directly into a parent the caller supplies. inflate attaches the layout's views to the parent
 * and then binds that same parent, so getRoot returns the caller's container rather than a view of
 * the layout. bind resolves the views one by one in a fixed order. The first id with no matching
 * child stops the work, and the exception names that id. The private constructor runs only after
 * every lookup has succeeded.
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

public final class CmaNativeSmallAdViewBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind. After inflate it is the parent ViewGroup.
   */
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

  private CmaNativeSmallAdViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryView,
      @NonNull RatingBar ratingBar, @NonNull TextView secondaryView, @NonNull TextView tertiaryView,
      @NonNull View viewPadding) {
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
  public static CmaNativeSmallAdViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it still holds the failing id when control breaks out of the
    // block below.
    int id;
    // Leaving this block with break means a view was not found. The block's only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.ad_notification_view;
      // Only the children of rootView and their descendants are searched, and the first child in
      // order that holds the id wins. A found view of another class throws ClassCastException at
      // this assignment instead of reaching the missing-id path.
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

      // The ids ad_notification_view, rating_bar and view_padding are snake_case while their
      // fields are camelCase. Error messages use the resource names.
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
      // Declared as plain View, so a child of any class with this id is accepted.
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      return new CmaNativeSmallAdViewBinding(rootView, adNotificationView, background,
          callToActionView, iconView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView, viewPadding);
    }
    // Example: with iconView and rating_bar both missing, the search breaks at iconView. The
    // message reports only iconView, as the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CmaNativeSmallAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating anything.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the views to parent. bind is then run
    // on parent, so children that parent already had are searched as well.
    inflater.inflate(R.layout.cma_native_small_ad_view, parent);
    return CmaNativeSmallAdViewBinding.bind(parent);
  }
}
