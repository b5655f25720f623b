/*
 * Maps the item_zip_file_content_only_view layout to typed fields: a FrameLayout root holding a
 * FrameLayout, a SquaredImageView, a CardView and two text views. Its members mirror
 * ItemZipFileContentBinding, differing in the layout resource and in btnOpenFile being a
 * FrameLayout. inflate produces the view tree and hands it to bind. bind verifies the five
 * children one by one and builds the binding, or throws on the first one missing.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemZipFileContentOnlyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind's assignment to this type throws ClassCastException if the layout's btnOpenFile is not a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout btnOpenFile;

  @NonNull
  public final SquaredImageView iconFile;

  @NonNull
  public final CardView llIconFile;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  private ItemZipFileContentOnlyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnOpenFile, @NonNull SquaredImageView iconFile,
      @NonNull CardView llIconFile, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvNameFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZipFileContentOnlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZipFileContentOnlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zip_file_content_only_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so an inflated view passes the same checks as one handed to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ItemZipFileContentOnlyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes id before searching, which is what lets the code after the block report
    // the view that was not found.
    missingId: {
      id = R.id.btnOpenFile;
      FrameLayout btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.iconFile;
      SquaredImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.llIconFile;
      CardView llIconFile = ViewBindings.findChildViewById(rootView, id);
      if (llIconFile == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      AppCompatTextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      return new ItemZipFileContentOnlyViewBinding((FrameLayout) rootView, btnOpenFile, iconFile,
          llIconFile, tvInfo, tvNameFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
