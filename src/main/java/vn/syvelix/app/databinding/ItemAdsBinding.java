package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CMANativeNormaInListAdView;

/**
 * Binding for item_ads: a FrameLayout root holding cmaNativeNormalAdView.
 */
public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CMANativeNormaInListAdView cmaNativeNormalAdView;

  private ItemAdsBinding(@NonNull FrameLayout rootView,
      @NonNull CMANativeNormaInListAdView cmaNativeNormalAdView) {
    this.rootView = rootView;
    this.cmaNativeNormalAdView = cmaNativeNormalAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cmaNativeNormalAdView;
      CMANativeNormaInListAdView cmaNativeNormalAdView = ViewBindings.findChildViewById(rootView, id);
      if (cmaNativeNormalAdView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's FrameLayout root.
      return new ItemAdsBinding((FrameLayout) rootView, cmaNativeNormalAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
