/*
 * Wraps an inflated item_rename_file layout and exposes eight of its child views, including a path
 * text view alongside the name and info text views. The inflate overloads build the tree and pass
 * its root to bind. bind requires each of the eight ids to be found beneath the root before the
 * private constructor runs, so no field is ever null. A missing view stops binding with a
 * NullPointerException that names it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemRenameFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here btnOpenFile is a ConstraintLayout found beneath the root, not the root itself as in
   * ItemRecentFileBinding.
   */
  @NonNull
  public final ConstraintLayout btnOpenFile;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatImageView iconCheckboxFake;

  @NonNull
  public final SquaredImageView iconFile;

  /**
   * A CardView, as in ItemRecentFileBinding, so it can be handled alike in both item types.
   */
  @NonNull
  public final CardView llIconFile;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  @NonNull
  public final AppCompatTextView tvPathFile;

  /**
   * Private, so a holder only exists after bind has confirmed every view.
   */
  private ItemRenameFileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnOpenFile, @NonNull AppCompatImageView iconCheckbox,
      @NonNull AppCompatImageView iconCheckboxFake, @NonNull SquaredImageView iconFile,
      @NonNull CardView llIconFile, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvNameFile, @NonNull AppCompatTextView tvPathFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.iconCheckbox = iconCheckbox;
    this.iconCheckboxFake = iconCheckboxFake;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
    this.tvPathFile = tvPathFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // rather than this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_rename_file, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenameFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the view being sought, so a break leaves the first missing
    // id in the order below. For example, a layout lacking only tvPathFile passes seven checks and
    // then reports tvPathFile.
    missingId: {
      id = R.id.btnOpenFile;
      ConstraintLayout btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.iconCheckboxFake;
      AppCompatImageView iconCheckboxFake = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckboxFake == null) {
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

      id = R.id.tvPathFile;
      AppCompatTextView tvPathFile = ViewBindings.findChildViewById(rootView, id);
      if (tvPathFile == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here and nowhere earlier, so a root of another type passes
      // every lookup and then throws ClassCastException at this cast.
      return new ItemRenameFileBinding((FrameLayout) rootView, btnOpenFile, iconCheckbox,
          iconCheckboxFake, iconFile, llIconFile, tvInfo, tvNameFile, tvPathFile);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
