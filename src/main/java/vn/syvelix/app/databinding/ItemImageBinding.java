/*
 * Binds the item_image layout, a CardView root with a checkbox image and a square photo view.
 * inflate creates the tree and calls bind. bind finds the checkbox and then the photo by id, and
 * builds the binding only once both are found. A missing one ends the search with a
 * NullPointerException naming it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  /**
   * The view with id imgPhoto must be the project's SquaredImageView, or the lookup's cast fails.
   */
  @NonNull
  public final SquaredImageView imgPhoto;

  /**
   * Private, and called only from bind after both lookups succeed.
   */
  private ItemImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconCheckbox,
      @NonNull SquaredImageView imgPhoto) {
    this.rootView = rootView;
    this.iconCheckbox = iconCheckbox;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the card rather than the parent.
    // The card is added afterward only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // iconCheckbox is searched first, so it is the id reported when both children are absent.
    missingId: {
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

      // A root that is not a CardView throws ClassCastException here.
      return new ItemImageBinding((CardView) rootView, iconCheckbox, imgPhoto);
    }
    // id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
