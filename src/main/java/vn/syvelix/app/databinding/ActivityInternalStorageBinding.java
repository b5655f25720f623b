/*
 * Holds typed references to the views of the internal storage screen, so callers reach them
 * without repeated ID searches. Either inflate overload builds the tree from
 * R.layout.activity_internal_storage and hands the root to bind. bind looks up seven required
 * children in a fixed order and throws on the first one it cannot find. The toolbar is kept as its
 * own LayoutToolBarBinding rather than as a bare view. Every reference is final and set once in
 * the private constructor, so a binding always reflects the tree it was built from.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.CollapsibleBannerView;

public final class ActivityInternalStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectFolder;

  @NonNull
  public final AppCompatImageView iconCheckList;

  @NonNull
  public final ConstraintLayout llFolderPath;

  @NonNull
  public final CollapsibleBannerView myAdView;

  @NonNull
  public final RecyclerView recyclerPath;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutToolBarBinding toolBar;

  /**
   * Private, so the only way to get an instance is bind, which passes a constructor argument only
   * after finding it.
   */
  private ActivityInternalStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectFolder, @NonNull AppCompatImageView iconCheckList,
      @NonNull ConstraintLayout llFolderPath, @NonNull CollapsibleBannerView myAdView,
      @NonNull RecyclerView recyclerPath, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolBarBinding toolBar) {
    this.rootView = rootView;
    this.btnSelectFolder = btnSelectFolder;
    this.iconCheckList = iconCheckList;
    this.llFolderPath = llFolderPath;
    this.myAdView = myAdView;
    this.recyclerPath = recyclerPath;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and the
    // root is added by hand below. Passing attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_internal_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalStorageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, and that is the ID the exception reports.
    missingId: {
      id = R.id.btnSelectFolder;
      AppCompatButton btnSelectFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFolder == null) {
        break missingId;
      }

      id = R.id.iconCheckList;
      AppCompatImageView iconCheckList = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckList == null) {
        break missingId;
      }

      id = R.id.llFolderPath;
      ConstraintLayout llFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (llFolderPath == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CollapsibleBannerView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerPath;
      RecyclerView recyclerPath = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPath == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar container is found as a plain View first and bound only afterwards, so any
      // check inside LayoutToolBarBinding.bind runs only once the container itself exists.
      LayoutToolBarBinding binding_toolBar = LayoutToolBarBinding.bind(toolBar);

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityInternalStorageBinding((ConstraintLayout) rootView, btnSelectFolder,
          iconCheckList, llFolderPath, myAdView, recyclerPath, recyclerView, binding_toolBar);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
