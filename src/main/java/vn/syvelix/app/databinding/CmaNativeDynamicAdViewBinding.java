/*
 * Binds the cma_native_dynamic_ad_view layout into an existing container and exposes ten required
 * views. They include a NativeAdView and MediaView from Google Mobile Ads, a Guideline, a
 * RatingBar, a LinearLayoutCompat, three AppCompatTextView fields, a notification text and a
 * call-to-action button. inflate attaches the layout to parent and binds parent, so the binding's
 * root is the container that was passed in. bind walks the ids in order and throws for the first
 * view it cannot find.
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

public final class CmaNativeDynamicAdViewBinding implements ViewBinding {
  /**
   * Holds the caller's container unchanged; no cast is applied, so any View type works as a root
   * for bind.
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

  private CmaNativeDynamicAdViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull AppCompatButton callToActionView,
      @NonNull Guideline guideLine, @NonNull LinearLayoutCompat llRattingBar,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull AppCompatTextView primaryView, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView secondaryView, @NonNull AppCompatTextView tertiaryView) {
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
  public static CmaNativeDynamicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the message parent;
    // this binding offers no detached inflate.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the returned view is not used, since bind is pointed
    // at parent next.
    inflater.inflate(R.layout.cma_native_dynamic_ad_view, parent);
    // The id searches cover every descendant of parent, so a same-id view that parent already held
    // earlier in child order would be bound instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static CmaNativeDynamicAdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so a null result breaks out with that id still in place. Order
    // is alphabetical: if only ratingBar were absent, the seven lookups before it succeed,
    // secondaryView and tertiaryView are skipped, and the message reports ratingBar's resource
    // name.
    missingId: {
      id = R.id.adNotificationView;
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

      // Reached only once all ten lookups are non-null; the fields are assigned exactly as found.
      return new CmaNativeDynamicAdViewBinding(rootView, adNotificationView, callToActionView,
          guideLine, llRattingBar, mediaView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
