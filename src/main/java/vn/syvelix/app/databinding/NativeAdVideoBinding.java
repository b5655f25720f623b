/*
 * Wraps an inflated native_ad_video layout: a native ad container plus the headline, body, media
 * and call-to-action views that go inside it. The inflate overloads hand the new view to bind.
 * bind finds each view by id under the root and builds the binding only when all five exist. bind
 * only finds these views. Registering them with nativeAdView as its asset views and setting the ad
 * is left to the caller. A missing view ends in a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vn.syvelix.app.R;

/**
 * Binding for native_ad_video: a FrameLayout root holding nativeAdView, primaryView, tertiaryView,
 * mediaView, callToActionView.
 */
public final class NativeAdVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ad container, looked up like the others from the FrameLayout root; the other four views
   * are found from the root, not from inside this view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView tertiaryView;

  /**
   * The SDK's MediaView, which draws the ad's video or main image once it is registered on a
   * NativeAdView that receives an ad.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Typed as AppCompatButton, so bind throws ClassCastException if the layout uses another view
   * type under this id.
   */
  @NonNull
  public final AppCompatButton callToActionView;

  private NativeAdVideoBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryView, @NonNull TextView tertiaryView, @NonNull MediaView mediaView,
      @NonNull AppCompatButton callToActionView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.mediaView = mediaView;
    this.callToActionView = callToActionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_video, parent, false);
    // parent holds the view before bind runs, so when bind throws for a missing child, the view is
    // left attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order nativeAdView, primaryView, tertiaryView, mediaView, callToActionView,
      // and id holds the one just tried. For example, with every view present but mediaView, the
      // break leaves id at R.id.mediaView, and the message names it.
      id = R.id.nativeAdView;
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

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's FrameLayout root.
      return new NativeAdVideoBinding((FrameLayout) rootView, nativeAdView, primaryView,
          tertiaryView, mediaView, callToActionView);
    }
    // Gives a name of the form package:id/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
