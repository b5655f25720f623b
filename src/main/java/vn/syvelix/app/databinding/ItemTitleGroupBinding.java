/*
 * Binds the item_title_group layout, whose root is a ConstraintLayout. inflate produces the tree
 * and calls bind. bind resolves six required children by id, in field order, and stores them in
 * final fields for direct access. A missing child aborts binding with a NullPointerException
 * naming the first absent id. A root or child of the wrong class aborts it with a
 * ClassCastException.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemTitleGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View actionOpen;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final SquaredImageView imgPhoto;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final CardView viewImage;

  private ItemTitleGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View actionOpen,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView iconCheckbox,
      @NonNull SquaredImageView imgPhoto, @NonNull AppCompatTextView leftTitle,
      @NonNull CardView viewImage) {
    this.rootView = rootView;
    this.actionOpen = actionOpen;
    this.iconArrow = iconArrow;
    this.iconCheckbox = iconCheckbox;
    this.imgPhoto = imgPhoto;
    this.leftTitle = leftTitle;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The parent provides layout params, and addView
    // attaches the view only on request; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_title_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Each step stores its id before the search. Example: with imgPhoto absent, actionOpen,
    // iconArrow and iconCheckbox resolve, the break leaves id = R.id.imgPhoto, and leftTitle and
    // viewImage are not searched.
    missingId: {
      id = R.id.actionOpen;
      View actionOpen = ViewBindings.findChildViewById(rootView, id);
      if (actionOpen == null) {
        break missingId;
      }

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

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      AppCompatTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.viewImage;
      CardView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Returned only when every child is found. A root other than ConstraintLayout raises a
      // ClassCastException at this cast.
      return new ItemTitleGroupBinding((ConstraintLayout) rootView, actionOpen, iconArrow,
          iconCheckbox, imgPhoto, leftTitle, viewImage);
    }
    // The resource name gives the message a readable form, such as "Missing required view with ID:
    // <package>:id/viewImage", instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
