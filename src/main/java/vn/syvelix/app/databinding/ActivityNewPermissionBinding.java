/*
 * Binds the permission screen layout, rooted in a ConstraintLayout. It gives typed access to an
 * AppCompatButton, a CheckBox, several AppCompatTextView children, an AMCProNativeAdView and three
 * container layouts. Either inflate overload builds R.layout.activity_new_permission and delegates
 * to bind. bind checks nine required child IDs in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. All fields are final and assigned once through the private
 * constructor.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import vn.syvelix.app.features.google.admob.AMCProNativeAdView;

public final class ActivityNewPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatTextView btnReadNow;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final AMCProNativeAdView cmaNativeAd;

  /**
   * Backed by the layout ID lbl_title rather than lblTitle, so the field name and the resource
   * name differ.
   */
  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final AppCompatTextView message0;

  /**
   * Private; only bind constructs instances, after every lookup has returned a non-null view.
   */
  private ActivityNewPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatTextView btnReadNow,
      @NonNull CheckBox chkPrivacyPolicy, @NonNull AMCProNativeAdView cmaNativeAd,
      @NonNull AppCompatTextView lblTitle, @NonNull FrameLayout llAds,
      @NonNull LinearLayoutCompat llInfo, @NonNull LinearLayout lnlLoadAds,
      @NonNull AppCompatTextView message0) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReadNow = btnReadNow;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.cmaNativeAd = cmaNativeAd;
    this.lblTitle = lblTitle;
    this.llAds = llAds;
    this.llInfo = llInfo;
    this.lnlLoadAds = lnlLoadAds;
    this.message0 = message0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup fails the labeled break exits with id
    // still naming that view.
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
      AMCProNativeAdView cmaNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cmaNativeAd == null) {
        break missingId;
      }

      // The lookup uses R.id.lbl_title, so a missing-view error for this field reports lbl_title,
      // not the field name.
      id = R.id.lbl_title;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityNewPermissionBinding((ConstraintLayout) rootView, btnAccept, btnReadNow,
          chkPrivacyPolicy, cmaNativeAd, lblTitle, llAds, llInfo, lnlLoadAds, message0);
    }
    // The numeric ID is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
