/*
 * Binds the item_language layout, a ConstraintLayout root holding a check icon, a flag image, and
 * a name text view. inflate builds the tree and defers to bind. bind resolves the three children
 * by id in declaration order and constructs the binding only once all are found. The first absent
 * id stops the search and is reported in a NullPointerException.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind's lookup, so the reference stays tied to the view tree the binding was made
   * from.
   */
  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatImageView iconFlag;

  @NonNull
  public final AppCompatTextView nameFlag;

  /**
   * Private, so every instance comes from bind with all three children verified non-null.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCheck, @NonNull AppCompatImageView iconFlag,
      @NonNull AppCompatTextView nameFlag) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconFlag = iconFlag;
    this.nameFlag = nameFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root for bind instead of the parent. Attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // The checks run iconCheck, iconFlag, then nameFlag. If iconFlag and nameFlag are both
    // missing, iconFlag is the one named.
    missingId: {
      id = R.id.iconCheck;
      // A view with this id that is not an AppCompatImageView throws ClassCastException rather
      // than being reported as missing.
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconFlag;
      AppCompatImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.nameFlag;
      AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, id);
      if (nameFlag == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemLanguageBinding((ConstraintLayout) rootView, iconCheck, iconFlag, nameFlag);
    }
    // Reached only through a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
