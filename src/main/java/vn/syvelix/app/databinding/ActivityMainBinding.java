/*
 * Wraps the main activity layout, exposing a FrameLayout container, a CollapsibleBannerView and
 * three included sub-layouts through typed fields. inflate builds the tree from
 * R.layout.activity_main and passes the root to bind. bind resolves the five required children in
 * order and throws, naming the first one that is absent. Each included child is turned into its
 * own nested binding, so callers reach the views inside it through that binding.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CollapsibleBannerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the bound sub-layout for the llActionMain include, not the raw container view.
   */
  @NonNull
  public final LayoutActionMainBinding llActionMain;

  @NonNull
  public final CollapsibleBannerView myAdView;

  @NonNull
  public final LayoutActionMoreBinding smartActionMore;

  @NonNull
  public final FileSelectedViewBinding smartFilePicker;

  /**
   * Private, so instances come only from bind, after every argument has been found or bound.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutActionMainBinding llActionMain,
      @NonNull CollapsibleBannerView myAdView, @NonNull LayoutActionMoreBinding smartActionMore,
      @NonNull FileSelectedViewBinding smartFilePicker) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llActionMain = llActionMain;
    this.myAdView = myAdView;
    this.smartActionMore = smartActionMore;
    this.smartFilePicker = smartFilePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens explicitly below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it holds the first missing ID. For example,
    // if only smartActionMore is absent, the first two lookups succeed and id is
    // R.id.smartActionMore at the break.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llActionMain;
      View llActionMain = ViewBindings.findChildViewById(rootView, id);
      if (llActionMain == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before the later lookups, so
      // the order of these steps decides which failure surfaces first.
      LayoutActionMainBinding binding_llActionMain = LayoutActionMainBinding.bind(llActionMain);

      id = R.id.myAdView;
      CollapsibleBannerView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.smartActionMore;
      View smartActionMore = ViewBindings.findChildViewById(rootView, id);
      if (smartActionMore == null) {
        break missingId;
      }
      LayoutActionMoreBinding binding_smartActionMore = LayoutActionMoreBinding.bind(smartActionMore);

      id = R.id.smartFilePicker;
      View smartFilePicker = ViewBindings.findChildViewById(rootView, id);
      if (smartFilePicker == null) {
        break missingId;
      }
      FileSelectedViewBinding binding_smartFilePicker = FileSelectedViewBinding.bind(smartFilePicker);

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_llActionMain, myAdView, binding_smartActionMore, binding_smartFilePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
