/*
 * Binds the completion screen layout, whose root is a LinearLayout, to sixteen typed child
 * references. These are AppCompatTextView and AppCompatImageView children, a ConstraintLayout and
 * a NativeAdView1Layout. inflate builds R.layout.activity_new_completed and passes the root to
 * bind, which does one required lookup per field in declaration order. The first absent view stops
 * the lookups and causes a NullPointerException carrying that view's resource name. Any layout
 * edit that drops or renames one of these IDs therefore breaks binding at run time rather than at
 * build time.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.NativeAdView1Layout;

public final class ActivityNewCompletedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed LinearLayout, unlike the ConstraintLayout
   * roots of the other screens here, so callers get LinearLayout APIs directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView animationView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final AppCompatTextView btnMove;

  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatTextView btnPreview;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnUpgradePro;

  /**
   * llMoreOptions and moreOptions are backed by two distinct IDs of different view types, and
   * removing either from the layout makes bind fail.
   */
  @NonNull
  public final ConstraintLayout llMoreOptions;

  @NonNull
  public final AppCompatTextView moreOptions;

  /**
   * Typed as NativeAdView1Layout, so the layout must declare that exact class under this ID for
   * the lookup result to be assignable.
   */
  @NonNull
  public final NativeAdView1Layout nativeAdView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Private, so instances come only from bind, which passes all sixteen views only after each one
   * has been found.
   */
  private ActivityNewCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView animationView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnHome, @NonNull AppCompatTextView btnInfo,
      @NonNull AppCompatTextView btnMove, @NonNull AppCompatTextView btnOpen,
      @NonNull AppCompatTextView btnPreview, @NonNull AppCompatTextView btnRename,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnUpgradePro, @NonNull ConstraintLayout llMoreOptions,
      @NonNull AppCompatTextView moreOptions, @NonNull NativeAdView1Layout nativeAdView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnInfo = btnInfo;
    this.btnMove = btnMove;
    this.btnOpen = btnOpen;
    this.btnPreview = btnPreview;
    this.btnRename = btnRename;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnUpgradePro = btnUpgradePro;
    this.llMoreOptions = llMoreOptions;
    this.moreOptions = moreOptions;
    this.nativeAdView = nativeAdView;
    this.title = title;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent provides only layout parameters; the root is added
    // explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so a break carries the failing ID out of
    // this block to the error message below.
    missingId: {
      id = R.id.animationView;
      AppCompatImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMove;
      AppCompatTextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      AppCompatTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.llMoreOptions;
      ConstraintLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatTextView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView1Layout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNewCompletedBinding((LinearLayout) rootView, animationView, btnBack,
          btnHome, btnInfo, btnMove, btnOpen, btnPreview, btnRename, btnSetting, btnShare,
          btnUpgradePro, llMoreOptions, moreOptions, nativeAdView, title, tvSuccess);
    }
    // For example, if only btnShare is absent, the lookups from animationView through btnSetting
    // succeed, id is R.id.btnShare at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
