/*
 * Binds the activity_extract_multiple_zip layout. Most of its regions are included sub-layouts, so
 * this holder keeps a nested binding for each one instead of their individual views. inflate
 * creates the tree and passes its root to bind. bind finds nine ids in order, wraps the five
 * included views in their own bindings, and throws naming the first id it cannot find.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.NewNativeAdProLayout;

/**
 * Fields are final and set only through bind, so each refers to a view or nested binding under the
 * same root.
 */
public final class ActivityExtractMultipleZipBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so another root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExtract;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * This field and the next three, plus toolBar, are nested bindings; their views are reached
   * through these objects rather than directly from this class.
   */
  @NonNull
  public final LayoutErrorExtractFilesBinding llError;

  @NonNull
  public final LayoutFolderOutputExtractFilesBinding llInputFolder;

  @NonNull
  public final LayoutResultExtractFilesBinding llResult;

  @NonNull
  public final LayoutRunningExtractFilesBinding llRunning;

  @NonNull
  public final NewNativeAdProLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarExtractFilesBinding toolBar;

  /**
   * Private; bind passes the raw views together with the already-wrapped nested bindings in field
   * order.
   */
  private ActivityExtractMultipleZipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExtract, @NonNull LinearLayoutCompat llBottom,
      @NonNull LayoutErrorExtractFilesBinding llError,
      @NonNull LayoutFolderOutputExtractFilesBinding llInputFolder,
      @NonNull LayoutResultExtractFilesBinding llResult,
      @NonNull LayoutRunningExtractFilesBinding llRunning,
      @NonNull NewNativeAdProLayout myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarExtractFilesBinding toolBar) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.llBottom = llBottom;
    this.llError = llError;
    this.llInputFolder = llInputFolder;
    this.llResult = llResult;
    this.llRunning = llRunning;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityExtractMultipleZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractMultipleZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is returned and attached only by the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_extract_multiple_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine ids in a fixed order; a view of the wrong class throws ClassCastException at its
   * typed local.
   */
  @NonNull
  public static ActivityExtractMultipleZipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id tracks the latest id tried. For example, with llError found but llInputFolder absent, the
    // message names llInputFolder.
    missingId: {
      id = R.id.btnExtract;
      AppCompatButton btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llError;
      // Each included view is first found as a plain View, so a missing include is reported by its
      // id like any other.
      View llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }
      // The found view is handed to its own binding's bind, and that binding, not the view, is
      // kept.
      LayoutErrorExtractFilesBinding binding_llError = LayoutErrorExtractFilesBinding.bind(llError);

      id = R.id.llInputFolder;
      View llInputFolder = ViewBindings.findChildViewById(rootView, id);
      if (llInputFolder == null) {
        break missingId;
      }
      LayoutFolderOutputExtractFilesBinding binding_llInputFolder = LayoutFolderOutputExtractFilesBinding.bind(llInputFolder);

      id = R.id.llResult;
      View llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      LayoutResultExtractFilesBinding binding_llResult = LayoutResultExtractFilesBinding.bind(llResult);

      id = R.id.llRunning;
      View llRunning = ViewBindings.findChildViewById(rootView, id);
      if (llRunning == null) {
        break missingId;
      }
      LayoutRunningExtractFilesBinding binding_llRunning = LayoutRunningExtractFilesBinding.bind(llRunning);

      id = R.id.myAdView;
      NewNativeAdProLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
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
      // toolBar is the last lookup, so all other views were already found and wrapped before this
      // nested binding is created.
      LayoutToolbarExtractFilesBinding binding_toolBar = LayoutToolbarExtractFilesBinding.bind(toolBar);

      // Reached only after all nine lookups succeeded.
      return new ActivityExtractMultipleZipBinding((ConstraintLayout) rootView, btnExtract, llBottom,
          binding_llError, binding_llInputFolder, binding_llResult, binding_llRunning, myAdView,
          recyclerView, binding_toolBar);
    }
    // The numeric id becomes its full package, type and entry name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
