/*
 * Binds the item_hint_action layout: a FrameLayout root and one text view inside it. inflate
 * creates the tree and calls bind. bind casts the root, finds the text view by id, and throws a
 * NullPointerException naming the id if it is absent.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemHintActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvHintExtractName;

  private ItemHintActionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull AppCompatTextView tvHintExtractName) {
    this.rootView = rootView;
    this.root = root;
    this.tvHintExtractName = tvHintExtractName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHintActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHintActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent.
    // Attaching happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hint_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHintActionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A non-FrameLayout root throws ClassCastException
      // here, and the break path can only follow the failed text lookup below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvHintExtractName;
      AppCompatTextView tvHintExtractName = ViewBindings.findChildViewById(rootView, id);
      if (tvHintExtractName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public root field.
      return new ItemHintActionBinding((FrameLayout) rootView, root, tvHintExtractName);
    }
    // id can only hold tvHintExtractName here, since that is the block's sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
