/*
 * Holds direct references to the eight sub-rows of the item_category layout, each wrapped in its
 * own ItemActionDetailBinding, under a LinearLayout root. Callers either inflate the layout
 * through inflate, which hands the new view to bind, or pass an already inflated view straight to
 * bind. bind looks up each row by id in a fixed order and binds it as a nested
 * ItemActionDetailBinding. It builds the object only after all eight rows are found. The first
 * missing id stops the lookup with a NullPointerException that names that id.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemCategoryBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, which getRoot hands out as the view to place in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a nested binding over one included row, so a row's inner views are
   * reached through it, for example llApks followed by that binding's own fields.
   */
  @NonNull
  public final ItemActionDetailBinding llApks;

  @NonNull
  public final ItemActionDetailBinding llArchived;

  @NonNull
  public final ItemActionDetailBinding llDocument;

  @NonNull
  public final ItemActionDetailBinding llDownLoad;

  @NonNull
  public final ItemActionDetailBinding llExtracted;

  @NonNull
  public final ItemActionDetailBinding llImages;

  @NonNull
  public final ItemActionDetailBinding llVideos;

  @NonNull
  public final ItemActionDetailBinding llVoice;

  /**
   * Private, so instances come only from bind, and bind calls it only after every row has been
   * found.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemActionDetailBinding llApks, @NonNull ItemActionDetailBinding llArchived,
      @NonNull ItemActionDetailBinding llDocument, @NonNull ItemActionDetailBinding llDownLoad,
      @NonNull ItemActionDetailBinding llExtracted, @NonNull ItemActionDetailBinding llImages,
      @NonNull ItemActionDetailBinding llVideos, @NonNull ItemActionDetailBinding llVoice) {
    this.rootView = rootView;
    this.llApks = llApks;
    this.llArchived = llArchived;
    this.llDocument = llDocument;
    this.llDownLoad = llDownLoad;
    this.llExtracted = llExtracted;
    this.llImages = llImages;
    this.llVideos = llVideos;
    this.llVoice = llVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because inflating with attach true
    // returns the parent instead of the layout root, and bind needs the root. The parent still
    // supplies the root's layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Rows are checked in this order, so if several are absent, the earliest one is reported. For
    // example, with both llDocument and llVoice missing, the message names llDocument.
    missingId: {
      id = R.id.llApks;
      View llApks = ViewBindings.findChildViewById(rootView, id);
      if (llApks == null) {
        break missingId;
      }
      // The nested bind may throw for one of its own missing children before the later sibling
      // rows are checked.
      ItemActionDetailBinding binding_llApks = ItemActionDetailBinding.bind(llApks);

      id = R.id.llArchived;
      View llArchived = ViewBindings.findChildViewById(rootView, id);
      if (llArchived == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llArchived = ItemActionDetailBinding.bind(llArchived);

      id = R.id.llDocument;
      View llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llDocument = ItemActionDetailBinding.bind(llDocument);

      id = R.id.llDownLoad;
      View llDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llDownLoad == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llDownLoad = ItemActionDetailBinding.bind(llDownLoad);

      id = R.id.llExtracted;
      View llExtracted = ViewBindings.findChildViewById(rootView, id);
      if (llExtracted == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llExtracted = ItemActionDetailBinding.bind(llExtracted);

      id = R.id.llImages;
      View llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llImages = ItemActionDetailBinding.bind(llImages);

      id = R.id.llVideos;
      View llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llVideos = ItemActionDetailBinding.bind(llVideos);

      id = R.id.llVoice;
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }
      ItemActionDetailBinding binding_llVoice = ItemActionDetailBinding.bind(llVoice);

      // rootView must really be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCategoryBinding((LinearLayout) rootView, binding_llApks, binding_llArchived,
          binding_llDocument, binding_llDownLoad, binding_llExtracted, binding_llImages,
          binding_llVideos, binding_llVoice);
    }
    // Only reached through a break, so id still holds the one lookup that returned null.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
