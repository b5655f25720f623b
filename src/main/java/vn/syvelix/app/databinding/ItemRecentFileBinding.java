/*
 * Wraps an inflated item_recent_file layout and gives typed access to its views. The root
 * FrameLayout doubles as btnOpenFile, so that field and getRoot return the same object. The
 * inflate overloads build the tree and pass its root to bind. bind looks up the six other views by
 * id in a fixed order and throws, naming the first one missing, if any lookup fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemRecentFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnOpenFile;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatImageView iconCheckboxFake;

  @NonNull
  public final SquaredImageView iconFile;

  /**
   * Here llIconFile is a CardView, whereas in ItemMixFileBinding the field of the same name is a
   * FrameLayout, so code shared between the two item types can only treat it as a View.
   */
  @NonNull
  public final CardView llIconFile;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  private ItemRecentFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnOpenFile,
      @NonNull AppCompatImageView iconCheckbox, @NonNull AppCompatImageView iconCheckboxFake,
      @NonNull SquaredImageView iconFile, @NonNull CardView llIconFile,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNameFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.iconCheckbox = iconCheckbox;
    this.iconCheckboxFake = iconCheckboxFake;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since with attachment it would return the parent
    // rather than this layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_recent_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is btnOpenFile, so there is no lookup and id stays unassigned here. Java
      // accepts this because every break below follows an assignment to id, so id is always set
      // when the message is built.
      FrameLayout btnOpenFile = (FrameLayout) rootView;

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

      // The root is cast a second time, so rootView and btnOpenFile end up holding the same
      // FrameLayout.
      return new ItemRecentFileBinding((FrameLayout) rootView, btnOpenFile, iconCheckbox,
          iconCheckboxFake, iconFile, llIconFile, tvInfo, tvNameFile);
    }
    // Converts the id of the first missing view into its package:type/entry name; for a missing
    // tvInfo the message names tvInfo rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
