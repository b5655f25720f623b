/*
 * Binds the item_title_same_file layout, whose ConstraintLayout root holds two image views and one
 * text view, to typed final fields. Both inflate overloads build the layout and pass its root to
 * bind, which can also be called on a view inflated elsewhere. bind resolves every child by id and
 * constructs the object only once all are found; otherwise it throws. The fields are set once in
 * the private constructor, so an instance stays tied to a single view tree.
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

public final class ItemTitleSameFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatTextView leftTitle;

  /**
   * Reached only from bind, after each child has been checked for null and the root cast to
   * ConstraintLayout.
   */
  private ItemTitleSameFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView iconCheckbox,
      @NonNull AppCompatTextView leftTitle) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconCheckbox = iconCheckbox;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSameFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the addView call below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_title_same_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSameFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the layout's root element is anything other than
      // a ConstraintLayout.
      return new ItemTitleSameFileBinding((ConstraintLayout) rootView, iconArrow, iconCheckbox,
          leftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
