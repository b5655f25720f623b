/*
 * Gives typed access to the ten views of the cma_native_normal_ad_view layout, whose views are
 * inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then calls bind on the parent, so the parent becomes the binding's root. bind looks
 * up each required view by id in a fixed order. The first view it cannot find ends the lookup with
 * an exception that names its id. The constructor is private and only bind calls it, so every
 * field is set once, and only after all ten lookups succeed.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import vn.syvelix.app.R;

public final class CmaNativeNormalAdViewBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent ViewGroup, not a view the
   * layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayoutCompat llRattingBar;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final AppCompatTextView primaryView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView secondaryView;

  @NonNull
  public final AppCompatTextView tertiaryView;

  private CmaNativeNormalAdViewBinding(@NonNull View rootView, @NonNull TextView adNotificationView,
      @NonNull AppCompatButton callToActionView, @NonNull Guideline guideLine,
      @NonNull LinearLayoutCompat llRattingBar, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView primaryView,
      @NonNull RatingBar ratingBar, @NonNull AppCompatTextView secondaryView,
      @NonNull AppCompatTextView tertiaryView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.callToActionView = callToActionView;
    this.guideLine = guideLine;
    this.llRattingBar = llRattingBar;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.ratingBar = ratingBar;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmaNativeNormalAdViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the constructor and drops to the error path. The
    // block can only be left normally through its return.
    missingId: {
      id = R.id.adNotificationView;
      // findChildViewById searches only inside the children of rootView and takes the first child
      // in child order that holds the id. If rootView is not a ViewGroup it finds nothing, so the
      // first id is the one reported. A match of a different class fails with ClassCastException
      // when it is assigned.
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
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

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The id resource is named native_ad_view while the field is nativeAdView. An error message
      // shows the resource name.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      AppCompatTextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      AppCompatTextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      AppCompatTextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      return new CmaNativeNormalAdViewBinding(rootView, adNotificationView, callToActionView,
          guideLine, llRattingBar, mediaView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView);
    }
    // Example: if callToActionView and ratingBar are both absent, the lookup stops at
    // callToActionView first. The message then names only that id, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CmaNativeNormalAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation runs.
    Objects.requireNonNull(parent, "parent");
    // Because the root is non-null, the two-argument inflate attaches the layout's views to
    // parent. Its return value is not needed, since bind runs on parent itself.
    inflater.inflate(R.layout.cma_native_normal_ad_view, parent);
    // Any children parent already had are searched too, in child order. An earlier child carrying
    // one of these ids would be bound in place of the layout's own view.
    return CmaNativeNormalAdViewBinding.bind(parent);
  }
}
