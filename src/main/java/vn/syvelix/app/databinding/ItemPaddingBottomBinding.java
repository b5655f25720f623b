/*
 * Wraps the item_padding_bottom layout, whose only bound view is its root, so the view field and
 * getRoot return the same object; inflate builds the tree and bind wraps it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.syvelix.app.R;

public final class ItemPaddingBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private ItemPaddingBottomBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaddingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaddingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_padding_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaddingBottomBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the single bound view is the root itself.
    View view = rootView;

    return new ItemPaddingBottomBinding(rootView, view);
  }
}
