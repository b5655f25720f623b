/*
 * Binds the item_home_history layout, a CardView root with an image and a title text view. inflate
 * builds the tree and defers to bind. bind finds both children by id, image first, and constructs
 * the binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, and reached only from bind after both lookups succeed.
   */
  private ItemHomeHistoryBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the card itself and not the parent. The card is then added
    // manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // If both children are missing, imgPhoto is reported because it is looked up first.
    missingId: {
      id = R.id.imgPhoto;
      // A view with this id that is not an AppCompatImageView throws ClassCastException instead of
      // being treated as missing.
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView for this cast.
      return new ItemHomeHistoryBinding((CardView) rootView, imgPhoto, title);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
