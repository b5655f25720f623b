/*
 * Binds the mode setting tutorial layout, giving typed access to image and text views, a
 * ViewPager2 with a CircleIndicator3, two linear containers and a MyAdView. inflate builds
 * R.layout.activity_mode_setting_tutorial and hands the root to bind. bind resolves each required
 * child in a fixed order and throws a NullPointerException carrying the resource name of the first
 * missing ID. One field needs no lookup at all, so only eight of the nine views are searched for.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.MyAdView;

public final class ActivityModeSettingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnModeSetting;

  @NonNull
  public final LinearLayoutCompat ctlBottom;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one layout, and
   * changes made through either affect both.
   */
  @NonNull
  public final ConstraintLayout ctlTutorial;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ViewPager2 vpgModeTutorial;

  /**
   * Private; only bind calls it, with every view already checked for null.
   */
  private ActivityModeSettingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnModeSetting,
      @NonNull LinearLayoutCompat ctlBottom, @NonNull ConstraintLayout ctlTutorial,
      @NonNull CircleIndicator3 indicator, @NonNull AppCompatTextView lblTitle,
      @NonNull LinearLayout lnlLoadAds, @NonNull MyAdView myAdView,
      @NonNull ViewPager2 vpgModeTutorial) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnModeSetting = btnModeSetting;
    this.ctlBottom = ctlBottom;
    this.ctlTutorial = ctlTutorial;
    this.indicator = indicator;
    this.lblTitle = lblTitle;
    this.lnlLoadAds = lnlLoadAds;
    this.myAdView = myAdView;
    this.vpgModeTutorial = vpgModeTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand. A null parent
    // together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_mode_setting_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSettingTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the step in progress, so a break reports exactly the first view
    // that could not be found.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnModeSetting;
      AppCompatTextView btnModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnModeSetting == null) {
        break missingId;
      }

      id = R.id.ctlBottom;
      LinearLayoutCompat ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      // The root view itself is the ctlTutorial layout.
      ConstraintLayout ctlTutorial = (ConstraintLayout) rootView;

      // ctlTutorial needs no null check because it comes from the root itself; a root of another
      // type fails at that cast with ClassCastException instead.
      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.vpgModeTutorial;
      ViewPager2 vpgModeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpgModeTutorial == null) {
        break missingId;
      }

      // rootView goes into the constructor twice, once as the root and once as ctlTutorial, and
      // both are the same ConstraintLayout.
      return new ActivityModeSettingTutorialBinding((ConstraintLayout) rootView, btnBack,
          btnModeSetting, ctlBottom, ctlTutorial, indicator, lblTitle, lnlLoadAds, myAdView,
          vpgModeTutorial);
    }
    // The numeric ID is turned into its resource name so the exception shows which view is missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
