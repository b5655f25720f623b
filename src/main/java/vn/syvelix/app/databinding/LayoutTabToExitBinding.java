/*
 * Binds the layout_tab_to_exit layout, whose ConstraintLayout root holds a cancel image, a button,
 * a CMANativeAdView and a LinearLayoutCompat content area. inflate builds the tree, optionally
 * attaches it and calls bind on the new root. bind finds four children by id and fills
 * contentParentExit with the root itself rather than by lookup. A missing child ends the search
 * with a NullPointerException naming that id.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CMANativeAdView;

public final class LayoutTabToExitBinding implements ViewBinding {
  /**
   * Root kept as ConstraintLayout; contentParentExit refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatButton btnTapToExit;

  @NonNull
  public final CMANativeAdView cmaAdsExit;

  @NonNull
  public final LinearLayoutCompat contentExit;

  /**
   * Not found by a lookup: bind stores the root here, so this field and getRoot() are always the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentParentExit;

  private LayoutTabToExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatButton btnTapToExit,
      @NonNull CMANativeAdView cmaAdsExit, @NonNull LinearLayoutCompat contentExit,
      @NonNull ConstraintLayout contentParentExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTapToExit = btnTapToExit;
    this.cmaAdsExit = cmaAdsExit;
    this.contentExit = contentExit;
    this.contentParentExit = contentParentExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabToExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabToExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.layout_tab_to_exit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabToExitBinding bind(@NonNull View rootView) {
    // Records the id being resolved so the error path can name it.
    int id;
    // A missing child breaks out of this block; success returns from inside it.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTapToExit;
      AppCompatButton btnTapToExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTapToExit == null) {
        break missingId;
      }

      id = R.id.cmaAdsExit;
      // Located by id like the plain views; the lookup only checks that the found view is present,
      // and the assignment relies on it being a CMANativeAdView.
      CMANativeAdView cmaAdsExit = ViewBindings.findChildViewById(rootView, id);
      if (cmaAdsExit == null) {
        break missingId;
      }

      id = R.id.contentExit;
      LinearLayoutCompat contentExit = ViewBindings.findChildViewById(rootView, id);
      if (contentExit == null) {
        break missingId;
      }

      // No id lookup for this field; the root is cast and reused, so a non-ConstraintLayout root
      // fails here with ClassCastException after the four lookups have passed.
      ConstraintLayout contentParentExit = (ConstraintLayout) rootView;

      return new LayoutTabToExitBinding((ConstraintLayout) rootView, btnCancel, btnTapToExit,
          cmaAdsExit, contentExit, contentParentExit);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
