/*
 * Inflates or wraps the activity_permission layout and exposes nine of its child views as final
 * fields under a ConstraintLayout root. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order and calls the private constructor only after all nine are found, so a
 * returned binding never holds a null view. The first child that cannot be found stops the lookups
 * and raises a NullPointerException naming that view's resource id.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CMANativeAdView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatTextView btnReadNow;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final CMANativeAdView cmaNativeAd;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final AppCompatTextView message0;

  @NonNull
  public final AppCompatTextView message1;

  /**
   * Private, so bind is the only caller, and every argument has passed bind's null check before it
   * arrives.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatTextView btnReadNow,
      @NonNull CheckBox chkPrivacyPolicy, @NonNull CMANativeAdView cmaNativeAd,
      @NonNull AppCompatTextView lblTitle, @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayout lnlLoadAds, @NonNull AppCompatTextView message0,
      @NonNull AppCompatTextView message1) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReadNow = btnReadNow;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.cmaNativeAd = cmaNativeAd;
    this.lblTitle = lblTitle;
    this.llInfo = llInfo;
    this.lnlLoadAds = lnlLoadAds;
    this.message0 = message0;
    this.message1 = message1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent is still
    // passed so it can supply layout params for the root, and the attach is then done by hand. If
    // attachToParent is true and parent is null, addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Example: if btnAccept and btnReadNow are found but chkPrivacyPolicy is not, the break leaves
    // id equal to R.id.chkPrivacyPolicy and the other six lookups never run. If rootView is not a
    // ViewGroup, the first lookup already returns null, so the error names btnAccept.
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReadNow;
      AppCompatTextView btnReadNow = ViewBindings.findChildViewById(rootView, id);
      if (btnReadNow == null) {
        break missingId;
      }

      id = R.id.chkPrivacyPolicy;
      CheckBox chkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cmaNativeAd;
      CMANativeAdView cmaNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cmaNativeAd == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      id = R.id.message0;
      AppCompatTextView message0 = ViewBindings.findChildViewById(rootView, id);
      if (message0 == null) {
        break missingId;
      }

      id = R.id.message1;
      AppCompatTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnAccept, btnReadNow,
          chkPrivacyPolicy, cmaNativeAd, lblTitle, llInfo, lnlLoadAds, message0, message1);
    }
    // Control only reaches here through a break, so id is the failed lookup. getResourceName gives
    // the full package:type/entry name, for example one ending in ":id/lbl_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
