/*
 * Binds the item_home_tool layout, a CardView root holding a select button, title and content text
 * views, an image, and a bottom container. inflate creates the tree and passes its root to bind.
 * bind checks the five children by id in declaration order and builds the binding only when all
 * are present. The first missing id aborts the search with a NullPointerException naming it, so
 * any later ids go unchecked.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemHomeToolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnButtonSelect;

  /**
   * Held as a plain TextView, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final ConstraintLayout llContentBottom;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes from bind with all five children already
   * verified.
   */
  private ItemHomeToolBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnButtonSelect, @NonNull TextView content,
      @NonNull AppCompatImageView imgPhoto, @NonNull ConstraintLayout llContentBottom,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnButtonSelect = btnButtonSelect;
    this.content = content;
    this.imgPhoto = imgPhoto;
    this.llContentBottom = llContentBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the card, not the parent, comes back for bind. Attaching is a
    // separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToolBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Lookups follow this fixed order. For example, with llContentBottom and title both absent,
    // the exception names llContentBottom.
    missingId: {
      id = R.id.btnButtonSelect;
      // The variable's type is the cast target, so a view with this id but of another class throws
      // ClassCastException instead of counting as missing.
      AppCompatButton btnButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonSelect == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.llContentBottom;
      ConstraintLayout llContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContentBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView has to be a CardView or this cast throws.
      return new ItemHomeToolBinding((CardView) rootView, btnButtonSelect, content, imgPhoto,
          llContentBottom, title);
    }
    // id holds the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
