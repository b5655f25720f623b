/*
 * Holds typed references to the eight child views of one inflated item_mix_file layout, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id and only then calls the private constructor. If
 * any child is absent it throws rather than returning a partly filled holder, so every public
 * field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemMixFileBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same object that was passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnOpenFile;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatImageView iconCheckboxFake;

  @NonNull
  public final SquaredImageView iconFile;

  @NonNull
  public final FrameLayout llIconFile;

  @NonNull
  public final AppCompatTextView newIcon;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  /**
   * Only bind calls this, and only after every child lookup succeeded, which is what keeps the
   * NonNull fields non-null.
   */
  private ItemMixFileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnOpenFile, @NonNull AppCompatImageView iconCheckbox,
      @NonNull AppCompatImageView iconCheckboxFake, @NonNull SquaredImageView iconFile,
      @NonNull FrameLayout llIconFile, @NonNull AppCompatTextView newIcon,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNameFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.iconCheckbox = iconCheckbox;
    this.iconCheckboxFake = iconCheckboxFake;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.newIcon = newIcon;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with attachment the inflater
    // would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_mix_file, parent, false);
    if (attachToParent) {
      // With attachToParent set to true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup fails and breaks out of this
    // block, id holds the first missing view in the listed order.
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
      FrameLayout llIconFile = ViewBindings.findChildViewById(rootView, id);
      if (llIconFile == null) {
        break missingId;
      }

      id = R.id.newIcon;
      AppCompatTextView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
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

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout.
      return new ItemMixFileBinding((FrameLayout) rootView, btnOpenFile, iconCheckbox,
          iconCheckboxFake, iconFile, llIconFile, newIcon, tvInfo, tvNameFile);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing iconFile
    // is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
