/*
 * Binds the activity_completed layout so callers reach each child through a public final field
 * instead of repeated findViewById calls. inflate builds the view tree and passes its root to
 * bind, which finds nine required children by id, wraps the toolBar child in its own
 * LayoutToolBarCompletedBinding and casts the root to ConstraintLayout. A missing child stops
 * binding with a NullPointerException naming the resource.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CMANativeAdView;

public final class ActivityCompletedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CMANativeAdView cmaNativeAd;

  public final AppCompatImageView iconSuccess;

  public final FrameLayout llBottom;

  public final LinearLayout llCompress;

  public final AppCompatTextView openFile;

  public final AppCompatTextView openFolder;

  public final NestedScrollView scrollView;

  public final AppCompatTextView shareFile;

  /**
   * Holds the binding built from the toolBar view, not the view itself, so the toolbar's contents
   * are reached through that binding's members.
   */
  public final LayoutToolBarCompletedBinding toolBar;

  /**
   * Private, so instances come only from bind, after each view reference has passed its null
   * check.
   */
  private ActivityCompletedBinding(ConstraintLayout rootView, CMANativeAdView cmaNativeAd,
      AppCompatImageView iconSuccess, FrameLayout llBottom, LinearLayout llCompress,
      AppCompatTextView openFile, AppCompatTextView openFolder, NestedScrollView scrollView,
      AppCompatTextView shareFile, LayoutToolBarCompletedBinding toolBar) {
    this.rootView = rootView;
    this.cmaNativeAd = cmaNativeAd;
    this.iconSuccess = iconSuccess;
    this.llBottom = llBottom;
    this.llCompress = llCompress;
    this.openFile = openFile;
    this.openFolder = openFolder;
    this.scrollView = scrollView;
    this.shareFile = shareFile;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCompletedBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root, so the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCompletedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflater returns the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_completed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompletedBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cmaNativeAd;
      CMANativeAdView cmaNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cmaNativeAd == null) {
        break missingId;
      }

      id = R.id.iconSuccess;
      AppCompatImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.llBottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCompress;
      LinearLayout llCompress = ViewBindings.findChildViewById(rootView, id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id.openFile;
      AppCompatTextView openFile = ViewBindings.findChildViewById(rootView, id);
      if (openFile == null) {
        break missingId;
      }

      id = R.id.openFolder;
      AppCompatTextView openFolder = ViewBindings.findChildViewById(rootView, id);
      if (openFolder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareFile;
      AppCompatTextView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because only the nested bind needs it; that call runs before the
      // constructor, so any exception it throws escapes from this method.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolBarCompletedBinding binding_toolBar = LayoutToolBarCompletedBinding.bind(toolBar);

      // The root cast comes after every lookup, so when a child is missing the
      // NullPointerException is thrown before a root of the wrong class could raise a
      // ClassCastException.
      return new ActivityCompletedBinding((ConstraintLayout) rootView, cmaNativeAd, iconSuccess,
          llBottom, llCompress, openFile, openFolder, scrollView, shareFile, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
