/*
 * Binds the activity_setting_language layout. inflate builds the tree and hands its root to bind.
 * bind looks up eight required children by id, in field order, and then calls the private
 * constructor. The first missing id makes bind throw a NullPointerException that names it, so a
 * returned binding always has every field set. The root must be a ConstraintLayout, and the view
 * under adView must be the app's NativeAdView1Layout.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.NativeAdView1Layout;

public final class ActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView1Layout adView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatButton btnAccept2;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final ProgressBar prgChecking;

  @NonNull
  public final RecyclerView recyclerLanguage;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ActivitySettingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView1Layout adView, @NonNull AppCompatImageView btnAccept,
      @NonNull AppCompatButton btnAccept2, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView lblTitle, @NonNull LinearLayout lnlLoadAds,
      @NonNull ProgressBar prgChecking, @NonNull RecyclerView recyclerLanguage) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAccept = btnAccept;
    this.btnAccept2 = btnAccept2;
    this.btnBack = btnBack;
    this.lblTitle = lblTitle;
    this.lnlLoadAds = lnlLoadAds;
    this.prgChecking = prgChecking;
    this.recyclerLanguage = recyclerLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It goes to the inflater with attach off
   * so the inflated root, not parent, comes back for bind.
   */
  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, or if a view under one of
   * these ids has a different class than its variable.
   */
  @NonNull
  public static ActivitySettingLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so with btnBack and recyclerLanguage both missing the
    // message names btnBack.
    missingId: {
      id = R.id.adView;
      NativeAdView1Layout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // btnAccept and btnAccept2 have different types, an image view and a button, so each id must
      // carry its own class.
      id = R.id.btnAccept2;
      AppCompatButton btnAccept2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      id = R.id.prgChecking;
      ProgressBar prgChecking = ViewBindings.findChildViewById(rootView, id);
      if (prgChecking == null) {
        break missingId;
      }

      id = R.id.recyclerLanguage;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; arguments follow the constructor's
      // parameter order.
      return new ActivitySettingLanguageBinding((ConstraintLayout) rootView, adView, btnAccept,
          btnAccept2, btnBack, lblTitle, lnlLoadAds, prgChecking, recyclerLanguage);
    }
    // id is the lookup that failed. Its full name, such as "vn.syvelix.app:id/adView", goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
