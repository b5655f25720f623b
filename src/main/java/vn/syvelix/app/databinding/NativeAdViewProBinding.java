/*
 * Binds the native_ad_view_pro layout. The inflate overloads inflate it and hand the root to bind,
 * which resolves seven required descendants by id and wraps them, together with the RelativeLayout
 * root, in an object whose fields never change. No MediaView is looked up here, so a layout
 * without one still binds. If any required view is absent, bind stops at the first gap in its
 * lookup order and throws a NullPointerException carrying that view's resource name.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import vn.syvelix.app.R;

public final class NativeAdViewProBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose covariant return type gives callers the RelativeLayout
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tertiaryView;

  private NativeAdViewProBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryView,
      @NonNull TextView tertiaryView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewProBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the returned root has no parent until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false keeps the return value the inflated root rather than
    // the parent, so bind receives the right view; attaching afterwards with a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.native_ad_view_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the missing view; because
    // checks run top to bottom, a layout missing both iconView and tertiaryView reports iconView.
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

      id = R.id.tertiaryView;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new NativeAdViewProBinding((RelativeLayout) rootView, adNotificationView, background,
          callToActionView, iconView, nativeAdView, primaryView, tertiaryView);
    }
    // Converts the remembered id to its full resource name for a readable message, for example one
    // ending in id/native_ad_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
