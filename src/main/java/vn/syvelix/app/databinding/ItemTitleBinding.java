/*
 * Binds the item_title layout, whose root is a ConstraintLayout, to its two required children,
 * iconCheckbox and leftTitle. bind looks them up in that order. The first one missing causes a
 * NullPointerException naming its id.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatTextView leftTitle;

  private ItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCheckbox, @NonNull AppCompatTextView leftTitle) {
    this.rootView = rootView;
    this.iconCheckbox = iconCheckbox;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView call below does, only when attachToParent
    // is true, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // If iconCheckbox is missing, leftTitle is never searched, and the reported name is
    // "<package>:id/iconCheckbox".
    missingId: {
      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      AppCompatTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      // Reached only with both children found. The cast throws a ClassCastException unless the
      // root is a ConstraintLayout.
      return new ItemTitleBinding((ConstraintLayout) rootView, iconCheckbox, leftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
