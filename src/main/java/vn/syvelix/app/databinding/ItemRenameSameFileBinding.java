/*
 * Wraps the item_rename_same_file layout. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up eight required child views by id and stores them in
 * final public fields, so callers can reach each child without searching again. The root must be a
 * FrameLayout, and bind throws an exception naming the first id it cannot find.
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

/**
 * Holds one inflated row. Every field is assigned once in the private constructor, so a binding
 * stays tied to the view tree it was built from.
 */
public final class ItemRenameSameFileBinding implements ViewBinding {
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
  public final CardView llIconFile;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  @NonNull
  public final AppCompatTextView tvPathFile;

  private ItemRenameSameFileBinding(@NonNull FrameLayout rootView,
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
  public static ItemRenameSameFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenameSameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies layout params, and attaching is done by the addView call below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rename_same_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenameSameFileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id at the first
    // missing view, and later views are not searched. A view found with the wrong class fails with
    // a ClassCastException at its assignment instead.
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

      // Reached only when all eight lookups succeed. The cast throws a ClassCastException if the
      // root is not a FrameLayout.
      return new ItemRenameSameFileBinding((FrameLayout) rootView, btnOpenFile, iconCheckbox,
          iconCheckboxFake, iconFile, llIconFile, tvInfo, tvNameFile, tvPathFile);
    }
    // Example: if iconCheckbox is absent, the break leaves id = R.id.iconCheckbox, and the message
    // reads "Missing required view with ID: <package>:id/iconCheckbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
